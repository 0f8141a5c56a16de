/*
 * Defines /cmd, gated by method_9259(2), with reload, add, remove and list subcommands that edit
 * or show the set of commands visible to non-operators. Add and remove change the set through
 * VisibilityManager and then resend the state to every online player. Reload rereads the file and
 * resends the same way. Real changes are broadcast through Logs.broadcastToOps. A duplicate add or
 * a missing remove is reported only to the caller, in red.
 */
package khai.dev.notabcommands.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Set;

import khai.dev.notabcommands.utils.Logs;
import khai.dev.notabcommands.utils.VisibilityManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_7157;

public class CmdCommand {
    /**
     * Tab-completes remove with the current set. getAllowedForNonOp returns a copy, so suggestions
     * reflect the set at the moment the player types.
     */
    private static final SuggestionProvider<class_2168> REMOVE_SUGGESTIONS =
            (ctx, builder) -> class_2172.method_9265(
                    VisibilityManager.getAllowedForNonOp(), builder
            );

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
            class_2170.method_9247("cmd")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("reload")
                    .executes(CmdCommand::reload))
                .then(class_2170.method_9247("add")
                    .then(class_2170.method_9244("command", StringArgumentType.word())
                        .executes(CmdCommand::add)))
                .then(class_2170.method_9247("remove")
                    .then(class_2170.method_9244("command", StringArgumentType.word())
                        .suggests(REMOVE_SUGGESTIONS)
                        .executes(CmdCommand::remove)))
                .then(class_2170.method_9247("list")
                    .executes(CmdCommand::list)));
    }

    private static int reload(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        VisibilityManager.reload(source.method_9211());

        Logs.broadcastToOps(source, Logs.CMD_RELOAD);

        return Command.SINGLE_SUCCESS;
    }

    private static int add(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        // StringArgumentType.word() takes a single token, so "tp" can be stored but "tp @s"
        // cannot.
        String cmd = StringArgumentType.getString(context, "command");
        boolean added = VisibilityManager.addCommand(cmd);

        // Runs whether or not the set changed, so all online players are resent the current state
        // either way.
        VisibilityManager.refresh(source.method_9211());

        if (added) {
            Logs.broadcastToOps(source, Logs.cmdAdded(cmd));
        } else {
            // Nothing was saved in this case, and the error goes only to the caller instead of
            // being broadcast to operators.
            source.method_9226(() -> Logs.error(Logs.cmdAlreadyIn(cmd)), false);
        }

        return Command.SINGLE_SUCCESS;
    }

    private static int remove(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        String cmd = StringArgumentType.getString(context, "command");
        boolean removed = VisibilityManager.removeCommand(cmd);

        // As with add, the resend happens even when removeCommand returned false.
        VisibilityManager.refresh(source.method_9211());

        if (removed) {
            Logs.broadcastToOps(source, Logs.cmdRemoved(cmd));
        } else {
            source.method_9226(() -> Logs.error(Logs.cmdNotIn(cmd)), false);
        }

        return Command.SINGLE_SUCCESS;
    }

    private static int list(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        // A fixed copy, so the count and the names shown below come from the same snapshot. The
        // order follows the copy's iteration and is not sorted.
        Set<String> allowed = VisibilityManager.getAllowedForNonOp();

        source.method_9226(() -> Logs.cmdList(allowed.size(), allowed.stream().toList()), false);

        return Command.SINGLE_SUCCESS;
    }
}
