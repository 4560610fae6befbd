package net.minecraft;

// Stand-in for the game's SoundEvent, named after the constant that holds it.
public class class_3414 {
    private final String name;

    class_3414(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
