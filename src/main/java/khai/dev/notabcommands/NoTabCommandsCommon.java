/*
 * Registers the server-to-client visibility payload type and its codec at mod startup, so that
 * SyncVisibilityPayload can be encoded and decoded once players connect.
 */
package khai.dev.notabcommands;

import khai.dev.notabcommands.network.s2c.SyncVisibilityPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class NoTabCommandsCommon implements ModInitializer {
    public static final String MOD_ID = "notabcommands";

    @Override
    public void onInitialize() {
        registerCommonPackets();
    }

    private void registerCommonPackets() {
        PayloadTypeRegistry.playS2C().register(SyncVisibilityPayload.ID, SyncVisibilityPayload.CODEC);
    }
}
