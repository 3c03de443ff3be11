/*
 * Exposes one static default, fixed to DefaultValue.NONE at class initialization.
 */
package ui.input;

public abstract class InputDefaults {
    public static final DefaultValue defaultValue;

    static {
        DefaultValue defaultValues = DefaultValue.NONE;
        defaultValue = defaultValues;
    }
}
