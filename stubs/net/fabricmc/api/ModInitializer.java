package net.fabricmc.api;

// Stand-in for Fabric's ModInitializer: a mod's common entry point.
public interface ModInitializer {
    void onInitialize();
}
