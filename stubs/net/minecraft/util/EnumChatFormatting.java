// Stand-in for Minecraft 1.8.9's EnumChatFormatting: the colour codes the mod's chat lines use.
package net.minecraft.util;

public enum EnumChatFormatting {
    GREEN('a'), RED('c'), GOLD('6'), AQUA('b'), YELLOW('e');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
