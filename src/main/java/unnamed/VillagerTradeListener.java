package unnamed;

public class VillagerTradeListener {
    public static final VillagerTradeListener INSTANCE = new VillagerTradeListener();

    public void register() {
    }

    public void onDeactivate() {
    }
}
