package unnamed;

public class PlayerDetectionModule {
    public static final PlayerDetectionModule INSTANCE = new PlayerDetectionModule();

    public void register() {
    }

    public void onDeactivate() {
    }
}
