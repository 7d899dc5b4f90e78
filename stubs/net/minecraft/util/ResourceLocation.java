// Stand-in for Minecraft 1.8.9's ResourceLocation: a "domain:path" name, minecraft when no domain is given.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String name) {
        int colon = name.indexOf(':');
        domain = colon > 0 ? name.substring(0, colon).toLowerCase() : "minecraft";
        // Lowercases the path too, unlike Minecraft 1.8.9, which keeps the path's case.
        path = name.substring(colon + 1).toLowerCase();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
