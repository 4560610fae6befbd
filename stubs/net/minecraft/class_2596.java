package net.minecraft;

// Stand-in for the game's Packet.
public interface class_2596 {
}
