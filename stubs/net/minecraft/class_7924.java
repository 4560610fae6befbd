package net.minecraft;

// Stand-in for the game's RegistryKeys: the key of the registry of worlds.
public final class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29179(null, new class_2960("dimension"));
}
