// Stand-in for Minecraft 1.8.9's GuiButton: a clickable box, drawn as its text at its centre.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton {
    public int field_146127_k;
    public String field_146126_j;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.field_146126_j = text;
    }

    /**
     * Only the bounds are checked here; the game's button also has to be enabled and visible.
     */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        mc.field_71466_p.func_175063_a("[" + field_146126_j + "]", x + width / 2, y + height / 2, 0xE0E0E0);
    }
}
