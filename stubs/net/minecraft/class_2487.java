package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the game's NbtCompound: values by key; a getter gives 0, "" or false when the key is absent.
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }

    public void method_10551(String key) { values.remove(key); }

    public void method_10569(String key, int value) { values.put(key, value); }

    public void method_10549(String key, double value) { values.put(key, value); }

    public void method_10556(String key, boolean value) { values.put(key, value); }

    public void method_10582(String key, String value) { values.put(key, value); }

    public class_2520 method_10566(String key, class_2520 element) {
        return values.put(key, element) instanceof class_2520 old ? old : null;
    }

    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public double method_10574(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }

    public boolean method_10577(String key) { return values.get(key) instanceof Boolean b && b; }

    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }

    // The stored list only when it holds doubles (type 6), else a new empty list.
    public class_2499 method_10554(String key, int type) {
        return type == 6 && values.get(key) instanceof class_2499 list && list.stream().allMatch(class_2489.class::isInstance)
                ? list : new class_2499();
    }
}
