package net.minecraft;

// Stand-in for the game's ClampedModelPredicateProvider: a model predicate's value for a stack.
public interface class_6395 {
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
