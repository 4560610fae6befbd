package smol.amethyst.items;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

import smol.amethyst.network.BetterAmethystPackets;

/**
 * Amethyst Gauntlet — strikes the first living entity in the player's line of sight for heavy damage.
 * Uses a 40-block ray-cast to find the first living entity in the player's line of sight.
 */
public class AmethystGauntlet extends class_1792 {
    private static final double RANGE = 40.0;

    public AmethystGauntlet(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_243 start = user.method_33571();
        class_243 direction = user.method_5720();
        class_243 end = start.method_1019(direction.method_1021(RANGE));
        // The search box is the player's box stretched along the whole 40-block ray and grown by 1
        // block on every side, so entities beside the line are still candidates.
        class_238 searchBox = user.method_5829().method_18804(direction.method_1021(RANGE)).method_1014(1.0);
        // The last argument is a squared distance: 40 * 40 = 1600. Only living entities that are
        // not spectators pass the filter.
        class_3966 hit = class_1675.method_18075(user, start, end, searchBox,
                e -> !e.method_7325() && e.method_5863() && e instanceof class_1309, RANGE * RANGE);

        // Use the hit position for VFX if available, otherwise use the max range end
        class_243 finalEnd = (hit != null) ? hit.method_17784() : end;

        // The sound plays on both sides and on every use, even on a miss.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_38830, class_3419.field_15248, 1f, 1.4f);

        if (!world.method_8608()) {
            class_3218 sw = (class_3218) world;

            // Damage and knockback are applied server-side
            if (hit != null && hit.method_17783() == class_239.class_240.field_1331) {
                if (hit.method_17782() instanceof class_1309 living) {
                    living.method_5643(user.method_48923().method_48821(user), 18.5f);
                    // The direction is user minus target, so the target is pushed away from the
                    // user.
                    living.method_6005(1.5, user.method_23317() - living.method_23317(),
                            user.method_23321() - living.method_23321());
                }
            }

            // The 70-tick cooldown is set whether or not anything was hit.
            user.method_7357().method_7906(this, 70);

            // Packet-based visuals
            BetterAmethystPackets.broadcast(sw, BetterAmethystPackets.GAUNTLET, user.method_5628(), start, direction, finalEnd);
        }
        return class_1271.method_22427(stack);
    }
}
