// Stand-in for OneConfig's Config: a mod's page of @Switch and @Button fields, its switches saved as JSON.
package cc.polyfrost.oneconfig.config;

import cc.polyfrost.oneconfig.config.annotations.Button;
import cc.polyfrost.oneconfig.config.annotations.Switch;
import cc.polyfrost.oneconfig.config.data.Mod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

public abstract class Config {
    /** The pages that initialize() registered, as OneConfig's menu lists them. */
    public static final List<Config> pages = new ArrayList<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public final Mod mod;
    private final File file;
    private final Map<String, List<Runnable>> listeners = new HashMap<>();

    public Config(Mod modData, String configFile) {
        this.mod = modData;
        this.file = new File(Minecraft.func_71410_x().field_71412_D, "OneConfig/" + configFile);
    }

    /** Reads the saved switches, when there is a file, and registers the page. */
    public void initialize() {
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                Map<?, ?> saved = GSON.fromJson(reader, Map.class);
                for (Field field : fields(Switch.class)) {
                    if (saved != null && saved.get(field.getName()) instanceof Boolean) field.set(this, saved.get(field.getName()));
                }
            } catch (Exception ignored) {
                // A broken file leaves the switches as the page set them.
            }
        }
        pages.add(this);
    }

    public void addListener(String field, Runnable runnable) {
        listeners.computeIfAbsent(field, name -> new ArrayList<>()).add(runnable);
    }

    public void save() {
        Map<String, Object> values = new LinkedHashMap<>();
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            for (Field field : fields(Switch.class)) values.put(field.getName(), field.get(this));
            GSON.toJson(values, writer);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /** The page as OneConfig shows it: each switch with its value, each button with its text. */
    public List<String> options() throws IllegalAccessException {
        List<String> lines = new ArrayList<>();
        for (Field field : fields(Annotation.class)) {
            Switch option = field.getAnnotation(Switch.class);
            Button button = field.getAnnotation(Button.class);
            if (option != null) lines.add("switch " + option.name() + ": " + (field.getBoolean(this) ? "ON" : "OFF"));
            if (button != null) lines.add("button " + button.name() + " [" + button.text() + "]");
        }
        return lines;
    }

    /** Flips the switch of that name, runs its field's listeners, then saves; false when there is none. */
    public boolean toggleSwitch(String name) throws IllegalAccessException {
        for (Field field : fields(Switch.class)) {
            if (!field.getAnnotation(Switch.class).name().equals(name)) continue;
            field.setBoolean(this, !field.getBoolean(this));
            for (Runnable listener : listeners.getOrDefault(field.getName(), new ArrayList<>())) listener.run();
            save();
            return true;
        }
        return false;
    }

    /** Runs the button of that name; false when there is none. */
    public boolean pressButton(String name) throws IllegalAccessException {
        for (Field field : fields(Button.class)) {
            if (!field.getAnnotation(Button.class).name().equals(name)) continue;
            ((Runnable) field.get(this)).run();
            return true;
        }
        return false;
    }

    /** The page's fields with an annotation of that kind (any, for Annotation), in declared order. */
    private List<Field> fields(Class<? extends Annotation> kind) {
        List<Field> found = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            for (Annotation annotation : field.getAnnotations()) {
                if (kind.isInstance(annotation)) {
                    field.setAccessible(true);
                    found.add(field);
                    break;
                }
            }
        }
        return found;
    }
}
