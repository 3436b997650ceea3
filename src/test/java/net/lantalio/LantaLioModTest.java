package net.lantalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.matthewperiut.retrocommands.util.SharedCommandSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.lantalio.command.CapeCommand;
import net.lantalio.command.SkinCommand;
import net.lantalio.storage.CapeStorage;
import net.modificationstation.stationapi.api.event.mod.InitEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LantaLioModTest {
    @TempDir
    static Path dir;

    /** Starts the game as the README does, types the lines and returns all it printed. */
    private static String start(String... lines) throws Exception {
        String classpath = "target/classes" + File.pathSeparator + Files.readString(Path.of("target/classpath")).trim();
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-cp", classpath, "stubs.loader.Main").redirectErrorStream(true).start();
        game.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        game.getOutputStream().close();
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    private static String png(String name) throws IOException {
        File file = dir.resolve(name).toFile();
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file.toURI().toString();
    }

    @Test
    void startRegistersCommandsAndLogsNamespace() throws Exception {
        String out = start();
        assertTrue(out.contains("Registered /skin and /cape commands"), out);
        assertTrue(out.contains("INFO lantalio - lantalio"), out);
    }

    @Test
    void skinSet() throws Exception {
        String out = start("/skin set " + png("skin.png"));
        assertTrue(out.contains("§aSkin applied successfully!"), out);
        assertTrue(out.contains("Processing image 64x32"), out);
    }

    @Test
    void capeSetThenRemove() throws Exception {
        String out = start("/cape set " + png("cape.png"), "/cape remove");
        assertTrue(out.contains("§aCape applied successfully!\n§aCape removed successfully!"), out);
        assertTrue(out.contains("Processing cape image 64x32"), out);
    }

    @Test
    void manuals() throws Exception {
        String out = start("/help skin", "/help cape");
        assertTrue(out.contains("Usage: /skin set <url>\nUsage: /cape set <url> - Sets a custom cape\n"
                + "       /cape remove - Removes custom cape\n"), out);
    }

    @Test
    void usageForTooFewArgumentsOrAnUnknownAction() throws Exception {
        String out = start("/skin", "/skin get x", "/cape", "/cape set", "/cape fly");
        assertTrue(out.contains("Usage: /skin set <url>\nUsage: /skin set <url>\nUsage: /cape set <url> or /cape remove\n"
                + "Usage: /cape set <url>\nUsage: /cape set <url> or /cape remove\n"), out);
    }

    @Test
    void malformedUrlIsReported() throws Exception {
        String out = start("/skin set nonsense", "/cape set nonsense");
        assertTrue(out.contains("§cError: no protocol: nonsense\n§cError: no protocol: nonsense\n"), out);
    }

    @Test
    void commandsNeedAPlayer() {
        List<String> said = new ArrayList<>();
        SharedCommandSource console = new SharedCommandSource(null) {
            @Override
            public void sendFeedback(String message) {
                said.add(message);
            }
        };
        new SkinCommand().command(console, new String[] {"skin", "set", "file:/skin.png"});
        new CapeCommand().command(console, new String[] {"cape", "remove"});
        String refused = "This command can only be used by players.";
        assertEquals(List.of(refused, refused), said);
    }

    @Test
    void capeStorageKeepsTheLatestUrlPerId() {
        CapeStorage.setCapeUrl(7, "file:/a.png");
        CapeStorage.setCapeUrl(7, "file:/b.png");
        CapeStorage.removeCape(8);
        assertEquals("file:/b.png", CapeStorage.getCapeUrl(7));
    }

    @Test
    void initGoesOnWithoutTheCommandLibrary() throws Exception {
        ClassLoader withoutCommands = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("com.matthewperiut.") || name.startsWith("net.lantalio.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        Class<?> mod = new URLClassLoader(new URL[] {Path.of("target/classes").toUri().toURL()}, withoutCommands)
                .loadClass(LantaLioMod.class.getName());
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            mod.getMethod("onInit", InitEvent.class).invoke(mod.getConstructor().newInstance(), new InitEvent());
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("LantaLio mod initialized!"), log.toString());
        assertTrue(log.toString().contains("WARN Skin Changer - RetroCommands not found! /skin command disabled."));
        assertFalse(log.toString().contains("Registered"));
    }
}
