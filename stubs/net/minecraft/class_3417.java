package net.minecraft;

// Stand-in for the game's SoundEvents: the sounds that the items play.
public final class class_3417 {
    public static final class_3414 field_14879 = new class_3414("field_14879");
    public static final class_3414 field_23116 = new class_3414("field_23116");
    public static final class_6880.class_6883<class_3414> field_23117 = new class_6880.class_6883<>(new class_3414("field_23117"));
    public static final class_3414 field_26980 = new class_3414("field_26980");
    public static final class_3414 field_38830 = new class_3414("field_38830");
}
