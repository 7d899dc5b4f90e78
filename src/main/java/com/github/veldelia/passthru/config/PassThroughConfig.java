/*
 * Holds the settings as public static fields and persists them as pretty-printed JSON in
 * passthrough.json, using ConfigData as the on-disk mirror. init must run first to set the file;
 * until then load falls back to defaults and save does nothing. Each save that gets the file
 * written rebuilds the set of allowed Items from the whitelist strings and asks the OneConfig
 * integration class, if present, to refresh. isItemAllowed reads only that cached set, so
 * whitelist edits count only after updateCache or save runs.
 */
package com.github.veldelia.passthru.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class PassThroughConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static File configFile;

    public static boolean masterEnabled = true;
    public static boolean allowAttacking = true;
    public static boolean showNotifications = true;
    public static boolean firstLaunch = true;

    public static List<String> whitelist = new ArrayList<>();
    /**
     * Holds the Items that the whitelist strings resolve to; ids that do not resolve are left out.
     */
    private static final Set<Item> cachedAllowedItems = new HashSet<>();

    /**
     * Gson fills keys missing from the file with Java defaults, so an absent boolean loads as
     * false rather than true, and an absent whitelist loads as null (handled in load).
     */
    private static class ConfigData {
        boolean masterEnabled;
        boolean allowAttacking;
        boolean showNotifications;
        boolean firstLaunch;
        List<String> whitelist;
    }

    public static void init(File configDir) {
        configFile = new File(configDir, "passthrough.json");
        load();
    }

    public static void load() {
        // A missing file is recreated with default values, and save also rebuilds the cache on
        // this path.
        if (configFile == null || !configFile.exists()) {
            setDefaults();
            save();
            return;
        }
        try (FileReader reader = new FileReader(configFile)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            if (data != null) {
                masterEnabled = data.masterEnabled;
                allowAttacking = data.allowAttacking;
                showNotifications = data.showNotifications;
                firstLaunch = data.firstLaunch;
                // The loaded list object itself becomes the live whitelist.
                whitelist = data.whitelist != null ? data.whitelist : new ArrayList<>();
            } else {
                // Gson returns null here for an empty file, for example.
                setDefaults();
            }
        } catch (Exception e) {
            // An unreadable file is kept aside, so saving the defaults erases no whitelist.
            configFile.renameTo(new File(configFile.getPath() + ".broken"));
            setDefaults();
        }
        // Rebuilt on every path that reaches here, so the cache always matches whatever whitelist
        // was just loaded or defaulted.
        updateCache();
    }

    public static void save() {
        if (configFile == null) return;
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                configFile.createNewFile();
            }
            ConfigData data = new ConfigData();
            data.masterEnabled = masterEnabled;
            data.allowAttacking = allowAttacking;
            data.showNotifications = showNotifications;
            data.firstLaunch = firstLaunch;
            // The live list is serialised directly, so the file holds exactly what is in memory.
            data.whitelist = whitelist;

            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(data, writer);
            }
            updateCache();

            // Kept in its own try so that a missing integration class, or a failing refresh call,
            // does not abort the save; refresh is invoked statically with a null receiver.
            try {
                Class<?> oneConfigClass = Class.forName("com.github.veldelia.passthru.integration.OneConfigIntegration");
                oneConfigClass.getMethod("refresh").invoke(null);
            } catch (Exception ignored) {}

        } catch (Exception ignored) {}
    }

    private static void setDefaults() {
        masterEnabled = true;
        allowAttacking = true;
        showNotifications = true;
        firstLaunch = true;
        whitelist = new ArrayList<>();
    }

    public static void updateCache() {
        cachedAllowedItems.clear();
        // An empty or null list leaves the cache empty, so isItemAllowed returns false for every
        // item.
        if (whitelist == null || whitelist.isEmpty()) return;

        for (String itemId : whitelist) {
            // Blank entries are skipped and the rest are trimmed, so " minecraft:stick " resolves
            // the same as "minecraft:stick".
            if (itemId == null || itemId.trim().isEmpty()) continue;
            try {
                ResourceLocation rl = new ResourceLocation(itemId.trim());
                Item item = Item.field_150901_e.func_82594_a(rl);
                if (item != null) {
                    cachedAllowedItems.add(item);
                }
            } catch (Exception ignored) {}
        }
    }

    public static boolean isItemAllowed(Item item) {
        // With the master switch off, every item is refused whatever the whitelist holds.
        if (!masterEnabled) return false;
        return cachedAllowedItems.contains(item);
    }

    public static boolean isEnabled() {
        return masterEnabled;
    }
}
