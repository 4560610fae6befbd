package net.minecraft;

import org.joml.Vector3f;

// Stand-in for the game's DustParticleEffect: dust of a colour and a size, which are not kept.
public class class_2390 implements class_2394 {
    public class_2390(Vector3f color, float scale) {
    }
}
