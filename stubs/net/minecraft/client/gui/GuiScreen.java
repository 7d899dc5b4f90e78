// Stand-in for Minecraft 1.8.9's GuiScreen. There is no window: drawing prints each text with its position.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    /** The left click that func_146274_d hands on, as the game's mouse events do; null when none. */
    static int[] pendingClick;

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    /** The game's input: a left click at x,y, delivered through func_146274_d. */
    public void click(int x, int y) throws IOException {
        pendingClick = new int[] {x, y};
        try {
            func_146274_d();
        } finally {
            pendingClick = null;
        }
    }

    /** The game's input: a key press, delivered to func_73869_a. */
    public void press(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }

    public void func_73866_w_() {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    public void func_146276_q_() {
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x, y, color);
    }

    public void func_146281_b() {
    }

    public boolean func_73868_f() {
        return true;
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Key code 1 is Escape.
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(button);
        }
    }

    public void func_73876_c() {
    }

    public void func_146274_d() throws IOException {
        if (pendingClick != null) func_73864_a(pendingClick[0], pendingClick[1], 0);
    }
}
