/*
 * Builds the shared p0.d_2 instances once, when the class is first initialized, each from a
 * ColorTokens value, false and a fixed int.
 */
package app.ui2;

/**
 * Holds composable lambda instances built from the color token lambdas.
 */
public abstract class ColorKeys {

    /**
     * Assigned only in the static block and never reassigned, so every reader shares the same
     * instance.
     */
    public static final p0.d_2 containerKey;
    public static final p0.d_2 contentKey;
    public static final p0.d_2 borderKey;
    public static final p0.d_2 accentKey;

    static {
        ColorTokens containerState = ColorTokens.CONTAINER;
        containerKey = new p0.d_2(containerState, false, 1202328335);
        ColorTokens contentState = ColorTokens.CONTENT;
        contentKey = new p0.d_2(contentState, false, 1183445613);
        ColorTokens hoverState = ColorTokens.HOVER;
        new p0.d_2(hoverState, false, 1956390114);
        ColorTokens borderState = ColorTokens.BORDER;
        borderKey = new p0.d_2(borderState, false, -1985238513);
        ColorTokens accentState = ColorTokens.ACCENT;
        accentKey = new p0.d_2(accentState, false, -1332053209);
    }
}
