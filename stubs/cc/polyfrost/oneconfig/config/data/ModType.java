// Stand-in for OneConfig's ModType: the kinds of mod a page can be listed under.
package cc.polyfrost.oneconfig.config.data;

public enum ModType {
    UTIL_QOL
}
