import com.lanlalor.reader.R;

/** Reads resource ids the way app code does, and prints each with its name. */
public class ResourceIds {

    public static void main(String[] args) {
        print("R.layout.book_info_dialog", R.layout.book_info_dialog);
        print("R.string.action_bookmarks", R.string.action_bookmarks);
        print("R.id.bookmark_list", R.id.bookmark_list);
        print("R.menu.cr3_reader_menu", R.menu.cr3_reader_menu);
        print("R.styleable.MapAttrs[R.styleable.MapAttrs_cameraZoom]", R.styleable.MapAttrs[R.styleable.MapAttrs_cameraZoom]);
        print("R.attr.cameraZoom", R.attr.cameraZoom);
    }

    private static void print(String name, int id) {
        System.out.printf("%s = 0x%08x%n", name, id);
    }
}
