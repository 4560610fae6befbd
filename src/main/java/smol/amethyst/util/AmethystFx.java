package smol.amethyst.util;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_243;

import org.joml.Vector3f;

/**
 * Client-side effects in amethyst-purple dust. Bursts and rings are evenly spaced round a
 * horizontal circle, so the same effect always draws the same particles.
 */
public final class AmethystFx {
    private static final class_2390 DUST = new class_2390(new Vector3f(0.6f, 0.35f, 0.85f), 1.0f);

    private AmethystFx() {
    }

    public static void gauntletDischarge(class_1937 world, class_1657 shooter) {
        circle(world, shooter.method_33571(), 0, 12, 0.15);
    }

    // One particle every half block from start along direction.
    public static void gauntletBeam(class_1937 world, class_243 start, class_243 direction, double length) {
        for (double d = 0; d <= length; d += 0.5) {
            class_243 pos = start.method_1019(direction.method_1021(d));
            world.method_8406(DUST, pos.field_1352, pos.field_1351, pos.field_1350, 0, 0, 0);
        }
    }

    public static void gauntletImpact(class_1937 world, class_243 pos) {
        circle(world, pos, 0, 20, 0.3);
    }

    public static void anchorSave(class_1937 world, class_1657 player) {
        circle(world, player.method_19538(), 1.0, 16, 0);
    }

    public static void anchorRestore(class_1937 world, class_243 pos) {
        circle(world, pos, 0, 16, 0.2);
    }

    public static void mirrorSwap(class_1937 world, class_243 from, class_243 to) {
        circle(world, from, 0, 12, 0.2);
        circle(world, to, 0, 12, 0.2);
    }

    public static void mirrorLink(class_1937 world, class_1309 living) {
        circle(world, living.method_33571(), 0.6, 4, 0);
    }

    // count particles at radius round center, each moving outwards at speed.
    private static void circle(class_1937 world, class_243 center, double radius, int count, double speed) {
        for (int i = 0; i < count; i++) {
            double cos = Math.cos(2 * Math.PI * i / count), sin = Math.sin(2 * Math.PI * i / count);
            world.method_8406(DUST, center.field_1352 + cos * radius, center.field_1351, center.field_1350 + sin * radius,
                    cos * speed, 0, sin * speed);
        }
    }
}
