// Stand-in for Fabric Loader's server launcher: runs fabric.mod.json's "main" entrypoints, then the server.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;

import net.fabricmc.api.*;
import net.minecraft.server.*;

public class KnotServer {
    public static void main(String[] args) throws Exception {
        try (Reader reader = new InputStreamReader(KnotServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Only main entrypoints run; Fabric Loader also runs server entrypoints on a server.
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }

        new MinecraftServer().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }
}
