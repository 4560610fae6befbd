package net.minecraft;

// Stand-in for the game's EntityVelocityUpdateS2CPacket: an entity's velocity.
public class class_2743 implements class_2596 {
    public final class_243 velocity;

    public class_2743(class_1297 entity) { velocity = entity.method_18798(); }
}
