/*
 * Holds the set of command names shown to non-operators and saves it as pretty-printed JSON with
 * an "allowed" array. It also sends the set to clients in SyncVisibilityPayload. Writers never
 * edit the set in place: they copy it, change the copy and swap the volatile reference, so a
 * reader sees either the old set or the new one. Add and remove save only after a real change,
 * while refresh and reload resend the set to all online players.
 */
package khai.dev.notabcommands.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import khai.dev.notabcommands.network.s2c.SyncVisibilityPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class VisibilityManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts as an empty immutable set until load() runs. After that it is only ever replaced
     * whole.
     */
    private static volatile Set<String> allowedForNonOp = Set.of();


    private VisibilityManager() {}

    private record Data(List<String> allowed) {}


    public static void load() {
        Path file = JsonConfig.getCommandsFile();

        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data data = GSON.fromJson(reader, Data.class);

            // A null result from Gson, as with an empty file, or an absent "allowed" field yields
            // an empty set.
            allowedForNonOp = (data != null && data.allowed != null)
                    ? new HashSet<>(data.allowed)
                    : new HashSet<>();
        } catch (IOException | JsonParseException e) {
            // An unreadable or malformed file resets the set to empty instead of keeping the
            // previous one. A bad edit followed by /cmd reload therefore hides every listed
            // command until the file is fixed.
            allowedForNonOp = new HashSet<>();

            e.printStackTrace();
        }
    }

    private static void save() {
        // Copying through a TreeSet sorts the names, so {tp, gamemode} is saved as ["gamemode",
        // "tp"] and the file order stays stable.
        Data data = new Data(new TreeSet<>(allowedForNonOp).stream().toList());

        try {
            Files.writeString(JsonConfig.getCommandsFile(), GSON.toJson(data), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static boolean addCommand(String commandName) {
        // The copy is swapped in and saved only if the add changed it, so a duplicate leaves both
        // the set and the file untouched.
        Set<String> updated = new HashSet<>(allowedForNonOp);

        boolean added = updated.add(commandName);

        if (added) {
            allowedForNonOp = updated;

            save();
        }

        return added;
    }

    public static boolean removeCommand(String commandName) {
        Set<String> updated = new HashSet<>(allowedForNonOp);

        boolean removed = updated.remove(commandName);

        if (removed) {
            allowedForNonOp = updated;

            save();
        }

        return removed;
    }

    public static Set<String> getAllowedForNonOp() {
        return Set.copyOf(allowedForNonOp);
    }


    public static void syncVisibilityToPlayer(class_3222 player) {
        // isOp is computed for each player at send time. Everyone receives the same list, but the
        // flag differs per player.
        boolean isOp = player.method_5687(2);

        ServerPlayNetworking.send(player, new SyncVisibilityPayload(isOp, List.copyOf(allowedForNonOp)));
    }

    public static void syncVisibilityToAll(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            syncVisibilityToPlayer(player);
        }
    }

    public static void onOpStatusChange(class_3222 player) {
        if (player == null) return;

        syncVisibilityToPlayer(player);
    }

    /**
     * Rereads the file and then resends to everyone. refresh below resends without reading the
     * file.
     */
    public static void reload(MinecraftServer server) {
        load();

        syncVisibilityToAll(server);
    }

    public static void refresh(MinecraftServer server) {
        syncVisibilityToAll(server);
    }
}
