/*
 * Exposes one static array of twelve integer attribute identifiers, in the fixed order listed.
 */
package app.theme2;

public abstract class ThemeAttributes {
    public static final int[] attributes = {16842948, 16842987, 16842993, 2130903498, 2130903499, 2130903500, 2130903501,
            2130903502, 2130903653, 2130903942, 2130903999, 2130904015};
}
