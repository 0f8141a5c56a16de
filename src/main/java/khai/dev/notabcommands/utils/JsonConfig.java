/*
 * Makes sure the mod's JSON config file exists under the working directory's config folder, then
 * gives its path to callers.
 */
package khai.dev.notabcommands.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import khai.dev.notabcommands.NoTabCommandsCommon;

// The config file in the server's game folder, created with an empty list when missing
public class JsonConfig {
    private static final Path COMMANDS_FILE = Path.of("config", NoTabCommandsCommon.MOD_ID + ".json");


    private JsonConfig() {}


    public static Path getCommandsFile() {
        try {
            Files.createDirectories(COMMANDS_FILE.getParent());

            // An existing file is never rewritten here, so edits to it survive repeated calls.
            if (Files.notExists(COMMANDS_FILE)) {
                Files.writeString(COMMANDS_FILE, "{\"allowed\": []}", StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Errors are only printed, and the path is returned even if the file could not be
            // made.
            e.printStackTrace();
        }

        return COMMANDS_FILE;
    }
}
