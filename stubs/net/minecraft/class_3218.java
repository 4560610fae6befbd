package net.minecraft;

import java.util.LinkedHashMap;
import java.util.UUID;

// Stand-in for the game's ServerWorld: finds its entities by UUID too.
public class class_3218 extends class_1937 {
    public class_3218(class_5321<class_1937> key) { super(key, new LinkedHashMap<>()); }

    public class_1297 method_14190(UUID uuid) {
        return entities.values().stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
