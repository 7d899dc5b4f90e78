// Stand-in for Minecraft 1.8.9's GameSettings: holds the registered key bindings.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class GameSettings {
    public final List<KeyBinding> keyBindings = new ArrayList<>();
}
