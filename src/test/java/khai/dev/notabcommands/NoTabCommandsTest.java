/*
 * Starts the stub server once on a daemon thread and feeds it console lines through a pipe into
 * System.in. Each test then checks what the server prints to the captured System.out and what ends
 * up in the config file. Later tests rely on the players, operators and allowed commands that
 * earlier ones set up, so the numbered order must be kept.
 */
package khai.dev.notabcommands;

import static java.nio.charset.StandardCharsets.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.loader.impl.launch.knot.*;

import org.junit.jupiter.api.*;

// Drives the server's console as a user would, in target/server; the tests share one server, in order
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NoTabCommandsTest {
    private static final Path CONFIG = Path.of("config", "notabcommands.json");
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static final PipedOutputStream CONSOLE = new PipedOutputStream();
    /**
     * An assertion failing here is thrown on the server thread, so it does not fail any test by
     * itself.
     */
    private static final Thread SERVER = new Thread(() -> assertDoesNotThrow(() -> KnotServer.main(null)));

    @BeforeAll
    static void start() throws Exception {
        // Gives the first test a fresh default file to check.
        Files.deleteIfExists(CONFIG);
        // Both streams are swapped before start because the server wraps System.in and prints
        // through System.out.
        System.setIn(new PipedInputStream(CONSOLE));
        System.setOut(new PrintStream(OUTPUT, true, UTF_8));
        // Daemon, since the console loop never sees the end of its input and would otherwise keep
        // the JVM running.
        SERVER.setDaemon(true);
        SERVER.start();
    }

    // What the server prints for the lines, once it has read them all and waits for more
    private static List<String> console(String... lines) throws Exception {
        OUTPUT.reset();
        CONSOLE.write((String.join("\n", lines) + "\n").getBytes(UTF_8));
        CONSOLE.flush();
        // A PipedInputStream read sits in TIMED_WAITING while it waits for data, so that state
        // together with no bytes left means every line has been handled.
        do Thread.sleep(5); while (System.in.available() > 0 || SERVER.getState() != Thread.State.TIMED_WAITING);
        return OUTPUT.toString(UTF_8).lines().toList();
    }

    /**
     * The line the networking stub prints for a sync payload; allowed is the comma-separated
     * inside of the list, empty when nothing is allowed.
     */
    private static String packet(String name, boolean isOp, String allowed) {
        return "[packet to " + name + "] notabcommands:sync_visibility SyncVisibilityPayload[isOp=" + isOp + ", allowed=[" + allowed + "]]";
    }

    @Test @Order(1)
    void startRegistersCmdAndCreatesTheConfig() throws Exception {
        assertEquals(List.of("[Server] [▶] Visible commands: (0)"), console("cmd list"));
        assertEquals("{\"allowed\": []}", Files.readString(CONFIG));
    }

    @Test @Order(2)
    void joinGetsItsPayload() throws Exception {
        assertEquals(List.of(packet("Alex", false, "")), console("join Alex"));
    }

    @Test @Order(3)
    void onlyOperatorsSeeCmd() throws Exception {
        // A non-operator cannot run cmd and gets no completion for c, as if the command did not
        // exist.
        assertEquals(List.of("[error] Unknown or incomplete command: cmd list", "[suggestions] []"), console("Alex: cmd list", "Alex? c"));
        assertEquals(List.of("[suggestions] [cmd]"), console("op Alex", "Alex? c"));
    }

    @Test @Order(4)
    void addSavesSortedAndResendsToAll() throws Exception {
        console("join Steve", "op Steve", "join Bob");
        // The resend reaches every online player before any feedback, and the other operator also
        // sees Alex's message tagged with Alex's name.
        assertEquals(List.of(packet("Alex", true, "home"), packet("Steve", true, "home"), packet("Bob", false, "home"),
                "[to Alex] [▶] home added to visible commands", "[to Steve] [Alex: [▶] home added to visible commands]"), console("Alex: cmd add home"));
        assertTrue(console("Alex: cmd add spawn", "Alex: cmd add home").contains("[to Alex] [▶] home is already visible"));
        assertEquals("{\n  \"allowed\": [\n    \"home\",\n    \"spawn\"\n  ]\n}", Files.readString(CONFIG));
    }

    @Test @Order(5)
    void removeSuggestsTheListed() throws Exception {
        // The trailing space makes the last word empty, so every allowed command is offered.
        assertEquals(List.of("[suggestions] [home, spawn]"), console("Alex? cmd remove "));
        assertTrue(console("Alex: cmd remove spawn").contains("[to Alex] [▶] spawn removed from visible commands"));
        assertTrue(console("Alex: cmd remove spawn").contains("[to Alex] [▶] spawn is not in visible commands"));
    }

    @Test @Order(6)
    void listCountsAndNames() throws Exception {
        assertEquals(List.of("[Server] [▶] Visible commands: (1) home"), console("cmd list"));
    }

    @Test @Order(7)
    void reloadReadsTheEditedFile() throws Exception {
        Files.writeString(CONFIG, "{");
        assertTrue(console("cmd reload").contains("[Server] [▶] Config reloaded"));
        Files.writeString(CONFIG, "{\"allowed\": [\"spawn\"]}");
        assertEquals(List.of(packet("Alex", true, "spawn"), packet("Steve", true, "spawn"), packet("Bob", false, "spawn"),
                "[Server] [▶] Config reloaded"), console("cmd reload"));
    }
}
