/*
 * Loads the saved set of visible commands, registers the /cmd command tree, and sends the current
 * visibility state to each player when they join.
 */
package khai.dev.notabcommands;

import khai.dev.notabcommands.commands.CmdCommand;
import khai.dev.notabcommands.utils.VisibilityManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class NoTabCommandsServer implements ModInitializer {

    @Override
    public void onInitialize() {
        // Runs before any join can trigger a sync, so the first payload carries the saved set
        // rather than the empty default.
        VisibilityManager.load();

        CommandRegistrationCallback.EVENT.register(CmdCommand::register);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            VisibilityManager.syncVisibilityToPlayer(handler.method_32311());
        });
    }
}
