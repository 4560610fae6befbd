package net.minecraft;

// Stand-in for the game's LivingEntity: health (20 unless set), damage, knockback and what both hands hold.
public abstract class class_1309 extends class_1297 {
    private float health = 20;
    private final class_1799[] hands = new class_1799[2];

    protected class_1309(class_1937 world, String name) { super(world, name); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = health; }

    @Override
    public boolean method_5805() { return health > 0; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }

    // Half the old velocity, less the normalised (x, z) times the strength.
    public void method_6005(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        double scale = length < 1.0E-4 ? 0 : strength / length;
        class_243 v = method_18798();
        method_18799(new class_243(v.field_1352 / 2 - x * scale, v.field_1351, v.field_1350 / 2 - z * scale));
    }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
}
