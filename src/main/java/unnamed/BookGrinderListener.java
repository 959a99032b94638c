package unnamed;

public class BookGrinderListener {
    public static final BookGrinderListener INSTANCE = new BookGrinderListener();

    public void register() {
    }

    public void onDeactivate() {
    }

    public String getStateLabel() {
        return "";
    }
}
