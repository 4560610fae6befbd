package net.minecraft;

import java.util.UUID;

// Stand-in for the game's Entity: name, id, UUID, world, position, yaw, pitch, velocity; a 0.6 x 1.8 box, eyes 1.62 up.
public abstract class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean sneaking;

    protected class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public int method_5628() { return id; }

    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() { return class_2561.method_30163(name); }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_243 method_33571() { return new class_243(x, y + 1.62, z); }

    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public void method_5859(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    // Yaw 0 looks along +z, yaw 90 along -x, and pitch 90 straight down.
    public class_243 method_5720() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_7325() { return false; }

    /**
     * Fixed true here; the game's Entity.isAlive becomes false once the entity is removed.
     */
    public boolean method_5805() { return true; }

    public boolean method_5863() { return method_5805(); }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public class_8109 method_48923() { return new class_8109(); }

    public double method_5707(class_243 pos) { return method_19538().squaredDistanceTo(pos); }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5707(other.method_19538())); }

    /**
     * Moves this same object into the destination's entity map and returns it, whereas the game's
     * Entity.moveToWorld builds a copy there and removes the original.
     */
    public class_1297 method_5731(class_3218 destination) {
        world.entities.remove(id);
        destination.method_8649(this);
        return this;
    }
}
