// Stand-in for OneConfig's Mod: the name and kind of a Config page.
package cc.polyfrost.oneconfig.config.data;

public class Mod {
    public final String name;

    public Mod(String name, ModType modType) {
        this.name = name;
    }
}
