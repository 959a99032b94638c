package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_12180;
import net.minecraft.class_12188;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_640;

/**
 * Name tags of its own over players and dropped items, as EspSettings says. The tags are worked
 * out once a tick and drawn each frame inside the world's gizmo scope; the vanilla tag of a tagged
 * entity is hidden, so it is not drawn twice.
 */
public class NametagsListener {
    public static final NametagsListener INSTANCE = new NametagsListener();
    /** The "+1k" of the screen's "+1k Eşyada Gösterme": larger ground stacks get no tag while hideGroundItemsOverLimit. */
    public static final int GROUND_ITEM_LIMIT = 1000;
    private static final int TEXT_COLOR = 0xFFFFFFFF;
    /** Gizmo text scale at scalePercent 100. */
    private static final float BASE_SCALE = 0.5F;
    private static final double LINE_HEIGHT = 0.3;

    /** One tag: the entity it hangs over and its lines, top first. */
    public record Tag(class_1297 entity, List<String> lines) {
    }

    private List<Tag> tags = List.of();

    public void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> this.tags = this.isActive() ? this.collectTags() : List.of());
    }

    public void onDeactivate() {
        this.tags = List.of();
    }

    public boolean isActive() {
        return EspSettings.INSTANCE.enabled && ModuleGuard.canRunProtectedLogic();
    }

    public boolean shouldHideVanillaNametag(class_1297 entity) {
        return this.isActive() && this.isTagged(entity);
    }

    public void renderWorld(float tickDelta) {
        if (!this.isActive()) {
            return;
        }
        class_12188 style = class_12188.method_75566(TEXT_COLOR).method_75565(BASE_SCALE * EspSettings.INSTANCE.scalePercent / 100.0F);
        for (Tag tag : this.tags) {
            class_243 top = tag.entity().method_30950(tickDelta).method_1031(0.0, tag.entity().method_5829().field_1325 - tag.entity().method_19538().field_1351 + 0.5, 0.0);
            int count = tag.lines().size();
            for (int i = 0; i < count; i++) {
                class_12180.method_75551(tag.lines().get(i), top.method_1031(0.0, LINE_HEIGHT * (count - 1 - i), 0.0), style).method_75533();
            }
        }
    }

    /** The tags of this tick; with culling, only the cullingCount nearest. */
    public List<Tag> collectTags() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) {
            return List.of();
        }
        List<class_1297> tagged = new ArrayList<>();
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (this.isTagged(entity)) {
                tagged.add(entity);
            }
        }
        if (EspSettings.INSTANCE.culling && tagged.size() > EspSettings.INSTANCE.cullingCount) {
            tagged.sort(Comparator.comparingDouble(client.field_1724::method_5858));
            tagged = tagged.subList(0, EspSettings.INSTANCE.cullingCount);
        }
        List<Tag> result = new ArrayList<>();
        for (class_1297 entity : tagged) {
            result.add(new Tag(entity, this.tagLines(entity)));
        }
        return result;
    }

    /** A player or a dropped item the flags allow, within maxDistance (and cullingRange with culling). */
    public boolean isTagged(class_1297 entity) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return false;
        }
        EspSettings settings = EspSettings.INSTANCE;
        double squaredDistance = client.field_1724.method_5858(entity);
        if (!ModuleGuard.isWithinModuleDistance(squaredDistance, settings.maxDistance)
                || settings.culling && !ModuleGuard.isWithinModuleDistance(squaredDistance, settings.cullingRange)) {
            return false;
        }
        if (entity instanceof class_1657 player) {
            return (player != client.field_1724 || settings.showSelf) && (!player.method_5767() || settings.showInvisible);
        }
        if (entity instanceof class_1542 item) {
            return settings.showGroundItems
                    && !(settings.hideGroundItemsOverLimit && item.method_6983().method_7947() > GROUND_ITEM_LIMIT);
        }
        return false;
    }

    /**
     * An item: its name, and its count with showItemCount. A player: name, game mode, health, ping
     * and distance as the flags say, then with showPlayerItems a line of the held and worn items.
     */
    public List<String> tagLines(class_1297 entity) {
        EspSettings settings = EspSettings.INSTANCE;
        if (entity instanceof class_1542 item) {
            class_1799 stack = item.method_6983();
            return List.of(settings.showItemCount ? stack.method_7964().getString() + " x" + stack.method_7947() : stack.method_7964().getString());
        }
        class_310 client = class_310.method_1551();
        class_1657 player = (class_1657) entity;
        class_640 entry = client.method_1562() == null ? null : client.method_1562().method_2871(player.method_5667());
        StringBuilder head = new StringBuilder(player.method_5477().getString());
        if (settings.showGameMode && entry != null) {
            head.append(" [").append(gameModeName(entry.method_2958())).append(']');
        }
        if (settings.showHealth) {
            head.append(' ').append(String.format(Locale.ROOT, "%.1f", player.method_6032())).append(" \u2764");
        }
        if (settings.showPing && entry != null) {
            head.append(' ').append(entry.method_2959()).append("ms");
        }
        if (settings.showDistance) {
            head.append(' ').append(String.format(Locale.ROOT, "%.1f", Math.sqrt(client.field_1724.method_5858(player)))).append('m');
        }
        List<String> lines = new ArrayList<>();
        lines.add(head.toString());
        if (settings.showPlayerItems) {
            String items = itemLine(player, settings.ignoreEmptySlots);
            if (!items.isEmpty()) {
                lines.add(items);
            }
        }
        return lines;
    }

    /** Main hand, the four armour slots from the head down, off hand; "-" keeps an empty slot's place. Empty when nothing is held or worn. */
    private static String itemLine(class_1657 player, boolean ignoreEmptySlots) {
        class_1799[] stacks = {
                player.method_6047(),
                player.method_6118(class_1304.field_6169),
                player.method_6118(class_1304.field_6174),
                player.method_6118(class_1304.field_6172),
                player.method_6118(class_1304.field_6166),
                player.method_6079()
        };
        List<String> names = new ArrayList<>();
        boolean any = false;
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                names.add(stack.method_7964().getString());
                any = true;
            } else if (!ignoreEmptySlots) {
                names.add("-");
            }
        }
        return any ? String.join(" | ", names) : "";
    }

    private static String gameModeName(class_1934 gameMode) {
        return switch (gameMode) {
            case field_9215 -> "Hayatta Kalma";
            case field_9220 -> "Yarat\u0131c\u0131";
            case field_9216 -> "Macera";
            case field_9219 -> "\u0130zleyici";
        };
    }
}
