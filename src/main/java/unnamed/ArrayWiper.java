package unnamed;

import java.util.Arrays;

/** Clears decoded secrets from memory once they have been turned into strings. */
public final class ArrayWiper {
    private ArrayWiper() {
    }

    public static void wipe(char[] data) {
        if (data != null) {
            Arrays.fill(data, '\0');
        }
    }

    public static void wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }
}
