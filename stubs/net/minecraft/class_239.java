package net.minecraft;

// Stand-in for the game's HitResult: where something was hit, and what kind of hit it was.
public abstract class class_239 {
    private final class_243 pos;

    protected class_239(class_243 pos) { this.pos = pos; }

    public abstract class_240 method_17783();

    public class_243 method_17784() { return pos; }

    // Stand-in for the game's HitResult.Type.
    public enum class_240 {
        field_1331
    }
}
