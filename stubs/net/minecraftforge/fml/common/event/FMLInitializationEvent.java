// Stand-in for Forge's FMLInitializationEvent: the loading event that follows preInit.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
