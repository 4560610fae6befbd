package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the game's ItemCooldownManager: the ticks left per item, counted down each tick.
public class class_1796 {
    public final Map<class_1792, Integer> ticks = new HashMap<>();

    public void method_7906(class_1792 item, int duration) { ticks.put(item, duration); }

    public boolean method_7904(class_1792 item) { return ticks.containsKey(item); }

    public void method_7903() {
        ticks.replaceAll((item, left) -> left - 1);
        ticks.values().removeIf(left -> left <= 0);
    }
}
