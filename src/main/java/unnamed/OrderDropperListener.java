package unnamed;

public class OrderDropperListener {
    public static final OrderDropperListener INSTANCE = new OrderDropperListener();

    public void register() {
    }

    public void onDeactivate() {
    }
}
