package net.minecraft;

// Stand-in for the game's DamageSources: makes the damage sources that the items deal.
public class class_8109 {
    public class_1282 method_48821(class_1297 attacker) { return new class_1282(); }
}
