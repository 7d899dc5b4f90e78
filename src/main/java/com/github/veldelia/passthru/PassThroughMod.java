/*
 * Sets the mod up on the client at startup. Pre-init loads the JSON config from the mod
 * configuration directory. Init then registers an unbound toggle key, the /passthrough client
 * command and this object on the Forge event bus, and creates the OneConfig integration by
 * reflection when that mod is loaded. The key handler flips the master switch, saves it and may
 * post a coloured status line to chat. The first time the local player joins a world with
 * firstLaunch set, the flag is cleared and saved, then a one-off hint is shown.
 */
package com.github.veldelia.passthru;

import com.github.veldelia.passthru.command.PassthroughCommand;
import com.github.veldelia.passthru.config.PassThroughConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

@Mod(modid = "passthru", useMetadata = true)
public class PassThroughMod {
    /**
     * Assigned in init before this object is registered on the event bus, so onKeyInput never sees
     * it null.
     */
    private static KeyBinding toggleKeybind;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The config has to be loaded here, before init, so the handlers registered later read
        // stored values rather than the field defaults.
        PassThroughConfig.init(event.getModConfigurationDirectory());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // No default key, so the toggle has none until the player assigns one.
        toggleKeybind = new KeyBinding("Toggle PassThrough", Keyboard.KEY_NONE, "PassThrough");
        ClientRegistry.registerKeyBinding(toggleKeybind);

        ClientCommandHandler.instance.func_71560_a(new PassthroughCommand());

        MinecraftForge.EVENT_BUS.register(this);

        // The class is created by name only when the oneconfig mod is present; any exception while
        // creating it is swallowed and the mod runs without that integration.
        if (Loader.isModLoaded("oneconfig")) {
            try {
                Class.forName("com.github.veldelia.passthru.integration.OneConfigIntegration").newInstance();
            } catch (Exception ignored) {}
        }
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (!toggleKeybind.func_151468_f()) return;

        // Saving right after the flip makes the new state persist, and save also rebuilds the
        // allowed-item cache.
        PassThroughConfig.masterEnabled = !PassThroughConfig.masterEnabled;
        PassThroughConfig.save();

        // Skipped when notifications are off or there is no player to receive the chat line.
        if (PassThroughConfig.showNotifications && Minecraft.func_71410_x().field_71439_g != null) {
            String status = PassThroughConfig.masterEnabled ? net.minecraft.util.EnumChatFormatting.GREEN + "Enabled" : net.minecraft.util.EnumChatFormatting.RED + "Disabled";
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new net.minecraft.util.ChatComponentText(net.minecraft.util.EnumChatFormatting.GOLD + "[PassThrough] " + status));
        }
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // firstLaunch is cleared and saved before the message is sent, so the hint does not repeat
        // on later joins or after a restart.
        if (event.entity == Minecraft.func_71410_x().field_71439_g && PassThroughConfig.firstLaunch) {
            PassThroughConfig.firstLaunch = false;
            PassThroughConfig.save();

            Minecraft.func_71410_x().field_71439_g.func_145747_a(
                    new net.minecraft.util.ChatComponentText(
                            net.minecraft.util.EnumChatFormatting.AQUA + "[PassThrough] " +
                                    "Installed! Type " + net.minecraft.util.EnumChatFormatting.YELLOW +
                                    "/passthrough" + net.minecraft.util.EnumChatFormatting.AQUA +
                                    " to configure your whitelist."
                    )
            );
        }
    }
}
