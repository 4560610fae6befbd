package net.minecraft;

// Stand-in for the game's Formatting: the text colours that the tooltips use.
public enum class_124 {
    field_1063, field_1076, field_1080
}
