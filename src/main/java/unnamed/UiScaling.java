package unnamed;

/**
 * Static helpers that turn a screen size into clamped scale factors and fitted sizes, plus theme
 * colours read from one shared table.
 */
public final class UiScaling {
    private static int[] scalingValues;

    static {
        // This block must stay above the constant fields. Static initialisers run in source order,
        // so moving it below them would leave scalingValues null when the fields read it.
        initScalingValues();
    }

    public static final int BACKDROP = UiScaling.scalingValues[19];
    public static final int CONTENT = UiScaling.scalingValues[18];
    public static final int SIDEBAR = UiScaling.scalingValues[16];
    public static final int WINDOW_TOP = UiScaling.scalingValues[20];
    public static final int WINDOW_BOTTOM = UiScaling.scalingValues[22];
    public static final int BORDER = UiScaling.scalingValues[9];
    public static final int BORDER_SOFT = UiScaling.scalingValues[24];
    public static final int CONTENT_SOFT = UiScaling.scalingValues[10];
    public static final int TEXT_PRIMARY = UiScaling.scalingValues[7];
    public static final int TEXT_MUTED = UiScaling.scalingValues[21];
    public static final int TEXT_FAINT = UiScaling.scalingValues[15];
    public static final int ACCENT = UiScaling.scalingValues[25];
    public static final int ACCENT_SOFT = UiScaling.scalingValues[23];
    public static final int ACTIVE = UiScaling.scalingValues[11];
    public static final int ACTIVE_SOFT = UiScaling.scalingValues[13];
    public static final int DANGER = UiScaling.scalingValues[14];
    public static final int DANGER_SOFT = UiScaling.scalingValues[17];
    public static final int REFERENCE_WIDTH = UiScaling.scalingValues[12];
    public static final int REFERENCE_HEIGHT = UiScaling.scalingValues[8];
    
    // Layout constants, channel shifts and ARGB theme colours
    private static void initScalingValues() {
        scalingValues = new int[26];
        scalingValues[0] = 0;
        scalingValues[1] = 1;
        scalingValues[2] = 2;
        scalingValues[3] = 24;
        scalingValues[4] = 255;
        scalingValues[5] = 16;
        scalingValues[6] = 8;
        scalingValues[7] = 0xFFF3EFE8;
        scalingValues[8] = 720;
        scalingValues[9] = 0xFF2F3845;
        scalingValues[10] = 0xE2181E26;
        scalingValues[11] = 0xFF86D2C0;
        scalingValues[12] = 1280;
        scalingValues[13] = 0x4E436E65;
        scalingValues[14] = 0xFF8E5A58;
        scalingValues[15] = 0xFF82909F;
        scalingValues[16] = 0xE20A0D12;
        scalingValues[17] = 0x664A2E2D;
        scalingValues[18] = 0xE213181F;
        scalingValues[19] = 0x78040508;
        scalingValues[20] = 0xF20E1117;
        scalingValues[21] = 0xFFC4CDD8;
        scalingValues[22] = 0xF207090D;
        scalingValues[23] = 0x4E5A3D1E;
        scalingValues[24] = 0x4E2C3542;
        scalingValues[25] = 0xFFE0AA62;
    }
    
    /**
     * The smaller of the two axis ratios against 1920x1080 wins, so content fits both ways. For
     * example, 1280x720 gives 0.667, which is raised to the 0.72 floor.
     */
    public static double getAdaptiveScale(final int screenWidth, final int screenHeight) {
        return clamp(Math.min(screenWidth / 1920.0, screenHeight / 1080.0), 0.72, 1.12);
    }
    
    /**
     * The same rule against 1280x720. For example, 1920x1080 gives 1.5, which is capped at 1.18.
     */
    public static double getHudScale(final int screenWidth, final int screenHeight) {
        return clamp(Math.min(screenWidth / (double)REFERENCE_WIDTH, screenHeight / (double)REFERENCE_HEIGHT), 0.78, 1.18);
    }
    
    /**
     * A negative margin counts as zero, and both the space and the content sizes are kept at 1 or
     * more, so there is no division by zero. For 1280x720 with margin 20 and content 800x600, the
     * space is 1240x680 and the fit ratios are 1.55 and 1.13. The screen ratio is 1.0, so the
     * result is 1.0.
     */
    public static double getModalScale(final int screenWidth, final int screenHeight, final int contentWidth, final int contentHeight, final int preferredMargin) {
        final int[] scalingVals = new int[3];
        scalingVals[0] = Math.max(UiScaling.scalingValues[0], preferredMargin);
        scalingVals[1] = Math.max(UiScaling.scalingValues[1], screenWidth - scalingVals[0] * UiScaling.scalingValues[2]);
        scalingVals[2] = Math.max(UiScaling.scalingValues[1], screenHeight - scalingVals[0] * UiScaling.scalingValues[2]);
        final double scaleX = scalingVals[1] / (double)Math.max(UiScaling.scalingValues[1], contentWidth);
        final double scaleY = scalingVals[2] / (double)Math.max(UiScaling.scalingValues[1], contentHeight);
        return clamp(Math.min(Math.min(screenWidth / (double)REFERENCE_WIDTH, screenHeight / (double)REFERENCE_HEIGHT), Math.min(scaleX, scaleY)), 0.72, 1.18);
    }
    
    /**
     * This follows getModalScale's rules but starts from the 1920x1080 adaptive scale. It may
     * shrink down to 0.52 and is capped at 1.12.
     */
    public static double getAdaptiveScale(final int screenWidth, final int screenHeight, final int contentWidth, final int contentHeight, final int preferredMargin) {
        final int[] scalingVals = new int[3];
        final double baseScale = getAdaptiveScale(screenWidth, screenHeight);
        scalingVals[0] = Math.max(UiScaling.scalingValues[0], preferredMargin);
        scalingVals[1] = Math.max(UiScaling.scalingValues[1], screenWidth - scalingVals[0] * UiScaling.scalingValues[2]);
        scalingVals[2] = Math.max(UiScaling.scalingValues[1], screenHeight - scalingVals[0] * UiScaling.scalingValues[2]);
        final double scaleX = scalingVals[1] / (double)Math.max(UiScaling.scalingValues[1], contentWidth);
        final double scaleY = scalingVals[2] / (double)Math.max(UiScaling.scalingValues[1], contentHeight);
        return clamp(Math.min(baseScale, Math.min(scaleX, scaleY)), 0.52, 1.12);
    }
    
    public static int scale(final double scale, final int value) {
        // Zero stays zero, and every other result is at least 1, negative inputs included. For
        // example, scale(0.4, 1) rounds to 0 and returns 1.
        if (isZero(value)) {
            return UiScaling.scalingValues[0];
        }
        return Math.max(UiScaling.scalingValues[1], (int)Math.round(value * scale));
    }
    
    public static int centeredOrigin(final int screenSize, final int size) {
        // Integer division truncates, and a size larger than the screen gives a negative origin.
        // For example, (1000 - 301) / 2 = 349.
        return (screenSize - size) / UiScaling.scalingValues[2];
    }
    
    /**
     * The space is the screen minus the margin on both sides. For screen 800, margin 40, preferred
     * 900 and min 300, the space is 720 and the result is 720.
     */
    public static int fitDimension(final int screenSize, final int preferredMargin, final int preferredSize, final int minSize) {
        final int[] localScaling = new int[4];
        localScaling[0] = Math.max(UiScaling.scalingValues[0], preferredMargin);
        localScaling[1] = Math.max(UiScaling.scalingValues[1], screenSize - localScaling[0] * UiScaling.scalingValues[2]);
        localScaling[2] = Math.max(UiScaling.scalingValues[1], preferredSize);
        // Capping the minimum at the space keeps min no greater than max for clampInt.
        localScaling[3] = Math.min(Math.max(UiScaling.scalingValues[1], minSize), localScaling[1]);
        return clampInt(Math.min(localScaling[1], localScaling[2]), localScaling[3], localScaling[1]);
    }
    
    public static int visibleRows(final int panelHeight, final int headerHeight, final int footerHeight, final int rowHeight, final int minRows) {
        // Negative header or footer heights count as zero, and at least 1 unit always stays
        // available.
        final int available = Math.max(UiScaling.scalingValues[1], panelHeight - Math.max(UiScaling.scalingValues[0], headerHeight) - Math.max(UiScaling.scalingValues[0], footerHeight));
        // minRows wins even when those rows overflow the panel. For panel 300, header 40, footer
        // 20 and row 24, the result is 240 / 24 = 10.
        return Math.max(minRows, available / Math.max(UiScaling.scalingValues[1], rowHeight));
    }
    
    public static double clamp(final double value, final double min, final double max) {
        return Math.max(min, Math.min(max, value));
    }
    
    public static int clampInt(final int value, final int min, final int max) {
        // An inverted range returns max instead of throwing.
        return isLessThan(max, min) ? max : Math.max(min, Math.min(max, value));
    }
    
    public static int lerpColor(final int from, final int to, final float progress) {
        final int[] channelValues = new int[4];
        final float[] normalizedProgress = new float[1];
        normalizedProgress[0] = (float)clamp(progress, 0.0, 1.0);
        // The unsigned shift stops a high alpha byte from sign-extending, and the mask keeps each
        // channel within 0-255.
        channelValues[0] = lerp(from >>> UiScaling.scalingValues[3] & UiScaling.scalingValues[4], to >>> UiScaling.scalingValues[3] & UiScaling.scalingValues[4], normalizedProgress[0]);
        channelValues[1] = lerp(from >>> UiScaling.scalingValues[5] & UiScaling.scalingValues[4], to >>> UiScaling.scalingValues[5] & UiScaling.scalingValues[4], normalizedProgress[0]);
        channelValues[2] = lerp(from >>> UiScaling.scalingValues[6] & UiScaling.scalingValues[4], to >>> UiScaling.scalingValues[6] & UiScaling.scalingValues[4], normalizedProgress[0]);
        channelValues[3] = lerp(from & UiScaling.scalingValues[4], to & UiScaling.scalingValues[4], normalizedProgress[0]);
        // Progress is clamped, so each blended channel stays within 0-255 and the OR cannot spill
        // into a neighbouring byte. For example, 0xFF000000 to 0xFF0000FF at 0.5 gives 0xFF000080.
        return channelValues[0] << UiScaling.scalingValues[3] | channelValues[1] << UiScaling.scalingValues[5] | channelValues[2] << UiScaling.scalingValues[6] | channelValues[3];
    }
    
    public static int lerp(final int from, final int to, final float progress) {
        // Progress is not clamped here, and Math.round(float) rounds half up.
        return Math.round(from + (to - from) * progress);
    }
    
    private static boolean isZero(final int val) {
        return val == 0;
    }
    
    private static boolean isLessThan(final int val1, final int val2) {
        return val1 < val2;
    }
}
