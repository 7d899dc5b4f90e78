/*
 * Exposes three boolean settings of PassThroughConfig on a OneConfig page and keeps the two in
 * step. Per-field listeners and save() copy edits made on the page into PassThroughConfig and save
 * it. refresh() copies the other way, from PassThroughConfig into the single live page, while
 * isSyncing is set so the listeners skip writing back. The constructor registers itself as that
 * page before refreshing.
 */
package com.github.veldelia.passthru.integration;

import cc.polyfrost.oneconfig.config.Config;
import cc.polyfrost.oneconfig.config.annotations.Button;
import cc.polyfrost.oneconfig.config.annotations.Switch;
import cc.polyfrost.oneconfig.config.data.Mod;
import cc.polyfrost.oneconfig.config.data.ModType;

import com.github.veldelia.passthru.config.PassThroughConfig;
import com.github.veldelia.passthru.gui.GuiWhitelistEditor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiControls;

public class OneConfigIntegration extends Config {
    /**
     * The most recently constructed page. While it is null, refresh() does nothing.
     */
    private static OneConfigIntegration instance;
    /**
     * True only inside refresh(). All three listeners read it.
     */
    private static boolean isSyncing = false;

    @Switch(name = "Enabled", description = "Toggle the mod on or off globally", category = "General")
    private boolean masterEnabled = PassThroughConfig.masterEnabled;

    @Button(name = "Edit Whitelist", text = "Open Editor", category = "General")
    Runnable openWhitelistEditor = () ->
            Minecraft.func_71410_x().func_147108_a(
                    new GuiWhitelistEditor(Minecraft.func_71410_x().field_71462_r)
            );

    @Switch(name = "Allow Attacking", description = "Temporarily disables pass-through while left-clicking to allow hitting enemies", category = "General")
    private boolean allowAttacking = PassThroughConfig.allowAttacking;

    @Button(name = "Configure Keybind", text = "Open Controls", category = "General")
    Runnable openControls = () -> {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(new GuiControls(mc.field_71462_r, mc.field_71474_y));
    };

    @Switch(name = "Show Notifications", description = "Display chat messages when toggling the mod", category = "General")
    private boolean showNotifications = PassThroughConfig.showNotifications;

    public OneConfigIntegration() {
        super(new Mod("PassThrough", ModType.UTIL_QOL), "passthrough-oneconfig.json");
        // Must be set before refresh() below, which returns early while instance is null.
        instance = this;
        initialize();
        // initialize() loads this page's own file, which misses changes saved elsewhere.
        refresh();

        // All listeners check the 'isSyncing' flag
        addListener("masterEnabled", () -> {
            if (isSyncing) return;
            PassThroughConfig.masterEnabled = this.masterEnabled;
            PassThroughConfig.save();
        });

        addListener("allowAttacking", () -> {
            if (isSyncing) return;
            PassThroughConfig.allowAttacking = this.allowAttacking;
            PassThroughConfig.save();
        });

        addListener("showNotifications", () -> {
            if (isSyncing) return;
            PassThroughConfig.showNotifications = this.showNotifications;
            PassThroughConfig.save();
        });
    }

    @Override
    public void save() {
        // Writes this page's own file first. It then pushes all three values into
        // PassThroughConfig and saves it once, even if a listener already did.
        super.save();
        PassThroughConfig.masterEnabled = this.masterEnabled;
        PassThroughConfig.allowAttacking = this.allowAttacking;
        PassThroughConfig.showNotifications = this.showNotifications;
        PassThroughConfig.save();
    }

    public static void refresh() {
        if (instance == null) return;
        try {
            // Set before any copy, so a listener fired by a field change returns early instead of
            // saving a half-copied state.
            isSyncing = true;

            instance.masterEnabled = PassThroughConfig.masterEnabled;
            instance.allowAttacking = PassThroughConfig.allowAttacking;
            instance.showNotifications = PassThroughConfig.showNotifications;

        } finally {
            // Cleared in finally so an exception during the copy cannot leave the listeners
            // disabled.
            isSyncing = false;
        }
    }
}
