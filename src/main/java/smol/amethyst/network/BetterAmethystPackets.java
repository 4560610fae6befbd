/*
 * Carries particle effect events from the server to nearby clients and replays them there. On the
 * server, broadcast packs an effect code, an entity id and three optional vectors into one buffer.
 * It sends a copy of that buffer to each player within 64.0 of an origin point. On the client,
 * registerClientReceiver has to be registered to read the same layout in the same order and pass
 * it to AmethystFx on the client thread.
 */
package smol.amethyst.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import smol.amethyst.util.AmethystFx;

public final class BetterAmethystPackets {
    /**
     * Channel id used by both broadcast and the client receiver, so both sides must use this same
     * value.
     */
    public static final class_2960 PACKET_ID = new class_2960("smol_amethyst", "sync_particles");

    /**
     * Effect codes are written as the first int of the packet; the receiver's switch ignores any
     * code it does not list.
     */
    public static final int GAUNTLET = 0;
    public static final int ANCHOR_SAVE = 1;
    public static final int ANCHOR_RESTORE = 2;
    public static final int MIRROR_SWAP = 3;

    private BetterAmethystPackets() {
    }

    /**
     * An entityId of -1 means no entity, and any of the three vectors may be null.
     */
    public static void broadcast(class_3218 world, int fxType, int entityId, class_243 first, class_243 second, class_243 third) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(fxType);
        buf.writeInt(entityId);
        writeVec3d(buf, first);
        writeVec3d(buf, second);
        writeVec3d(buf, third);

        // The origin is first, else second, else class_243.field_1353, and an entity that resolves
        // from the id overrides it; for example, with first null, second (5,64,5) and id -1,
        // players around (5,64,5) receive it.
        class_243 targetOrigin = first != null ? first : second != null ? second : class_243.field_1353;
        if (entityId != -1) {
            class_1297 source = world.method_8469(entityId);
            if (source != null) {
                targetOrigin = source.method_19538();
            }
        }

        for (class_3222 player : PlayerLookup.around(world, targetOrigin, 64.0)) {
            // Each send wraps its own buf.copy(), so one send does not use up the readable bytes
            // of the shared buffer.
            ServerPlayNetworking.send(player, PACKET_ID, new class_2540(buf.copy()));
        }
    }

    public static void registerClientReceiver() {
        ClientPlayNetworking.registerGlobalReceiver(PACKET_ID, (client, handler, buf, responseSender) -> {
            // Reads follow the write order exactly: the code, the id, then three flag-prefixed
            // vectors.
            int fxType = buf.readInt();
            int entityId = buf.readInt();
            class_243 first = readVec3d(buf);
            class_243 second = readVec3d(buf);
            class_243 third = readVec3d(buf);

            // The lambda reads the buffer first and then uses client.execute for the effects;
            // nothing is drawn while field_1687 is null.
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }

                class_1297 entity = entityId != -1 ? client.field_1687.method_8469(entityId) : null;
                switch (fxType) {
                    case GAUNTLET -> {
                        // All three effects run only if the entity is a class_1657 and all three
                        // vectors are present.
                        if (entity instanceof class_1657 shooter && first != null && second != null && third != null) {
                            AmethystFx.gauntletDischarge(client.field_1687, shooter);
                            AmethystFx.gauntletBeam(client.field_1687, first, second, 40.0D);
                            AmethystFx.gauntletImpact(client.field_1687, third);
                        }
                    }
                    case ANCHOR_SAVE -> {
                        if (entity instanceof class_1657 user) {
                            AmethystFx.anchorSave(client.field_1687, user);
                        }
                    }
                    // Each non-null point gets its own restore effect, so one or two may be shown.
                    case ANCHOR_RESTORE -> {
                        if (first != null) {
                            AmethystFx.anchorRestore(client.field_1687, first);
                        }
                        if (second != null) {
                            AmethystFx.anchorRestore(client.field_1687, second);
                        }
                    }
                    case MIRROR_SWAP -> {
                        if (first != null && second != null) {
                            AmethystFx.mirrorSwap(client.field_1687, first, second);
                        }
                    }
                    default -> {
                    }
                }
            });
        });
    }

    // A presence flag precedes the coordinates so that null vectors can be sent.
    private static void writeVec3d(class_2540 buf, class_243 vec) {
        buf.writeBoolean(vec != null);
        if (vec != null) {
            buf.writeDouble(vec.field_1352);
            buf.writeDouble(vec.field_1351);
            buf.writeDouble(vec.field_1350);
        }
    }

    /**
     * A false flag gives null and reads no doubles, which matches how writeVec3d writes, so the
     * two methods must change together.
     */
    private static class_243 readVec3d(class_2540 buf) {
        return buf.readBoolean() ? new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()) : null;
    }
}
