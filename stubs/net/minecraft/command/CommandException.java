// Stand-in for Minecraft 1.8.9's CommandException: a command's failure, told to its sender.
package net.minecraft.command;

public class CommandException extends Exception {
}
