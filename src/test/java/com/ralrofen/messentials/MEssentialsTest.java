/*
 * Drives the plugin end to end: each test gets a fresh StandInServer rooted in a temporary folder,
 * feeds it text lines through run, and compares all that was printed, exactly or by regular
 * expression. A line that gives a player's name and then a slash command goes to the plugin's
 * executors. Lines such as join, perm, give, set, move and look act on the server directly, and
 * look prints a player's state so that effects can be checked after the messages.
 */
package com.ralrofen.messentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Loads the plugin from its plugin.yml on the stand-in server, as a server does, and drives it with
 * the lines a server reads: Ann is an operator, Bob has no permission.
 */
public class MEssentialsTest {

    /**
     * Replies to the player who ran a command begin with this, but messages to a target and the
     * replies of tp, spawn, mhelp, kill on another player and the link commands come without it.
     */
    private static final String PREFIX = "§8[§cMEssentials§8] ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects every line the server prints, for players and the console alike; run empties it
     * before each batch.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(folder.getRoot(), new File("target/classes"), new PrintStream(printed, true, "UTF-8"));
        // Joining comes first because op and perm act only on online players; otherwise they print
        // a Cannot run line.
        run("join Ann", "op Ann", "join Bob");
    }

    /**
     * Runs the lines and returns what the server printed for them.
     */
    private String run(String... lines) {
        printed.reset();
        for (String line : lines) {
            server.run(line);
        }
        // Decoded as UTF-8 to match the PrintStream built in start, so the § character compares
        // equal to the expected literals.
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void startWritesTheConfigAndReadsItsEditsOnTheNextStart() throws Exception {
        // Written by saveDefaultConfig during the start that ran before this test.
        Path config = folder.getRoot().toPath().resolve("plugins/MEssentials/config.yml");
        String written = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // If the default day text changes, replace finds nothing, the file stays as written and
        // the assertion below fails.
        Files.write(config, written.replace("day: '&7The time has been set to &cday&7!'", "day: 'Good morning'").getBytes(StandardCharsets.UTF_8));
        // A second start on the same folder builds a new server and plugin that join Ann and Bob
        // again; saveDefaultConfig finds the edited file and keeps it.
        start();
        assertEquals("[Ann] " + PREFIX + "Good morning\n", run("Ann /day"));
    }

    /**
     * Ann runs the game mode command for herself, then for Bob.
     */
    private void assertModeForSelfAndTarget(String command, String mode) {
        // Replies name the mode in lower case, for example CREATIVE becomes creative, while look
        // prints the enum name.
        String name = mode.toLowerCase();
        assertEquals("[Ann] " + PREFIX + "§7Your gamemode has been set to §c" + name + "§7!\n"
                + "[Ann] " + PREFIX + "§7You set §cBob§7's gamemode to §c" + name + "§7!\n"
                + "[Bob] §7Your gamemode has been updated!\n", run("Ann /" + command, "Ann /" + command + " Bob"));
        // look prints one line per player, so one match checks both; .* skips the other fields.
        assertTrue(run("look Ann", "look Bob").matches("Ann: mode=" + mode + " .*\nBob: mode=" + mode + " .*\n"));
    }

    @Test
    public void adventureModeForSelfAndTarget() {
        assertModeForSelfAndTarget("gma", "ADVENTURE");
    }

    @Test
    public void creativeModeForSelfAndTarget() {
        assertModeForSelfAndTarget("gmc", "CREATIVE");
    }

    @Test
    public void survivalModeForSelfAndTarget() {
        // Both players start in SURVIVAL, so they are first moved to creative; otherwise /gms
        // would give the already-in-that-gamemode reply.
        run("Ann /gmc", "Ann /gmc Bob");
        assertModeForSelfAndTarget("gms", "SURVIVAL");
    }

    @Test
    public void spectatorModeForSelfAndTarget() {
        assertModeForSelfAndTarget("gmspec", "SPECTATOR");
    }

    @Test
    public void clearInventoryForSelfAndTarget() {
        // Items are given first so that inventory=[] proves the lists were emptied.
        run("give Ann dirt", "give Bob stone");
        assertEquals("[Ann] " + PREFIX + "§7Your inventory has been cleared!\n"
                + "[Ann] " + PREFIX + "§7You cleared §cBob§7's inventory!\n"
                + "[Bob] §7Your inventory has been cleared!\n", run("Ann /ci", "Ann /ci Bob"));
        assertTrue(run("look Ann", "look Bob").matches("Ann: .* inventory=\\[\\] .*\nBob: .* inventory=\\[\\] .*\n"));
    }

    @Test
    public void daySetsTheWorldTo1000() {
        assertEquals("[Ann] " + PREFIX + "§7The time has been set to §cday§7!\n", run("Ann /day"));
        // time is the last field look prints, hence endsWith.
        assertTrue(run("look Ann").endsWith(" time=1000\n"));
    }

    @Test
    public void nightSetsTheWorldTo13000() {
        assertEquals("[Ann] " + PREFIX + "§7The time has been set to §cnight§7!\n", run("Ann /night"));
        assertTrue(run("look Ann").endsWith(" time=13000\n"));
    }

    @Test
    public void feedFillsHungerForSelfAndTarget() {
        // Start below the full level so that food=20 shows the command's effect.
        run("set Ann food 3", "set Bob food 4");
        assertEquals("[Ann] " + PREFIX + "§7You have been fed!\n"
                + "[Ann] " + PREFIX + "§7You fed §cBob§7!\n"
                + "[Bob] §7You have been fed!\n", run("Ann /feed", "Ann /feed Bob"));
        assertTrue(run("look Ann", "look Bob").matches("Ann: .* food=20 .*\nBob: .* food=20 .*\n"));
    }

    @Test
    public void flyTogglesForSelfAndTarget() {
        // Turning fly on or off for Bob sends Bob nothing; the second pair of calls flips both
        // flags back.
        assertEquals("[Ann] " + PREFIX + "§7Fly has been §aenabled§7!\n"
                + "[Ann] " + PREFIX + "§7Fly has been §aenabled §7for §cBob§7!\n", run("Ann /fly", "Ann /fly Bob"));
        assertTrue(run("look Ann", "look Bob").matches("Ann: .* fly=true .*\nBob: .* fly=true .*\n"));
        assertEquals("[Ann] " + PREFIX + "§7Fly has been §cdisabled§7!\n"
                + "[Ann] " + PREFIX + "§7Fly has been §cdisabled §7for §cBob§7!\n", run("Ann /fly", "Ann /fly Bob"));
        assertTrue(run("look Ann", "look Bob").matches("Ann: .* fly=false .*\nBob: .* fly=false .*\n"));
    }

    @Test
    public void healSetsHealthTo20ForSelfAndTarget() {
        run("set Ann health 3", "set Bob health 4");
        assertEquals("[Ann] " + PREFIX + "§7You have been healed!\n"
                + "[Ann] " + PREFIX + "§7You healed §cBob§7!\n"
                + "[Bob] §7You have been healed!\n", run("Ann /heal", "Ann /heal Bob"));
        assertTrue(run("look Ann", "look Bob").matches("Ann: .* health=20.0 .*\nBob: .* health=20.0 .*\n"));
    }

    @Test
    public void killForTargetAndSelf() {
        // Killing another player tells the victim too; both players end at health 0.0.
        assertEquals("[Ann] §7You killed §cBob§7!\n"
                + "[Bob] §7You were killed by §cAnn§7!\n"
                + "[Ann] " + PREFIX + "§7You killed yourself!\n", run("Ann /kill Bob", "Ann /kill"));
        assertTrue(run("look Ann", "look Bob").matches("Ann: .* health=0.0 .*\nBob: .* health=0.0 .*\n"));
    }

    @Test
    public void helpHasTwoPagesEachWithItsOwnNode() {
        // A page is a header with its number out of 2, exactly eight lines starting with §c, then
        // the header again; String.format fills both %d with the page number.
        String page = "\\[Bob] §8§m-+§8\\[§cHelp %d§7/§c2§8]§8§m-+\n(\\[Bob] §c[^\n]+\n){8}\\[Bob] §8§m-+§8\\[§cHelp %d§7/§c2§8]§8§m-+\n";
        run("perm Bob mess.help1");
        assertTrue(run("Bob /mhelp").matches(String.format(page, 1, 1)));
        // With only mess.help1, page 2 is refused, so each page checks its own node.
        assertEquals("[Bob] §cYou do not have permission to do that!\n", run("Bob /mhelp 2"));
        run("perm Bob mess.help2");
        assertTrue(run("Bob /mhelp 2").matches(String.format(page, 2, 2)));
    }

    @Test
    public void spawnGoesToTheWorldSpawn() {
        run("move Ann 5 70 -5");
        assertEquals("[Ann] §7You have been teleported to spawn!\n", run("Ann /spawn"));
        assertTrue(run("look Ann").contains(" at=0.0,64.0,0.0 "));
    }

    @Test
    public void tpToAPlayerAndOnePlayerToAnother() {
        // The second command names players in lower case: the lookup ignores case, yet the reply
        // uses the names as they joined, Bob and Cy.
        run("join Cy", "move Bob 5 70 -5", "move Cy 9 80 9");
        assertEquals("[Ann] §7You teleported to §cBob§7!\n"
                + "[Ann] §7You teleported §cBob §7to §cCy§7!\n", run("Ann /tp Bob", "Ann /tp bob cy"));
        assertTrue(run("look Ann", "look Bob").matches("Ann: .* at=5.0,70.0,-5.0 .*\nBob: .* at=9.0,80.0,9.0 .*\n"));
    }

    @Test
    public void linkCommandsShowTheConfiguredTexts() {
        assertEquals("[Ann] §7Discord: §c<your Discord invite>\n"
                + "[Ann] §7TeamSpeak: §c<your TeamSpeak address>\n"
                + "[Ann] §7Store: §c<your store address>\n"
                + "[Ann] §7Twitter: §c<your Twitter page>\n", run("Ann /discord", "Ann /teamspeak", "Ann /store", "Ann /twitter"));
        // Ann holds no node, and hasPermission here reads only added nodes, so her replies above
        // rest on her op flag; Bob with mess.ts alone gets TeamSpeak but not Discord.
        run("perm Bob mess.ts");
        assertEquals("[Bob] §7TeamSpeak: §c<your TeamSpeak address>\n"
                + "[Bob] §cYou do not have permission to do that!\n", run("Bob /teamspeak", "Bob /discord"));
    }

    @Test
    public void chatUsesTheConfiguredFormatAndKeepsPercentAndAmpersandAsTyped() {
        // The message goes into the format as an argument, so its % is not read as a format code
        // and its & is not turned into a colour.
        assertEquals("§7Ann §8> §f100% &cred\n", run("say Ann 100% &cred"));
    }

    @Test
    public void developersGetTheVersionLineOnJoinAndOthersNothing() {
        // The version line comes before devplayerone joined because the server calls join handlers
        // before printing that line; Cy gets no line.
        assertEquals("[devplayerone] §7This server is running §cMEssentials §7version §c1.1.0 §8(§7Up to date!§8)\n"
                + "devplayerone joined\nCy joined\n", run("join devplayerone", "join Cy"));
    }

    @Test
    public void whitelistKicksOthersWithTheConfiguredTextOnlyWhileOn() {
        // The kick text is the plugin's, in colour, not the server's own, which lacks the §c.
        assertEquals("Cy was kicked: §cYou are not whitelisted on this server!\n", run("whitelist on", "join Cy"));
        assertEquals("Cy joined\nDee joined\n", run("whitelist add Cy", "join Cy", "whitelist off", "join Dee"));
        // Eve is whitelisted but banned, and the ban kick keeps the server's text unchanged.
        assertEquals("Eve was kicked: You are banned from this server\n", run("whitelist on", "whitelist add Eve", "ban Eve", "join Eve"));
    }

    @Test
    public void withoutItsNodeACommandChangesNothing() {
        String noPermission = "[Bob] §cYou do not have permission to do that!\n";
        assertEquals(noPermission + noPermission, run("Bob /gmc", "Bob /heal Ann"));
        // Without its node, /kill prints nothing at all.
        assertEquals("", run("Bob /kill Ann"));
        run("perm Bob mess.gmc");
        // mess.gmc lets Bob change his own mode but not Ann's, so targeting another player needs a
        // further node.
        assertEquals("[Bob] " + PREFIX + "§7Your gamemode has been set to §ccreative§7!\n" + noPermission, run("Bob /gmc", "Bob /gmc Ann"));
        // Ann's mode and health are unchanged, so the refused commands had no effect.
        assertTrue(run("look Ann").matches("Ann: mode=SURVIVAL health=20.0 .*\n"));
    }

    @Test
    public void tooManyArgumentsGetTheUsageText() {
        assertEquals("[Ann] §cIncorrect Usage! §7/gmc (target)\n"
                + "[Ann] §cIncorrect Usage! §7/gma (target)\n"
                + "[Ann] §cIncorrect Usage! §7/fly (target)\n", run("Ann /gmc Bob x", "Ann /gma Bob x", "Ann /fly Bob x"));
        // Unlike the commands above, kill and tp given extra words print nothing.
        assertEquals("", run("Ann /kill Bob x", "Ann /tp Bob Ann x"));
    }

    @Test
    public void aPlayerAlreadyInTheModeIsLeftAlone() {
        assertEquals("[Ann] " + PREFIX + "§7You are already in that gamemode!\n"
                + "[Ann] " + PREFIX + "§cBob §7is already in that gamemode!\n", run("Ann /gms", "Ann /gms Bob"));
    }

    @Test
    public void tpRefusesUnknownPlayersAndOneself() {
        run("move Bob 5 70 -5");
        // /tp Zed Yan reports each missing name on its own line; /tp Ann ann is refused too, as
        // names are compared ignoring case.
        assertEquals("[Ann] §cPlayer §7Zed §cwas not found!\n"
                + "[Ann] §cPlayer §7Zed §cwas not found!\n"
                + "[Ann] §cPlayer §7Yan §cwas not found!\n"
                + "[Ann] §cYou cannot teleport to yourself!\n"
                + "[Ann] §cYou cannot teleport to yourself!\n", run("Ann /tp Zed", "Ann /tp Zed Yan", "Ann /tp Ann", "Ann /tp Ann ann"));
        assertTrue(run("look Ann").contains(" at=0.0,64.0,0.0 "));
        // Naming oneself as the one to move, with another destination, is allowed.
        assertEquals("[Ann] §7You teleported §cAnn §7to §cBob§7!\n", run("Ann /tp Ann Bob"));
    }

    @Test
    public void aTargetWhoIsNotOnlineIsReportedNotFound() {
        String notFound = "[Ann] §cPlayer §7Zed §cwas not found!\n";
        String[] commands = {"gma", "gmc", "gms", "gmspec", "ci", "feed", "fly", "heal", "kill"};
        for (String command : commands) {
            assertEquals(notFound, run("Ann /" + command + " Zed"));
        }
    }

    @Test
    public void theConsoleGetsNoReply() {
        // Lines starting with / run as the console, whose replies would print with a [console]
        // tag, so the empty result shows that none of these commands answer it and none threw.
        assertEquals("", run("/ci", "/gmc", "/gms", "/gma", "/gmspec", "/day", "/night", "/feed", "/fly", "/heal", "/kill", "/mhelp", "/spawn", "/tp Ann"));
    }
}
