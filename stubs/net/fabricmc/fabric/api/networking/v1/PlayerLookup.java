package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

// Stand-in for Fabric's PlayerLookup: the world's players within a radius of a point.
public final class PlayerLookup {
    public static Collection<class_3222> around(class_3218 world, class_243 pos, double radius) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : world.entities.values()) {
            if (entity instanceof class_3222 player && player.method_5707(pos) <= radius * radius) players.add(player);
        }
        return players;
    }
}
