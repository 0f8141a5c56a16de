// Stand-in for Minecraft's server: registers the commands, then runs console lines.
package net.minecraft.server;

import com.mojang.authlib.*;
import com.mojang.brigadier.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import net.fabricmc.fabric.api.command.v2.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_3324 method_3760() {
        return playerManager;
    }

    public void run(BufferedReader console) throws IOException {
        CommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null, class_2170.class_5364.DEDICATED));

        // Unlike Minecraft's console, a line can join, op or deop a name, NAME: runs a command as
        // that online player, and NAME? prints its completions.
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.split(" ", 2);

            try {
                if (words[0].equals("join")) {
                    class_3222 player = new class_3222(profile(words[1]), playerManager);

                    playerManager.method_14571().add(player);
                    ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(new class_3244(player), null, this));
                } else if (words[0].equals("op")) {
                    playerManager.method_14582(profile(words[1]));
                } else if (words[0].equals("deop")) {
                    playerManager.method_14604(profile(words[1]));
                } else if (words[0].endsWith(":")) {
                    dispatcher.execute(words[1], source(words[0]));
                } else if (words[0].endsWith("?")) {
                    System.out.println("[suggestions] " + dispatcher.complete(words[1], source(words[0])));
                } else {
                    dispatcher.execute(line, new class_2168(this, null));
                }
            } catch (Exception e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
    }

    // "NAME:" or "NAME?" as the source of that online player
    private class_2168 source(String label) {
        String name = label.substring(0, label.length() - 1);
        return new class_2168(this, Objects.requireNonNull(playerManager.method_14602(profile(name).getId()), name + " is not online"));
    }

    // An offline-mode profile: the id is derived from the name
    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }
}
