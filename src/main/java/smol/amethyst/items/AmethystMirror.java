/*
 * Links the stack to a living entity picked by a 20-block ray-cast, then lets the holder either
 * swap places with it or view through it, keeping all state in the stack's NBT. A plain use with
 * no link stores linked_uuid, linked_id and linked_name; a later plain use within 50 blocks swaps
 * positions and rotations, removes those keys and sets a 60-tick cooldown. A sneaking use saves
 * the holder's position as spec_x/y/z and sets spectating; while that flag holds, method_7888 on
 * the server re-sends the camera packet and pins the holder there until stopSpectating restores
 * them. The client side only reads linked_id to draw the link effect.
 */
package smol.amethyst.items;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2734;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

import smol.amethyst.network.BetterAmethystPackets;
import smol.amethyst.util.AmethystFx;

public class AmethystMirror extends class_1792 {
    /**
     * Limit, in blocks, on the distance to the linked entity for both swapping and spectating. It
     * is checked with method_5739 on each use, so a link made at 20 blocks stays usable until the
     * entity is more than 50 away.
     */
    private static final double MAX_LINK_DISTANCE = 50.0;
    /**
     * Cooldown passed to method_7906 after a successful swap only; linking and spectating set
     * none.
     */
    private static final int SWAP_COOLDOWN = 60;
    /**
     * Reach of the link ray-cast; it is passed squared (400.0) as the ray-cast's distance limit.
     */
    private static final double LINK_RANGE = 20.0;

    public AmethystMirror(class_1792.class_1793 settings) { super(settings); }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        // A stack never used has no compound yet, so nothing runs; method_7836 creates one with
        // method_7948.
        class_2487 nbt = stack.method_7969();
        if (nbt == null) return;
        if (!(entity instanceof class_1657 player)) return;
        // Reference comparison: only this exact stack in the main or off hand counts, not an equal
        // stack elsewhere in the inventory.
        boolean isHeld = player.method_6047() == stack || player.method_6079() == stack;

        if (world.method_8608()) {
            // Client branch: the link effect runs only on ticks where method_8510 is a multiple of
            // 3, and the entity is found by its numeric linked_id because the UUID lookup below
            // needs the server world class_3218.
            if (isHeld && nbt.method_10545("linked_id") && world.method_8510() % 3 == 0) {
                class_1297 linkedClientEntity = world.method_8469(nbt.method_10550("linked_id"));
                if (linkedClientEntity instanceof class_1309 living) {
                    AmethystFx.mirrorLink(world, living);
                }
            }
            return;
        }

        // Pinning only runs on the server while spectating is set; putting the mirror away ends
        // spectating at once through stopSpectating.
        if (!nbt.method_10577("spectating") || !(player instanceof class_3222 serverPlayer)) return;
        if (!isHeld) {
            stopSpectating(serverPlayer, stack);
            return;
        }

        class_3218 serverWorld = (class_3218) world;
        UUID linkedUuid = parseUuid(nbt.method_10558("linked_uuid"));
        class_1297 linkedEntity = linkedUuid != null ? serverWorld.method_14190(linkedUuid) : null;
        // A missing, unparsable or no longer alive link also ends spectating, restoring the saved
        // position, before the message is shown.
        if (linkedEntity == null || !linkedEntity.method_5805()) {
            stopSpectating(serverPlayer, stack);
            serverPlayer.method_7353(class_2561.method_30163("§cLinked entity is gone!"), true);
            return;
        }

        // The camera packet is re-sent on every call, and the holder is put back at the saved spec
        // coordinates each time so they stay where spectating began; missing spec keys fall back
        // to the current position.
        serverPlayer.field_13987.method_14364(new class_2734(linkedEntity));
        double x = nbt.method_10545("spec_x") ? nbt.method_10574("spec_x") : serverPlayer.method_23317();
        double y = nbt.method_10545("spec_y") ? nbt.method_10574("spec_y") : serverPlayer.method_23318();
        double z = nbt.method_10545("spec_z") ? nbt.method_10574("spec_z") : serverPlayer.method_23321();
        serverPlayer.method_5859(x, y, z);
        serverPlayer.method_18799(class_243.field_1353);
    }

    /**
     * Resolves the link first, then handles a sneaking use (spectate toggle), then a plain use:
     * swap when linked, otherwise try to link the entity under the crosshair. The server resolves
     * by UUID; the client only has linked_id, so there hasLink depends on whichever entity
     * currently has that numeric id.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_2487 nbt = stack.method_7948();

        class_1297 linkedEntity = null;
        if (nbt.method_10545("linked_uuid") && !world.method_8608()) {
            UUID linkedUuid = parseUuid(nbt.method_10558("linked_uuid"));
            linkedEntity = linkedUuid != null ? ((class_3218) world).method_14190(linkedUuid) : null;
        } else if (nbt.method_10545("linked_id") && world.method_8608()) {
            linkedEntity = world.method_8469(nbt.method_10550("linked_id"));
        }
        boolean hasLink = linkedEntity != null;

        // A dead linked entity clears the link keys and the spectating flag, on the server only;
        // spec_x/y/z stay and are overwritten by the next spectate.
        if (hasLink && !world.method_8608() && !linkedEntity.method_5805()) {
            nbt.method_10551("linked_uuid");
            nbt.method_10551("linked_id");
            nbt.method_10551("linked_name");
            nbt.method_10551("spectating");
            linkedEntity = null;
            hasLink = false;
            user.method_7353(class_2561.method_30163("§cLinked entity is gone!"), true);
        }

        if (user.method_5715()) {
            // Sneaking uses act only on the server; the client returns success without touching
            // the tag.
            if (world.method_8608()) return class_1271.method_22427(stack);
            class_3222 serverPlayer = (class_3222) user;
            // Toggle: a sneak-use while spectating always stops, even if the link was just cleared
            // above.
            if (nbt.method_10577("spectating")) {
                stopSpectating(serverPlayer, stack);
                return class_1271.method_22427(stack);
            } else if (hasLink) {
                double dist = user.method_5739(linkedEntity);
                // Example: a mob 57.3 blocks away gives "Too far! (57/50 blocks)" because both
                // values are cast to int, and the use fails.
                if (dist > MAX_LINK_DISTANCE) {
                    user.method_7353(class_2561.method_30163("§cToo far! (" + (int)dist + "/" + (int)MAX_LINK_DISTANCE + " blocks)"), true);
                    return class_1271.method_22431(stack);
                }
                // The holder's position at spectate start is saved so method_7888 can pin them
                // there and stopSpectating can return them to it.
                class_243 pos = user.method_19538();
                nbt.method_10549("spec_x", pos.field_1352);
                nbt.method_10549("spec_y", pos.field_1351);
                nbt.method_10549("spec_z", pos.field_1350);
                nbt.method_10556("spectating", true);
                serverPlayer.field_13987.method_14364(new class_2734(linkedEntity));
                user.method_7353(class_2561.method_30163("§dViewing through " + nbt.method_10558("linked_name") + "'s eyes. Shift+right-click to stop."), true);
                return class_1271.method_22427(stack);
            } else {
                user.method_7353(class_2561.method_30163("§7No entity linked. Right-click a mob to link."), true);
                return class_1271.method_22430(stack);
            }
        }

        // On the client this branch only checks distance and returns success; the swap itself runs
        // on the server.
        if (hasLink) {
            double dist = user.method_5739(linkedEntity);
            if (dist > MAX_LINK_DISTANCE) {
                if (!world.method_8608()) user.method_7353(class_2561.method_30163("§cToo far! (" + (int)dist + "/" + (int)MAX_LINK_DISTANCE + " blocks)"), true);
                return class_1271.method_22431(stack);
            }
            if (!world.method_8608()) {
                // Spectating is ended first, so the flag is cleared and method_7888 no longer
                // pulls the holder back to the spec coordinates after the swap.
                if (nbt.method_10577("spectating") && user instanceof class_3222 sp) stopSpectating(sp, stack);
                // Broadcast comes before performSwap so both positions sent are the pre-swap ones;
                // -1 is passed in the entity id slot.
                BetterAmethystPackets.broadcast((class_3218) world, BetterAmethystPackets.MIRROR_SWAP, -1, user.method_19538(), linkedEntity.method_19538(), null);
                performSwap(user, linkedEntity, (class_3218) world);
                // A swap consumes the link: removing these keys means the next plain use links
                // again.
                nbt.method_10551("linked_uuid");
                nbt.method_10551("linked_id");
                nbt.method_10551("linked_name");
                user.method_7357().method_7906(this, SWAP_COOLDOWN);
            }
            return class_1271.method_22427(stack);
        }

        // The box is the holder's bounds swept along the look vector and grown by 1; the filter
        // drops entities for which method_7325 is true and keeps only class_1309 ones with
        // method_5863 true.
        class_243 startPos = user.method_33571();
        class_243 lookDir = user.method_5720();
        class_243 endPos = startPos.method_1019(lookDir.method_1021(LINK_RANGE));
        class_238 searchBox = user.method_5829().method_18804(lookDir.method_1021(LINK_RANGE)).method_1014(1.0);
        class_3966 hit = class_1675.method_18075(user, startPos, endPos, searchBox, e -> !e.method_7325() && e.method_5863() && e instanceof class_1309, LINK_RANGE * LINK_RANGE);

        if (hit != null && hit.method_17783() == class_239.class_240.field_1331 && hit.method_17782() instanceof class_1309 target) {
            if (!world.method_8608()) {
                // The UUID serves server lookups and the numeric id serves client lookups; the
                // name feeds messages and the tooltip.
                nbt.method_10582("linked_uuid", target.method_5667().toString());
                nbt.method_10569("linked_id", target.method_5628());
                nbt.method_10582("linked_name", target.method_5477().getString());
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_26980, class_3419.field_15248, 1f, 1.5f);
                user.method_7353(class_2561.method_30163("§dLinked to " + target.method_5477().getString() + "!"), true);
            }
            // The client returns success on a hit too, so both sides agree, though only the server
            // writes the tag.
            return class_1271.method_22427(stack);
        }

        // No hit and no link: the use fails, with a hint shown only from the server.
        if (!world.method_8608()) user.method_7353(class_2561.method_30163("§7No mob in sight. Look at a mob and right-click to link."), true);
        return class_1271.method_22430(stack);
    }

    /**
     * All positions and rotations are read before anything moves; moving the user first would
     * otherwise overwrite the values the linked entity needs. A sound plays at each old spot,
     * pitch 1.2 at the user and 0.8 at the entity.
     */
    private void performSwap(class_1657 user, class_1297 linked, class_3218 serverWorld) {
        class_243 userPos = user.method_19538();
        class_243 linkedPos = linked.method_19538();
        float userYaw = user.method_36454();
        float userPitch = user.method_36455();
        float linkedYaw = linked.method_36454();
        float linkedPitch = linked.method_36455();

        serverWorld.method_43128(null, userPos.field_1352, userPos.field_1351, userPos.field_1350, class_3417.field_14879, class_3419.field_15248, 1f, 1.2f);
        serverWorld.method_43128(null, linkedPos.field_1352, linkedPos.field_1351, linkedPos.field_1350, class_3417.field_14879, class_3419.field_15248, 1f, 0.8f);

        user.method_5859(linkedPos.field_1352, linkedPos.field_1351, linkedPos.field_1350);
        user.method_36456(linkedYaw);
        user.method_36457(linkedPitch);
        linked.method_5859(userPos.field_1352, userPos.field_1351, userPos.field_1350);
        linked.method_36456(userYaw);
        linked.method_36457(userPitch);
        // Only a class_3222 user gets a class_2743 packet built from itself after its move.
        if (user instanceof class_3222 sp) sp.field_13987.method_14364(new class_2743(sp));
        user.method_7353(class_2561.method_30163("§dSwapped positions!"), true);
    }

    /**
     * Points the camera back at the player, moves them to the saved spec coordinates (their
     * current position if absent), then removes spectating and the three spec keys. It uses
     * method_7948, so it works on a stack without a compound.
     */
    private void stopSpectating(class_3222 serverPlayer, class_1799 stack) {
        serverPlayer.field_13987.method_14364(new class_2734(serverPlayer));
        class_2487 nbt = stack.method_7948();
        double x = nbt.method_10545("spec_x") ? nbt.method_10574("spec_x") : serverPlayer.method_23317();
        double y = nbt.method_10545("spec_y") ? nbt.method_10574("spec_y") : serverPlayer.method_23318();
        double z = nbt.method_10545("spec_z") ? nbt.method_10574("spec_z") : serverPlayer.method_23321();
        serverPlayer.method_5859(x, y, z);
        nbt.method_10551("spectating");
        nbt.method_10551("spec_x");
        nbt.method_10551("spec_y");
        nbt.method_10551("spec_z");
        serverPlayer.method_7353(class_2561.method_30163("§dStopped viewing."), true);
    }

    /**
     * Returns null for null, empty or malformed strings, so callers treat a corrupt linked_uuid
     * like no link instead of throwing.
     */
    private static UUID parseUuid(String str) {
        if (str == null || str.isEmpty()) return null;
        try {
            return UUID.fromString(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The tooltip is chosen by linked_name alone, which is written and removed together with
     * linked_uuid, so it marks a stored link.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("linked_name")) {
            tooltip.add(class_2561.method_43470("Linked: " + nbt.method_10558("linked_name")).method_27692(class_124.field_1076));
            tooltip.add(class_2561.method_43470("Right-click to swap").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Shift+right-click to spectate").method_27692(class_124.field_1063));
        } else {
            tooltip.add(class_2561.method_43470("No entity linked").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Right-click a mob to link").method_27692(class_124.field_1063));
        }
    }
}
