package net.minecraft;

import java.util.List;

// Stand-in for the game's Item: what a use, a tick in the inventory and a tooltip do by default.
public class class_1792 {
    public class_1792(class_1793 settings) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    // Stand-in for the game's Item.Settings.
    public static class class_1793 {
        public class_1793 method_7889(int maxCount) { return this; }
    }
}
