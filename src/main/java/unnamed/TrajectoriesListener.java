package unnamed;

public class TrajectoriesListener {
    public static final TrajectoriesListener INSTANCE = new TrajectoriesListener();

    public void register() {
    }

    public void renderWorld(float tickDelta) {
    }

    public void onDeactivate() {
    }
}
