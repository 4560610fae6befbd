package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's PlayerEntity: its action-bar messages in order, and its item cooldowns.
public abstract class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();
    private final class_1796 cooldowns = new class_1796();

    protected class_1657(class_1937 world, String name) { super(world, name); }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }

    public class_1796 method_7357() { return cooldowns; }
}
