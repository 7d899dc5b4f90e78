// Stand-in for Minecraft 1.8.9's EntityPlayerSP: the local player, whose chat and sounds are printed.
package net.minecraft.client.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.ChatComponentText;

public class EntityPlayerSP extends Entity implements ICommandSender {
    @Override
    public void func_145747_a(ChatComponentText component) {
        // Formatting codes colour the game's chat; a terminal shows the text alone.
        System.out.println("[CHAT] " + component.func_150260_c().replaceAll("\u00a7.", ""));
    }

    public void func_85030_a(String soundName, float volume, float pitch) {
        System.out.println("[SOUND] " + soundName);
    }
}
