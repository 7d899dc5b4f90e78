// Stand-in for Minecraft 1.8.9's Entity: anything that can join a world.
package net.minecraft.entity;

public class Entity {
}
