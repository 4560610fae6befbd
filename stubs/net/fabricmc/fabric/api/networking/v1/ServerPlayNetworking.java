package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

// Stand-in for Fabric's ServerPlayNetworking: keeps the payload on the player's handler and hands that same buffer to the client's receiver, which reads it through.
public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        player.field_13987.method_14364(new Payload(channelName, buf));
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channelName);
        if (receiver != null) {
            receiver.receive(class_310.method_1551(), new class_634(), buf, null);
        }
    }

    // A payload as the player's handler keeps it: its channel and its bytes.
    public record Payload(class_2960 channel, class_2540 buf) implements class_2596 {
    }
}
