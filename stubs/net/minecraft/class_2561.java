package net.minecraft;

// Stand-in for the game's Text: a piece of plain text.
public interface class_2561 {
    static class_2561 method_30163(String text) { return new class_5250(text); }

    static class_5250 method_43470(String text) { return new class_5250(text); }

    String getString();
}
