package net.fabricmc.api;

// Stand-in for Fabric's ClientModInitializer: a mod's client entry point.
public interface ClientModInitializer {
    void onInitializeClient();
}
