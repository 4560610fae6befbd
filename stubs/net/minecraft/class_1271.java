package net.minecraft;

// Stand-in for the game's TypedActionResult: how a use ended.
public class class_1271<T> {
    public final String result;

    /**
     * The value is dropped here, unlike the game's TypedActionResult, which keeps it.
     */
    private class_1271(String result, T value) { this.result = result; }

    public static <T> class_1271<T> method_22427(T value) { return new class_1271<>("success", value); }

    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>("pass", value); }

    public static <T> class_1271<T> method_22431(T value) { return new class_1271<>("fail", value); }
}
