package unnamed;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

public final class WarningNotifier
{

    // ------------------------------------------------------------
    //  ИНТЕРФЕЙС
    // ------------------------------------------------------------

    /** Информационное сообщение */
    public static void sendInfo(String prefix, String message)
    {
        send(prefix, message, class_124.field_1068);
    }

    /** Сообщение об успехе */
    public static void sendSuccess(String prefix, String message)
    {
        send(prefix, message, class_124.field_1060);
    }

    /** Предупреждение */
    public static void sendWarning(String prefix, String message)
    {
        send(prefix, message, class_124.field_1061);
    }

    /**
     * Универсальный метод: принимает префикс, сообщение, цвет.
     *
     * @param prefix  короткий префикс в квадратных скобках
     * @param message основной текст сообщения
     * @param color   цвет текста сообщения
     */
    public static void send(String prefix, String message, class_124 color)
    {
        class_310 mc = class_310.method_1551();
        if (isNull(mc.field_1724)) return; // игрок не в мире

        // префикс своим цветом, затем сообщение заданным цветом
        class_5250 line = class_2561.method_43470("[" + prefix + "] ")
                .method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(message).method_27692(color));

        mc.field_1724.method_7353(line, sendFlags[0] != 0);
    }
    private static int[] sendFlags;
    static
    {
        sendFlags = new int[]{ 0 } ;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    public WarningNotifier() {}
}
