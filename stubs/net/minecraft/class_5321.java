package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the game's RegistryKey: one shared key per registry and id, so that keys compare with ==.
public class class_5321<T> {
    private static final Map<String, class_5321<?>> KEYS = new HashMap<>();
    private final class_2960 value;

    private class_5321(class_2960 value) { this.value = value; }

    // A null registry makes the key of a registry itself.
    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return (class_5321<T>) KEYS.computeIfAbsent(registry + " " + value, k -> new class_5321<>(value));
    }

    public class_2960 method_29177() { return value; }

    @Override
    public String toString() { return value.toString(); }
}
