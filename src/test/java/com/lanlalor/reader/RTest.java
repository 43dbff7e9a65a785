/*
 * Checks the generated R class by reflection. Every id outside styleable must carry package byte
 * 0x7f, one type byte per resource type that no other type shares, and a value used nowhere else.
 * Each styleable index must fall inside its set's array and point at its attribute's id, and every
 * array slot must be named by some index.
 */
package com.lanlalor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void resourceIdsCarryPackageAndOneTypeBytePerTypeAndAreUnique() throws Exception {
        // A put returning non-null means the type byte or id was already claimed.
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable mixes int[] sets with ints, so getInt would fail on it.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the type byte; 0x7f0b0003 gives 0x0b.
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name + " shares its type byte", typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, typeByte.intValue(), (id >> 16) & 0xff);
                assertNull(name + " repeats an id", idOwners.put(id, name));
            }
        }
    }

    @Test
    public void styleableIndexesPointAtTheirAttrsAndCoverEverySet() throws Exception {
        Map<String, BitSet> covered = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // MapAttrs_cameraZoom splits at the first underscore into set MapAttrs and attribute
            // cameraZoom.
            String set = name.substring(0, name.indexOf('_'));
            int[] attrs = (int[]) R.styleable.class.getField(set).get(null);
            int index = field.getInt(null);
            assertTrue(name + " out of range", index >= 0 && index < attrs.length);
            int attr = R.attr.class.getField(name.substring(set.length() + 1)).getInt(null);
            assertEquals(name, attr, attrs[index]);
            covered.computeIfAbsent(set, k -> new BitSet()).set(index);
        }
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                int length = ((int[]) field.get(null)).length;
                BitSet indexes = covered.getOrDefault(field.getName(), new BitSet());
                // Cardinality counts distinct slots hit, so any slot no index names falls short of
                // the length.
                assertEquals(field.getName() + " entries without an index", length, indexes.cardinality());
            }
        }
    }
}
