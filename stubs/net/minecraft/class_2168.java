// Stand-in for Minecraft's ServerCommandSource: a player, or the console (player null).
package net.minecraft;

import com.mojang.brigadier.exceptions.*;

import java.util.function.*;

import net.minecraft.server.*;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public boolean method_9259(int level) {
        return player == null || player.method_5687(level);
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public boolean method_43737() {
        return player != null;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored; Minecraft can also relay the feedback to other operators.
        if (player != null) player.method_7353(feedback.get(), false);
        else System.out.println("[Server] " + feedback.get().getString());
    }
}
