// Stand-in for Minecraft 1.8.9's Item: a few of the game's items in its item registry.
package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

    static {
        String[] names = {"stone", "cobblestone", "bow", "diamond_sword", "fishing_rod", "ender_pearl"};
        int[] ids = {1, 4, 261, 276, 346, 368};
        for (int i = 0; i < ids.length; i++) {
            field_150901_e.func_177775_a(ids[i], new ResourceLocation(names[i]), new Item());
        }
    }

    public static Item func_150899_d(int id) {
        return field_150901_e.func_148754_a(id);
    }

    /** By registry name first, then as a numeric id; null when neither finds an item. */
    public static Item func_111206_d(String id) {
        Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
        if (item == null) {
            try {
                return func_150899_d(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {}
        }
        return item;
    }
}
