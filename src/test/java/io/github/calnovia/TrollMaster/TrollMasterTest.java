/*
 * Runs the plugin in StandInServer with players Steve and Alex: each test gets a fresh server,
 * sends command lines as the console or a player, advances ticks and checks the captured console
 * text. A local HTTP server, reached through the trollmaster.update-url property, answers every
 * update check with latest; the update test restores both in a finally block.
 */
package io.github.calnovia.TrollMaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;

class TrollMasterTest {
    /**
     * Every plugin reply to the console is expected to begin with this tag.
     */
    private static final String PREFIX = "\u00A78[\u00A76TrollMaster\u00A78] ";
    /**
     * Subcommands that take a player name, each checked without permission, without a name and
     * with an offline name.
     */
    private static final String[] TARGETED = {"clear", "confuse", "drunk", "fatigue", "gene", "levitation", "poison",
            "raid", "villager", "zombie", "bells", "creeper"};
    private static final File CONFIG = new File("target/test-plugins/TrollMaster/config.yml");
    private static HttpServer updates;
    private static String updateUrl;
    /**
     * Reply body of the local update server; the tests expect 1.0 to equal the plugin's version.
     */
    private static String latest = "1.0";
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeAll
    static void startUpdateServer() throws Exception {
        updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Reads latest on each request, so a test changes the reply by assigning it.
        updates.createContext("/", exchange -> {
            byte[] body = latest.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        updates.start();
        updateUrl = "http://127.0.0.1:" + updates.getAddress().getPort() + "/?resource=";
        // UpdateChecker reads this property on every check, so it must be set before the first
        // enable.
        System.setProperty("trollmaster.update-url", updateUrl);
    }

    @AfterAll
    static void stopUpdateServer() {
        updates.stop(0);
    }

    @BeforeEach
    void enable() throws Exception {
        CONFIG.delete();
        server = new StandInServer(CONFIG.getParentFile().getParentFile(), new PrintStream(console, true, "UTF-8"), "Steve", "Alex");
        server.enable(getClass().getClassLoader());
    }

    private String output() throws Exception {
        String output = console.toString("UTF-8");
        console.reset();
        return output;
    }

    private String run(CommandSender sender, String line) throws Exception {
        console.reset();
        server.command(sender, line);
        return output();
    }

    private String console(String line) throws Exception {
        return run(Bukkit.getConsoleSender(), line);
    }

    /**
     * Runs the given number of ticks and counts how often sound appears in what they printed.
     */
    private int heard(int ticks, String sound) throws Exception {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        // Quoting keeps brackets literal, and limit -1 keeps trailing empty pieces, so "aSbS"
        // split on S gives three pieces and a count of 2.
        return output().split(Pattern.quote(sound), -1).length - 1;
    }

    @Test
    void enableWritesConfigAndChecksForUpdatesAndDisableSaysOffline() throws Exception {
        String output = output();
        assertTrue(CONFIG.isFile());
        assertTrue(output.contains("Troll Master is now online"));
        assertTrue(output.contains("Troll Master is up to date"));
        server.disable();
        assertTrue(output().contains("Troll Master is now offline"));
    }

    @Test
    void helpListsTheSubcommands() throws Exception {
        assertTrue(console("troll").contains("/troll creeper <player>"));
        assertTrue(console("/troll help").contains("/troll gene <player>"));
        assertTrue(console("troll help x").startsWith(PREFIX + "\u00A7cInvalid command"));
    }

    @Test
    void effectsLandOnTheTargetAndClearRemovesThem() throws Exception {
        String[][] effects = {
            {"confuse", "CONFUSION 600"},
            {"drunk", "SLOW 600", "BLINDNESS 600"},
            {"fatigue", "SLOW_DIGGING 600"},
            {"levitation", "LEVITATION 100"},
            {"poison", "POISON 300", "HUNGER 300"},
            {"raid", "BAD_OMEN 600"}};
        for (String[] row : effects) {
            String output = console("troll " + row[0] + " Alex");
            // Counting the pieces also proves that no effect beyond the listed ones was added.
            assertEquals(row.length - 1, output.split("effect added").length - 1, row[0]);
            for (int i = 1; i < row.length; i++) {
                assertTrue(output.contains("[Alex] effect added: " + row[i] + " ticks, amplifier 1\n"), row[0]);
            }
        }
        String gene = console("troll gene Alex");
        assertTrue(gene.contains("[Alex] fire ticks: 20\n") && gene.contains("[Alex] teleported to y 84.0\n"));
        assertTrue(console("troll clear Alex").contains("[Alex] fire ticks: 0\n"));
        assertTrue(Bukkit.getPlayerExact("Alex").getActivePotionEffects().isEmpty());
    }

    @Test
    void soundsRepeatEveryTwentyTicksAndTheCreeperEveryHundredUntilClearedOrGone() throws Exception {
        String[][] sounds = {{"villager", "ENTITY_VILLAGER_AMBIENT"}, {"zombie", "ENTITY_ZOMBIE_AMBIENT"}, {"bells", "BLOCK_BELL_USE"}};
        for (String[] row : sounds) {
            // Earlier sound tasks keep running, so each check matches only this row's sound name.
            console("troll " + row[0] + " Alex");
            // Heard on the first tick, silent for 19, then heard again: a period of 20 ticks.
            assertEquals(1, heard(1, "[Alex] hears " + row[1]), row[0]);
            assertEquals(0, heard(19, row[1]), row[0]);
            assertEquals(1, heard(1, row[1]), row[0]);
        }
        console("troll creeper Steve");
        // One play within 100 ticks and another on tick 101 gives a period of 100.
        assertEquals(1, heard(100, "[Steve] hears ENTITY_CREEPER_PRIMED"));
        assertEquals(1, heard(1, "ENTITY_CREEPER_PRIMED"));
        // Clearing Alex and removing Steve, which makes his isOnline false, must stop every sound,
        // including the creeper aimed at an offline player.
        console("troll clear Alex");
        server.players.remove("Steve");
        assertEquals(0, heard(100, "hears"));
    }

    @Test
    void refusesWithoutPermissionNameOrOnlinePlayerAndUnknownSubcommands() throws Exception {
        assertTrue(run(Bukkit.getPlayerExact("Steve"), "troll help").contains("You dont have permission"));
        for (String name : TARGETED) {
            // Exact equality means the refusal is the only output, so no effect was applied.
            assertEquals("[Steve] message: " + PREFIX + "\u00A7cYou dont have permission to execute this command\n",
                    run(Bukkit.getPlayerExact("Steve"), "troll " + name + " Alex"), name);
            assertEquals(PREFIX + "\u00A7cNot enough arguments, add a player name\n", console("troll " + name), name);
            assertEquals(PREFIX + "\u00A74The player Bob\u00A74 is not online!\n", console("troll " + name + " Bob"), name);
        }
        assertTrue(console("troll foo").startsWith(PREFIX + "\u00A7cInvalid Command, Try /troll help"));
        assertEquals(0, heard(100, "hears"));
    }

    @Test
    void tabCompletesSubcommandsThenOnlinePlayers() throws Exception {
        assertEquals("[drunk]\n", console("troll dr\t"));
        assertEquals("[Alex, Steve]\n", console("troll drunk \t"));
        assertEquals("[Steve]\n", console("troll drunk st\t"));
    }

    @Test
    void updateCheckComparesTheNewestVersionWithTheOwn() throws Exception {
        UpdateChecker checker = new UpdateChecker(JavaPlugin.getPlugin(Main.class), 71127);
        assertFalse(checker.checkForUpdates());
        latest = "9.9";
        try {
            assertTrue(checker.checkForUpdates());
            enable();
            assertTrue(output().contains("Troll Master is outdated"));
            System.setProperty("trollmaster.update-url", "http://127.0.0.1:1/");
            enable();
            assertTrue(output().contains("Could not check for updates!"));
        } finally {
            latest = "1.0";
            System.setProperty("trollmaster.update-url", updateUrl);
        }
    }
}
