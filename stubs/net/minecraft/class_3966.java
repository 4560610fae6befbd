package net.minecraft;

// Stand-in for the game's EntityHitResult: the entity hit and the point where it was hit.
public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity, class_243 pos) {
        super(pos);
        this.entity = entity;
    }

    @Override
    public class_240 method_17783() { return class_240.field_1331; }

    public class_1297 method_17782() { return entity; }
}
