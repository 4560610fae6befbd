package net.minecraft;

// Stand-in for the game's ClientWorld: the client's view of a server world, with the same entities under the same ids.
public class class_638 extends class_1937 {
    public class_638(class_3218 server) {
        super(server.method_27983(), server.entities);
        time = server.time;
    }

    @Override
    public boolean method_8608() { return true; }
}
