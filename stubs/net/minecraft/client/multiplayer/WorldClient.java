// Stand-in for Minecraft 1.8.9's WorldClient: the world the client is in.
package net.minecraft.client.multiplayer;

public class WorldClient {
}
