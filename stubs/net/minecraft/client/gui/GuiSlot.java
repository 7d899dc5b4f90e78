// Stand-in for Minecraft 1.8.9's GuiSlot: a list of rows one slotHeight apart, with a clickable row.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public abstract class GuiSlot {
    private final Minecraft mc;
    public int field_148155_a;
    private final int top;
    private final int bottom;
    private final int slotHeight;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.field_148155_a = width;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
    }

    protected abstract int func_148127_b();

    protected abstract void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

    protected abstract boolean func_148131_a(int slotIndex);

    protected abstract void func_148123_a();

    protected abstract void func_180791_a(int slotIndex, int x, int y, int height, int mouseX, int mouseY);

    // The width of the centred rows.
    public int func_148139_c() {
        return 220;
    }

    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
        func_148123_a();
        int x = field_148155_a / 2 - func_148139_c() / 2;
        for (int i = 0; i < func_148127_b(); i++) {
            int y = top + i * slotHeight;
            // The game boxes the selected row; here it is marked beside it.
            if (func_148131_a(i)) mc.field_71466_p.func_175063_a(">", x - 8, y + 3, 0xFFFFFF);
            func_180791_a(i, x, y, slotHeight, mouseX, mouseY);
        }
    }

    public void func_178039_p() {
        int[] click = GuiScreen.pendingClick;
        if (click == null || click[1] < top || click[1] >= bottom) return;
        int row = (click[1] - top) / slotHeight;
        if (row < func_148127_b()) func_148144_a(row, false, click[0], click[1]);
    }
}
