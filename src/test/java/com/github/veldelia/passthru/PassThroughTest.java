/*
 * Drives the mod end to end through Main: start clears the game's shared key bindings and
 * OneConfig pages, captures stdout and starts the mod with a new temporary game folder, and run
 * feeds lines to Main and returns what they printed. Tests then check that text, the open screen,
 * PassThroughConfig's static fields and the passthrough.json the mod writes under dir/config. stop
 * restores stdout, closes any screen and leaves the world.
 */
package com.github.veldelia.passthru;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.polyfrost.oneconfig.config.Config;

import com.github.veldelia.passthru.config.PassThroughConfig;
import com.github.veldelia.passthru.gui.GuiPassthroughMenu;
import com.github.veldelia.passthru.gui.GuiWhitelistEditor;
import com.github.veldelia.passthru.integration.OneConfigIntegration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

/**
 * Each job of the mod, started and driven through the launcher's lines as a player types them.
 * Buttons are clicked where the 427x240 screens draw them.
 */
class PassThroughTest {
    /**
     * The single game instance, so every test works on the same screen, settings and player
     * fields.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    private final PrintStream stdout = System.out;
    /**
     * Collects all that is printed (chat, sounds, GUI text, screens and file changes); run resets
     * it, so each call sees only its own lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit makes a new folder for each test, so passthrough.json starts absent and the mod writes
     * its defaults.
     */
    @TempDir
    File dir;

    @BeforeEach
    void start() throws Exception {
        // The game is one per JVM, so what an earlier test registered is cleared first.
        mc.field_71474_y.keyBindings.clear();
        // The first test reads pages.get(0), which without this would be a page from an earlier
        // test.
        Config.pages.clear();
        System.setOut(new PrintStream(out, true));
        // The temporary folder becomes the game folder, so the mod's config lands under
        // dir/config, where configFile() looks.
        Main.start(dir, PassThroughMod.class.getName());
    }

    @AfterEach
    void stop() throws Exception {
        System.setOut(stdout);
        // Closing the screen runs its close handler now, so no screen carries over into the next
        // test.
        mc.func_147108_a(null);
        // Drops the player and world, so each test begins outside a world.
        Main.run("leave");
    }

    /** Runs the lines and gives what they printed. */
    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) Main.run(line);
        return out.toString("UTF-8");
    }

    private Path configFile() {
        return new File(dir, "config/passthrough.json").toPath();
    }

    private String saved() throws Exception {
        return new String(Files.readAllBytes(configFile()), StandardCharsets.UTF_8);
    }

    private void restartConfigWith(String json) throws Exception {
        Files.write(configFile(), json.getBytes(StandardCharsets.UTF_8));
        // Reloads PassThroughConfig's static fields from the file just written; init takes the
        // config folder, the file's parent.
        PassThroughConfig.init(configFile().toFile().getParentFile());
    }

    @Test
    void startWritesDefaultsAndRegistersKeyAndPage() throws Exception {
        // The defaults are written pretty-printed at a two-space indent, with masterEnabled first
        // and allowAttacking next.
        assertTrue(saved().contains("{\n  \"masterEnabled\": true,\n  \"allowAttacking\": true"));
        assertTrue(saved().contains("\"firstLaunch\": true"));
        assertEquals("Toggle PassThrough", mc.field_71474_y.keyBindings.get(0).func_151464_g());
        // Key code 0 is no key, so tests bind P themselves before pressing it.
        assertEquals(0, mc.field_71474_y.keyBindings.get(0).func_151463_i());
        assertTrue(Config.pages.get(0) instanceof OneConfigIntegration);
    }

    @Test
    void toggleKeyFlipsEnabledSavesAndSaysSo() throws Exception {
        // Bound directly, without the Controls screen, so Main's key line reaches the binding.
        mc.field_71474_y.keyBindings.get(0).func_151462_b(Keyboard.KEY_P);
        assertTrue(run("join", "key P").contains("[CHAT] [PassThrough] Disabled"));
        assertFalse(PassThroughConfig.isEnabled());
        assertTrue(saved().contains("\"masterEnabled\": false"));
    }

    @Test
    void toggleKeySaysNothingOutsideWorldOrWithNotificationsOff() throws Exception {
        mc.field_71474_y.keyBindings.get(0).func_151462_b(Keyboard.KEY_P);
        // Two presses in all: the first, outside a world, flips masterEnabled to false silently,
        // and the second flips it back to true, as the last assertion checks.
        assertFalse(run("key P").contains("[CHAT]"));
        PassThroughConfig.showNotifications = false;
        assertFalse(run("join", "key P").contains("[PassThrough] Enabled"));
        assertTrue(PassThroughConfig.masterEnabled);
    }

    @Test
    void installHintIsSaidOnceForLocalPlayer() throws Exception {
        // A plain Entity is not the local player, so its join leaves firstLaunch set.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(new Entity()));
        assertTrue(PassThroughConfig.firstLaunch);
        assertTrue(run("join").contains("[CHAT] [PassThrough] Installed! Type /passthrough to configure your whitelist."));
        assertTrue(saved().contains("\"firstLaunch\": false"));
        // Rejoining posts a new join event, but firstLaunch is now false, so nothing is said.
        assertFalse(run("leave", "join").contains("Installed!"));
    }

    @Test
    void commandOpensSettingsOnSecondTickOnly() throws Exception {
        run("join", "chat /passthrough", "tick");
        assertNull(mc.field_71462_r);
        run("tick");
        assertTrue(mc.field_71462_r instanceof GuiPassthroughMenu);
        mc.func_147108_a(null);
        // Three more ticks open nothing, so the request is used up once the menu has opened.
        run("tick 3");
        assertNull(mc.field_71462_r);
    }

    @Test
    void settingsScreenTogglesSavesAndOpensScreens() throws Exception {
        mc.func_147108_a(new GuiPassthroughMenu());
        // Clicks are points on the 427x240 screen; after one click at row 90 of the centre column,
        // the label reads Allow Attacking: OFF.
        assertTrue(run("click 213 90", "draw").contains("[Allow Attacking: OFF]"));
        assertTrue(saved().contains("\"allowAttacking\": false"));
        run("click 213 150");
        assertTrue(mc.field_71462_r instanceof GuiWhitelistEditor);
        // Escape from the editor returns to the menu, since the next click finds its Controls
        // button.
        run("key ESCAPE", "click 213 175");
        assertTrue(mc.field_71462_r instanceof GuiControls);
        run("key ESCAPE", "click 213 210");
        assertNull(mc.field_71462_r);
    }

    @Test
    void whitelistEditorAddsByNameAndIdRemovesAndSavesOnDone() throws Exception {
        mc.func_147108_a(new GuiPassthroughMenu());
        run("click 213 150", "type diamond_sword", "key RETURN", "type 261", "click 288 195");
        // After adding by name and by number, one row is selected and removed, leaving only the
        // sword; the click at 213,220 leaves the editor for the menu, and the file holds the
        // entry.
        run("click 150 63", "click 288 220", "click 213 220");
        assertEquals(Arrays.asList("minecraft:diamond_sword"), PassThroughConfig.whitelist);
        assertTrue(PassThroughConfig.isItemAllowed(Item.func_150899_d(276)));
        assertTrue(saved().contains("\"minecraft:diamond_sword\""));
        assertTrue(mc.field_71462_r instanceof GuiPassthroughMenu);
    }

    @Test
    void whitelistEditorKeepsUnknownAndDuplicateIdsInField() throws Exception {
        run("join");
        mc.func_147108_a(new GuiWhitelistEditor(null));
        String said = run("type foo:bar", "key RETURN", "draw");
        // An id with no item is refused with a bass note and stays in the field, which is still
        // focused.
        assertTrue(said.contains("[SOUND] note.bass") && said.contains("<foo:bar_>"));
        mc.func_147108_a(new GuiWhitelistEditor(null));
        // The numeric entry is stored as minecraft:stone, so typing stone again is a duplicate and
        // stays in the field.
        assertTrue(run("type 1", "key RETURN", "type stone", "key RETURN", "draw").contains("<stone_>"));
        // Escape keeps the added entry in the config.
        run("key ESCAPE");
        assertEquals(Arrays.asList("minecraft:stone"), PassThroughConfig.whitelist);
    }

    @Test
    void importConvertsIdsAndDropsUnknownColonlessAndDuplicates() throws Exception {
        mc.func_147108_a(new GuiWhitelistEditor(null));
        // Of the six clipboard pieces only the two numeric ids add entries: minecraft:bow is
        // already there from the typed name, nosuch:item is unknown, nocolon has no colon and the
        // empty piece is skipped, giving three.
        run("type bow", "key RETURN", "clipboard 368, minecraft:bow\\nnosuch:item,nocolon,,4", "click 133 220", "key ESCAPE");
        assertEquals(3, PassThroughConfig.whitelist.size());
        assertEquals(new HashSet<>(Arrays.asList("minecraft:bow", "minecraft:ender_pearl", "minecraft:cobblestone")),
                new HashSet<>(PassThroughConfig.whitelist));
    }

    @Test
    void clearAllTakesSecondPressAndTypingCancelsIt() throws Exception {
        PassThroughConfig.whitelist.add("minecraft:bow");
        mc.func_147108_a(new GuiWhitelistEditor(null));
        // The first click on 377,20 only arms Clear All; the click and typing x cancel it, so the
        // next click arms it again and Escape leaves the bow.
        run("click 377 20", "click 183 195", "type x", "click 377 20", "key ESCAPE");
        assertEquals(Arrays.asList("minecraft:bow"), PassThroughConfig.whitelist);
        mc.func_147108_a(new GuiWhitelistEditor(null));
        // Two presses in a row clear the list.
        run("click 377 20", "click 377 20", "key ESCAPE");
        assertTrue(PassThroughConfig.whitelist.isEmpty());
    }

    @Test
    void savedFileIsReadBackAndItemsFollowWhitelist() throws Exception {
        // allowAttacking is absent here and reads back false, though the written defaults have it
        // true; the unknown and empty names are still kept in the list.
        restartConfigWith("{\"masterEnabled\": true, \"whitelist\": [\"minecraft:bow\", \"nosuch:item\", \"\"]}");
        assertFalse(PassThroughConfig.allowAttacking);
        assertEquals(3, PassThroughConfig.whitelist.size());
        assertTrue(PassThroughConfig.isItemAllowed(Item.func_111206_d("bow")));
        assertFalse(PassThroughConfig.isItemAllowed(Item.func_111206_d("stone")));
        PassThroughConfig.masterEnabled = false;
        // With masterEnabled off, even the whitelisted bow is disallowed.
        assertFalse(PassThroughConfig.isItemAllowed(Item.func_111206_d("bow")));
    }

    @Test
    void emptyOrBrokenFileGivesDefaults() throws Exception {
        for (String json : new String[] {"", "{\"whitelist\": 5"}) {
            // Set false first, so the assertion shows that the reload reset it.
            PassThroughConfig.masterEnabled = false;
            restartConfigWith(json);
            assertTrue(PassThroughConfig.masterEnabled && PassThroughConfig.firstLaunch);
        }
    }

    @Test
    void oneConfigPageAndConfigStayEqualBothWays() throws Exception {
        // Toggles the page's Enabled switch; the change reaches PassThroughConfig and
        // passthrough.json.
        run("oneconfig Enabled");
        assertFalse(PassThroughConfig.masterEnabled);
        assertTrue(saved().contains("\"masterEnabled\": false"));
        PassThroughConfig.showNotifications = false;
        // Saving PassThroughConfig alone is enough for the page to list the new value.
        PassThroughConfig.save();
        assertTrue(run("oneconfig").contains("switch Show Notifications: OFF"));
        run("oneconfig Edit Whitelist");
        assertTrue(mc.field_71462_r instanceof GuiWhitelistEditor);
        run("oneconfig Configure Keybind");
        assertTrue(mc.field_71462_r instanceof GuiControls);
    }

    @Test
    void oneConfigToggleKeepsOtherUnsavedValuesAndStartsFromConfig() throws Exception {
        // Left unsaved, so toggling another switch on the page must not overwrite it with the
        // page's copy.
        PassThroughConfig.allowAttacking = false;
        run("oneconfig Show Notifications");
        assertFalse(PassThroughConfig.allowAttacking);
        // The page's own file now says Enabled ON; passthrough.json is changed behind it.
        restartConfigWith(saved().replace("\"masterEnabled\": true", "\"masterEnabled\": false"));
        // A second start registers a new page, which Main's oneconfig line uses because it takes
        // the last; its own file says ON, yet it lists OFF from passthrough.json.
        Main.start(dir, PassThroughMod.class.getName());
        assertTrue(run("oneconfig").contains("switch Enabled: OFF"));
    }
}
