// Stand-in for Minecraft 1.8.9's RegistryNamespaced: objects by name and by numeric id.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> {
    private final Map<K, V> byName = new HashMap<>();
    private final Map<V, K> names = new HashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();

    /**
     * This stub accepts a null name or value, which the game's registry rejects.
     */
    public void func_177775_a(int id, K name, V value) {
        byName.put(name, value);
        names.put(value, name);
        byId.put(id, value);
    }

    public V func_82594_a(K name) {
        return byName.get(name);
    }

    public K func_177774_c(V value) {
        return names.get(value);
    }

    public V func_148754_a(int id) {
        return byId.get(id);
    }
}
