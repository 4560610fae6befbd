/*
 * Toggles the stack between saving and restoring a position kept in its NBT. An unset anchor
 * stores the user's x, y, z as a list under anchor_pos and the world key's identifier under
 * anchor_dim; the next use, if in the same dimension, teleports the user there and removes both
 * keys. Tag writes and the teleport happen only on the server; the client returns success without
 * acting, and a wrong dimension fails while keeping the anchor.
 */
package smol.amethyst.items;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

import smol.amethyst.network.BetterAmethystPackets;

public class CrystallineAnchor extends class_1792 {
    public CrystallineAnchor(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_2487 nbt = stack.method_7948();

        if (nbt.method_10545("anchor_pos")) {
            if (!world.method_8608()) {
                class_3218 serverWorld = (class_3218) world;
                // Type 6 selects double elements; indexes 0, 1 and 2 hold x, y and z in the order
                // written below.
                class_2499 posList = nbt.method_10554("anchor_pos", 6);
                double x = posList.method_10611(0);
                double y = posList.method_10611(1);
                double z = posList.method_10611(2);
                
                String dimStr = nbt.method_10558("anchor_dim");
                // Rebuilds a key from the stored identifier string so it can be compared with the
                // current world's key.
                class_5321<class_1937> storedDim = class_5321.method_29179(class_7924.field_41223, new class_2960(dimStr));

                if (serverWorld.method_27983() == storedDim) {
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                                    class_3417.field_23117.comp_349(), class_3419.field_15248, 1f, 1.2f);
                    
                    // Broadcast effect to all clients
                    BetterAmethystPackets.broadcast(serverWorld, BetterAmethystPackets.ANCHOR_RESTORE, -1, user.method_19538(), new class_243(x, y, z), null);
                    
                    // Only a class_3222 user is moved; the broadcast above is already sent from
                    // the user's position before the teleport to the anchor point.
                    if (user instanceof class_3222 serverPlayer) {
                        serverPlayer.method_5859(x, y, z);
                    }
                    
                    // Restoring consumes the anchor, so the next use saves a new position.
                    nbt.method_10551("anchor_pos");
                    nbt.method_10551("anchor_dim");
                } else {
                    // A wrong dimension fails without clearing, so the anchor still works once the
                    // user returns to the stored dimension.
                    user.method_7353(class_2561.method_30163("§cAnchor mismatch: Wrong dimension!"), true);
                    return class_1271.method_22431(stack);
                }
            }
            return class_1271.method_22427(stack);
        } else {
            if (!world.method_8608()) {
                class_3218 serverWorld = (class_3218) world;
                class_2499 posList = new class_2499();
                // Stored as three doubles to keep sub-block precision; the tooltip truncates them,
                // so x = -12.7 shows as -12.
                posList.add(class_2489.method_23241(user.method_23317()));
                posList.add(class_2489.method_23241(user.method_23318()));
                posList.add(class_2489.method_23241(user.method_23321()));
                nbt.method_10566("anchor_pos", posList);
                // The dimension is saved as its identifier string and parsed back into a key on
                // restore.
                nbt.method_10582("anchor_dim", world.method_27983().method_29177().toString());
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                                class_3417.field_23116, class_3419.field_15248, 1f, 1.0f);
                
                // Broadcast marker creation effect
                BetterAmethystPackets.broadcast(serverWorld, BetterAmethystPackets.ANCHOR_SAVE, user.method_5628(), null, null, null);
                
                // A second use saves nothing, since anchor_pos now exists and the restore branch
                // runs instead.
                user.method_7353(class_2561.method_30163("§dPosition anchored successfully!"), true);
            }
            return class_1271.method_22427(stack);
        }
    }

    /**
     * Reads the same double list as the restore branch; the (int) cast truncates toward zero, so
     * the shown coordinates can differ from the exact teleport target.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("anchor_pos")) {
            class_2499 posList = nbt.method_10554("anchor_pos", 6);
            int x = (int) posList.method_10611(0);
            int y = (int) posList.method_10611(1);
            int z = (int) posList.method_10611(2);
            tooltip.add(class_2561.method_43470("Linked to: " + x + ", " + y + ", " + z).method_27692(class_124.field_1076));
            tooltip.add(class_2561.method_43470("Right-click to teleport back").method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43470("Unlinked").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Right-click to lock your current position").method_27692(class_124.field_1063));
        }
    }
}
