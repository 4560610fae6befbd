package net.fabricmc.fabric.api.networking.v1;

// Stand-in for Fabric's PacketSender.
public interface PacketSender {
}
