package net.minecraft;

// Stand-in for the game's MinecraftClient: the one client and its world; its tasks run at once.
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;

    public static class_310 method_1551() { return INSTANCE; }

    public void execute(Runnable task) { task.run(); }
}
