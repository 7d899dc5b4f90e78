// Stand-in for Minecraft 1.8.9's client: the one game instance, its player, world, screen and settings.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static final Minecraft theMinecraft = new Minecraft();

    /** The player, null outside a world. */
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    /** The open screen, null when none is. */
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    /** The game folder. */
    public File field_71412_D = new File("run");

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /** Opens a screen, or with null closes the open one; the old screen is told first. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        // The GUI is sized as the game's default window at GUI scale 2.
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }
}
