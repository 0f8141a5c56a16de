/*
 * Builds the chat text for /cmd. Plain message strings share PREFIX, and colored components are
 * built for success, error and the list. broadcastToOps sends a change notice to the issuer and to
 * every other online player that passes the method_5687(2) check.
 */
package khai.dev.notabcommands.utils;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public class Logs {
    /**
     * The colors are 24-bit RGB values passed to method_36139. ULTRAWHITE highlights the variable
     * parts, such as the count and the names, against WHITE body text.
     */
    public static final int WHITE = 0x9EADB9;
    public static final int GRAY = 0xAAAAAA;
    public static final int RED = 0xFA4B4B;
    public static final int ULTRAWHITE = 0xFFFFFF;

    private static final String PREFIX = "[▶] ";

    public static final String CMD_RELOAD = PREFIX + "Config reloaded";


    public static String cmdAdded(String command) {
        return PREFIX + command + " added to visible commands";
    }

    public static String cmdAlreadyIn(String command) {
        return PREFIX + command + " is already visible";
    }

    public static String cmdRemoved(String command) {
        return PREFIX + command + " removed from visible commands";
    }

    public static String cmdNotIn(String command) {
        return PREFIX + command + " is not in visible commands";
    }

    /**
     * With an empty list there is no trailing space or names, so a count of 0 gives "[▶] Visible
     * commands: (0)". A list of ["gamemode", "tp"] gives "[▶] Visible commands: (2) gamemode, tp".
     */
    public static class_5250 cmdList(int count, List<String> commands) {
        if (commands.isEmpty()) {
            return class_2561.method_43470(PREFIX + "Visible commands: (")
                    .method_27694(s -> s.method_36139(WHITE))
                    .method_10852(class_2561.method_43470(String.valueOf(count))
                            .method_27694(s -> s.method_36139(ULTRAWHITE)))
                    .method_10852(class_2561.method_43470(")")
                            .method_27694(s -> s.method_36139(WHITE)));
        } else {
            return class_2561.method_43470(PREFIX + "Visible commands: (")
                    .method_27694(s -> s.method_36139(WHITE))
                    .method_10852(class_2561.method_43470(String.valueOf(count))
                            .method_27694(s -> s.method_36139(ULTRAWHITE)))
                    .method_10852(class_2561.method_43470(") ")
                            .method_27694(s -> s.method_36139(WHITE)))
                    .method_10852(class_2561.method_43470(String.join(", ", commands))
                            .method_27694(s -> s.method_36139(ULTRAWHITE)));
        }
    }

    public static class_5250 success(String message) {
        return class_2561.method_43470(message)
                .method_27694(s -> s.method_36139(WHITE));
    }

    public static class_5250 error(String message) {
        return class_2561.method_43470(message)
                .method_27694(s -> s.method_36139(RED));
    }

    public static void broadcastToOps(class_2168 source, String message) {
        class_3222 target;

        // When method_43737 is false, the source only gets the success line back and no operator
        // is notified.
        if (!source.method_43737()) {
            source.method_9226(() -> success(message), false);
            return;
        }

        // If method_9207 throws CommandSyntaxException, the method returns without sending
        // anything to anyone.
        try {
            target = source.method_9207();
        } catch (CommandSyntaxException e) {
            return;
        }

        String targetName = target.method_5477().getString();

        if (source.method_9211() == null) return;

        List<class_3222> players = source.method_9211().method_3760().method_14571();

        // Players failing method_5687(2) are skipped.
        for (class_3222 op : players) {
            if (!op.method_5687(2)) continue;

            // The check is an identity comparison. The issuer gets the unwrapped success text,
            // while other operators get the bracketed form, e.g. "[Name: [▶] Config reloaded]",
            // styled GRAY and WHITE with method_10978(true).
            if (op == target) {
                op.method_7353(Logs.success(message), false);
                continue;
            }

            class_5250 adminMessage = class_2561.method_43470("[" + targetName + ": ")
                    .method_27694(s -> s.method_36139(GRAY).method_10978(true))
                    .method_10852(class_2561.method_43470(message)
                            .method_27694(s -> s.method_36139(WHITE).method_10978(true)))
                    .method_10852(class_2561.method_43470("]")
                            .method_27694(s -> s.method_36139(GRAY).method_10978(true)));

            op.method_7353(adminMessage, false);
        }
    }
}
