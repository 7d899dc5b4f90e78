// Stand-in for Minecraft 1.8.9's Controls screen: click a binding, then press its new key.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class GuiControls extends GuiScreen {
    private final GuiScreen parentScreen;
    private final GameSettings options;
    /** The binding waiting for its key, or null. */
    private KeyBinding selected;

    public GuiControls(GuiScreen parent, GameSettings settings) {
        this.parentScreen = parent;
        this.options = settings;
    }

    @Override
    public void func_73866_w_() {
        field_146292_n.clear();
        List<KeyBinding> bindings = options.keyBindings;
        for (int i = 0; i < bindings.size(); i++) {
            KeyBinding binding = bindings.get(i);
            String key = binding == selected ? "> ? <" : Keyboard.getKeyName(binding.func_151463_i());
            // Each binding is a plain button in a 25 px row here; the game lists them in a
            // scrolling key list with a separate key button.
            field_146292_n.add(new GuiButton(i, field_146294_l / 2 - 100, 30 + i * 25, 200, 20, binding.func_151464_g() + ": " + key));
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        selected = options.keyBindings.get(button.field_146127_k);
        func_73866_w_();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (selected != null) {
            // Escape while a binding waits leaves it with no key.
            selected.func_151462_b(keyCode == Keyboard.KEY_ESCAPE ? 0 : keyCode);
            selected = null;
            func_73866_w_();
        } else if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(parentScreen);
        }
    }
}
