package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for the game's World: a key, a time, the entities by id, and the sounds played and particles added in order.
public abstract class class_1937 {
    public final Map<Integer, class_1297> entities;
    public final List<String> sounds = new ArrayList<>();
    public final List<class_243> particles = new ArrayList<>();
    public long time;
    private final class_5321<class_1937> key;

    protected class_1937(class_5321<class_1937> key, Map<Integer, class_1297> entities) {
        this.key = key;
        this.entities = entities;
    }

    public class_5321<class_1937> method_27983() { return key; }

    public boolean method_8608() { return false; }

    public long method_8510() { return time; }

    public class_1297 method_8469(int id) { return entities.get(id); }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entities.put(entity.method_5628(), entity);
        return true;
    }

    /**
     * Unlike the game's World, nothing is played: only the sound and pitch are recorded as text,
     * and the rest is ignored.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound + " " + pitch);
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new class_243(x, y, z));
    }
}
