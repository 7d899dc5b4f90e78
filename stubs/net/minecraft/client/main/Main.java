// Stand-in for Minecraft 1.8.9's start class: loads mods as Forge does, then plays the game from typed lines.
package net.minecraft.client.main;

import cc.polyfrost.oneconfig.config.Config;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

public class Main {
    private static final String HELP = "Lines: join, leave, chat TEXT, tick [N], key NAME, type TEXT, click X Y, draw, clipboard TEXT, oneconfig [NAME], quit";
    /** What each file under the game folder held when last said, so that only changes are said. */
    private static final Map<Path, String> files = new HashMap<>();

    public static void main(String[] args) throws Exception {
        int first = args.length > 1 && args[0].equals("--gameDir") ? 2 : 0;
        start(new File(first == 2 ? args[1] : "run"), Arrays.copyOfRange(args, first, args.length));
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.println("> " + line);
            try {
                run(line.trim());
            } catch (Exception e) {
                System.out.println("Could not do that: " + e);
            }
        }
        // The clipboard's AWT threads would keep the game open.
        System.exit(0);
    }

    /** Marks each mod and oneconfig loaded, creates the mods, then calls their preInit and init handlers. */
    public static void start(File gameDir, String... modClasses) throws Exception {
        Minecraft.func_71410_x().field_71412_D = gameDir;
        Loader.loadedMods.add("oneconfig");
        List<Object> mods = new ArrayList<>();
        for (String name : modClasses) {
            Class<?> modClass = Class.forName(name);
            Loader.loadedMods.add(modClass.getAnnotation(Mod.class).modid());
            // Mods are made from the named classes by their no-argument constructor, whereas Forge
            // finds @Mod classes by scanning for them.
            mods.add(modClass.newInstance());
        }
        // Only preInit and then init are sent, each to every mod before the next event; Forge also
        // sends construction, postInit and load-complete events.
        for (Object event : new Object[] {new FMLPreInitializationEvent(new File(gameDir, "config")), new FMLInitializationEvent()}) {
            for (Object mod : mods) {
                for (Method method : mod.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
                }
            }
        }
        sayChangedFiles();
    }

    /** Does one typed line, then says a newly opened screen and each file that changed. */
    public static void run(String line) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        GuiScreen screen = mc.field_71462_r;
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        if (screen == null && line.matches("(type|click|draw)\\b.*")) {
            System.out.println("No screen is open");
            return;
        }
        switch (words[0]) {
            case "join":
                mc.field_71441_e = new WorldClient();
                mc.field_71439_g = new EntityPlayerSP();
                MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(mc.field_71439_g));
                break;
            case "leave":
                mc.field_71441_e = null;
                mc.field_71439_g = null;
                break;
            case "chat":
                if (mc.field_71439_g == null) System.out.println("Chat needs a world: join first");
                else if (rest.startsWith("/")) ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, rest);
                else mc.field_71439_g.func_145747_a(new ChatComponentText("<Player> " + rest));
                break;
            case "tick":
                for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    if (mc.field_71462_r != null) mc.field_71462_r.func_73876_c();
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                }
                break;
            case "key":
                int keyCode = Keyboard.getKeyIndex(rest.toUpperCase());
                if (screen != null) {
                    // A named key arrives with character 0, and on the type line each character
                    // arrives with key code 0, whereas the game passes a key's character and code
                    // together in one call.
                    screen.press((char) 0, keyCode);
                } else {
                    KeyBinding.func_74507_a(keyCode);
                    MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                }
                break;
            case "type":
                for (char typed : rest.toCharArray()) mc.field_71462_r.press(typed, 0);
                break;
            case "click":
                String[] xy = rest.trim().split(" +");
                screen.click(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                break;
            case "draw":
                // Drawing passes the mouse at 0,0 and no partial tick.
                screen.func_73863_a(0, 0, 0);
                break;
            case "clipboard":
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(rest.replace("\\n", "\n")), null);
                break;
            case "oneconfig":
                if (Config.pages.isEmpty()) {
                    System.out.println("No OneConfig page");
                    break;
                }
                Config page = Config.pages.get(Config.pages.size() - 1);
                if (rest.isEmpty()) System.out.println(page.mod.name + ": " + String.join(", ", page.options()));
                else if (!page.toggleSwitch(rest) && !page.pressButton(rest)) System.out.println("No option " + rest);
                break;
            default:
                System.out.println(HELP);
        }
        if (mc.field_71462_r != screen) System.out.println("[SCREEN] " + (mc.field_71462_r == null ? "none" : mc.field_71462_r.getClass().getSimpleName()));
        sayChangedFiles();
    }

    private static void sayChangedFiles() throws IOException {
        Path dir = Minecraft.func_71410_x().field_71412_D.toPath();
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> paths = Files.walk(dir)) {
            for (Path path : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8).replaceAll("\\s+", " ");
                if (!text.equals(files.put(path, text))) System.out.println("[FILE] " + dir.relativize(path) + ": " + text);
            }
        }
    }
}
