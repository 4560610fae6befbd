package net.minecraft;

import java.util.ArrayList;

// Stand-in for the game's NbtList: a list of NBT elements.
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    // 0 when the index is out of range or the element is no double.
    public double method_10611(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2489 d ? d.value : 0;
    }
}
