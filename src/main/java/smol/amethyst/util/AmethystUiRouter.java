package smol.amethyst.util;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

import smol.amethyst.BetterAmethyst;

/**
 * Client UI registration: the linked model predicate, 1 for a linked mirror or a set anchor, which
 * switches their icons to the _linked models.
 */
public final class AmethystUiRouter {
    public static final class_2960 LINKED = new class_2960(BetterAmethyst.MOD_ID, "linked");

    private AmethystUiRouter() {
    }

    public static void register() {
        class_5272.method_27879(BetterAmethyst.AMETHYST_MIRROR, LINKED, (stack, world, entity, seed) -> holds(stack, "linked_name"));
        class_5272.method_27879(BetterAmethyst.CRYSTALLINE_ANCHOR, LINKED, (stack, world, entity, seed) -> holds(stack, "anchor_pos"));
    }

    private static float holds(class_1799 stack, String key) {
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10545(key) ? 1 : 0;
    }
}
