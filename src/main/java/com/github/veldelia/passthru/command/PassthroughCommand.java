/*
 * Adds the /passthrough client command, which needs no permission level, accepts any sender and
 * ignores its arguments. Its only effect is to open the settings menu, and it does so with a
 * delay: running it registers a GuiOpener on the event bus. That opener counts end-of-tick phases,
 * and after two of them it unregisters itself and shows GuiPassthroughMenu.
 */
package com.github.veldelia.passthru.command;

import com.github.veldelia.passthru.gui.GuiPassthroughMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class PassthroughCommand extends CommandBase {

    // Opens the settings menu once two client ticks have passed, then unregisters itself
    private static class GuiOpener {
        private int ticksWaited = 0;

        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase == TickEvent.Phase.END) {
                ticksWaited++;
                // Unregistering before opening the screen makes each opener fire only once; every
                // run of the command registers a fresh opener with its own counter starting at
                // zero.
                if (ticksWaited >= 2) {
                    MinecraftForge.EVENT_BUS.unregister(this);
                    Minecraft.func_71410_x().func_147108_a(new GuiPassthroughMenu());
                }
            }
        }
    }

    @Override
    public String func_71517_b() {
        return "passthrough";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/passthrough - Opens PassThrough settings menu";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
        MinecraftForge.EVENT_BUS.register(new GuiOpener());
    }
}
