package unnamed;

public class EnchantmentScreenBase {
    public static final EnchantmentScreenBase INSTANCE = new EnchantmentScreenBase();

    public void register() {
    }

    public void onDeactivate() {
    }
}
