// Stand-in for Forge's ClientCommandHandler: runs client commands from chat lines.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, CommandBase> commands = new HashMap<>();

    public CommandBase func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** Runs a chat line that starts with '/'; 1 when a command ran. */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = message.substring(1).trim().split(" +");
        CommandBase command = commands.get(words[0]);
        // Forge returns 0 silently here, so the chat line goes on to the server.
        if (command == null) {
            sender.func_145747_a(new ChatComponentText("Unknown command. Try /help for a list of commands"));
        } else if (!command.func_71519_b(sender)) {
            sender.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
        } else {
            try {
                command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
                return 1;
            } catch (CommandException e) {
                sender.func_145747_a(new ChatComponentText(e.getMessage()));
            }
        }
        // Forge returns -1 after a denied or failed command, but this stub gives 0.
        return 0;
    }
}
