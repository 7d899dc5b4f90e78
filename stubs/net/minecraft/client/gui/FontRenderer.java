// Stand-in for Minecraft 1.8.9's FontRenderer: 6 px a character; drawing prints the text at its position.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public String func_78269_a(String text, int width) {
        return text.substring(0, Math.max(0, Math.min(text.length(), width / 6)));
    }

    public int func_175063_a(String text, float x, float y, int color) {
        System.out.println("[GUI] " + (int) x + "," + (int) y + " " + text);
        return (int) x + func_78256_a(text);
    }
}
