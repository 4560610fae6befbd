package net.minecraft;

// Stand-in for the game's SetCameraEntityS2CPacket: the id of the entity that the camera follows.
public class class_2734 implements class_2596 {
    private final int id;

    public class_2734(class_1297 entity) { id = entity.method_5628(); }

    public class_1297 method_11800(class_1937 world) { return world.method_8469(id); }
}
