package smol.amethyst;

import net.fabricmc.api.ClientModInitializer;

import smol.amethyst.network.BetterAmethystPackets;
import smol.amethyst.util.AmethystUiRouter;

/**
 * Client-side entry point — initialized only when the mod is loaded on a physical client.
 */
public class BetterAmethystClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Both registrations run once at client start and are never reached on a dedicated server.
        BetterAmethystPackets.registerClientReceiver();
        AmethystUiRouter.register();
    }
}
