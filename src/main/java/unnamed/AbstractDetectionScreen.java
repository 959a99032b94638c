package unnamed;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Base of the mod's own full screens. */
public abstract class AbstractDetectionScreen extends class_437 {
    protected AbstractDetectionScreen(class_2561 title) {
        super(title);
    }
}
