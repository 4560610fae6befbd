package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's ServerPlayNetworkHandler: keeps the packets sent to its player, in order.
public class class_3244 {
    public final List<class_2596> packets = new ArrayList<>();

    public void method_14364(class_2596 packet) { packets.add(packet); }
}
