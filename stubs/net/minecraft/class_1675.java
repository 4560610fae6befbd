package net.minecraft;

import java.util.function.Predicate;

// Stand-in for the game's ProjectileUtil: the entity ray-cast.
public final class class_1675 {
    /**
     * The nearest entity of the user's world, other than the user, whose box the segment from start
     * to end crosses, inside the search box, passing the filter and within the squared distance.
     */
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        class_3966 nearest = null;
        double best = maxDistance;
        for (class_1297 other : entity.world.entities.values()) {
            class_243 hit = other.method_5829().clip(start, end);
            if (other != entity && hit != null && other.method_5829().intersects(box) && predicate.test(other)
                    && start.squaredDistanceTo(hit) <= best) {
                best = start.squaredDistanceTo(hit);
                nearest = new class_3966(other, hit);
            }
        }
        return nearest;
    }
}
