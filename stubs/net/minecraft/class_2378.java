package net.minecraft;

import java.util.Map;

// Stand-in for the game's Registry: its entries by id.
public interface class_2378<T> {
    Map<class_2960, T> entries();

    default T method_10223(class_2960 id) { return entries().get(id); }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries().put(id, entry);
        return entry;
    }
}
