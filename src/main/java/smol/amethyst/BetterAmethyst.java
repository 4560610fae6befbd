/*
 * Creates one instance each of the gauntlet, the mirror and the anchor when the class loads, each
 * with a stack size of 1. It puts them into the game's item registry under MOD_ID when the loader
 * calls onInitialize. The static fields are the very objects registered, so other code can compare
 * against them.
 */
package smol.amethyst;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import smol.amethyst.items.AmethystGauntlet;
import smol.amethyst.items.AmethystMirror;
import smol.amethyst.items.CrystallineAnchor;

/**
 * Common entry point — registers the three items, one to a stack, in the mod's namespace.
 */
public class BetterAmethyst implements ModInitializer {
    public static final String MOD_ID = "smol_amethyst";
    public static final AmethystGauntlet AMETHYST_GAUNTLET = new AmethystGauntlet(new class_1792.class_1793().method_7889(1));
    public static final AmethystMirror AMETHYST_MIRROR = new AmethystMirror(new class_1792.class_1793().method_7889(1));
    public static final CrystallineAnchor CRYSTALLINE_ANCHOR = new CrystallineAnchor(new class_1792.class_1793().method_7889(1));

    @Override
    public void onInitialize() {
        register("amethyst_gauntlet", AMETHYST_GAUNTLET);
        register("amethyst_mirror", AMETHYST_MIRROR);
        register("crystalline_anchor", CRYSTALLINE_ANCHOR);
    }

    private static void register(String name, class_1792 item) {
        // Ids are MOD_ID:name, for example smol_amethyst:amethyst_gauntlet, the same id
        // Example.item looks up.
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, name), item);
    }
}
