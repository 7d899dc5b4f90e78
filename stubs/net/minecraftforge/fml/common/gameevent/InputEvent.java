// Stand-in for Forge's InputEvent: posted after a key is pressed outside any screen.
package net.minecraftforge.fml.common.gameevent;

public class InputEvent {
    public static class KeyInputEvent extends InputEvent {
    }
}
