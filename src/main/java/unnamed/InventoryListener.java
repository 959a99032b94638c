package unnamed;

public class InventoryListener {
    public static final InventoryListener INSTANCE = new InventoryListener();

    public void register() {
    }

    public void onDeactivate() {
    }
}
