// Stand-in for Minecraft 1.8.9's GuiTextField: one line of typed text, drawn at its centre.
package net.minecraft.client.gui;

public class GuiTextField {
    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private int maxLength = 32;
    private boolean focused;
    private String text = "";

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) {
        maxLength = length;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public boolean func_146206_l() {
        return focused;
    }

    /** Backspace (key code 14) removes the last character; a printable one is added. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        // There is no cursor or shortcut keys here, and text is only appended; the game's field
        // also handles arrows, Delete, Home, End and Ctrl copy, paste and select-all, and inserts
        // at the cursor.
        if (!focused) return false;
        if (keyCode == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7' && text.length() < maxLength) {
            text += typedChar;
        } else {
            return false;
        }
        return true;
    }

    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146180_a(String text) {
        this.text = text;
    }

    public void func_146178_a() {
    }

    public void func_146194_f() {
        font.func_175063_a("<" + text + (focused ? "_" : "") + ">", x + width / 2, y + height / 2, 0xE0E0E0);
    }
}
