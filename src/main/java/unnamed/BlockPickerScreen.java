package unnamed;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/** The blocks Block ESP looks for (BlockEspConfig.targetBlocks), as block ids from the block registry. */
public class BlockPickerScreen extends ItemPickerScreen {
    public BlockPickerScreen(class_437 parent) {
        super(parent, "BLOKLARI SEÇ", blockEntries(), () -> BlockEspConfig.INSTANCE.targetBlocks, Integer.MAX_VALUE,
                BlockEspConfig::save);
    }

    private static List<ItemNames.Entry> blockEntries() {
        return class_7923.field_41175.method_10220().filter(block -> block != class_2246.field_10124).map(block -> {
            String id = class_7923.field_41175.method_10221(block).toString();
            return new ItemNames.Entry(id, ItemNames.prettifyId(id), id, class_1799.field_8037);
        }).sorted((a, b) -> a.displayName().compareToIgnoreCase(b.displayName())).toList();
    }
}
