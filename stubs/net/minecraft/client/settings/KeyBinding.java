// Stand-in for Minecraft 1.8.9's KeyBinding: a named key that counts its presses.
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;

public class KeyBinding {
    private final String keyDescription;
    private int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
    }

    /** True once for each press not yet asked about. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public String func_151464_g() {
        return keyDescription;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }

    /** A press of keyCode counts for every registered binding with that code; 0 is no key. */
    public static void func_74507_a(int keyCode) {
        if (keyCode == 0) return;
        for (KeyBinding binding : Minecraft.func_71410_x().field_71474_y.keyBindings) {
            if (binding.keyCode == keyCode) binding.pressTime++;
        }
    }
}
