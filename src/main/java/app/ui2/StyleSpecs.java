/*
 * Holds seven shared composable lambdas, each created once in the static initializer. Each one
 * wraps one SymbolLabelContent constant with the flag false and its own fixed integer key.
 */
package app.ui2;

import app.composable.ComposableLambda;

public abstract class StyleSpecs {
    public static final ComposableLambda fadeInSpec;
    public static final ComposableLambda slideSpec;
    public static final ComposableLambda scaleSpec;
    public static final ComposableLambda rotateSpec;
    public static final ComposableLambda alphaSpec;
    public static final ComposableLambda bounceSpec;
    public static final ComposableLambda springSpec;

    static {
        SymbolLabelContent fadeInContent = SymbolLabelContent.fadeIn;
        fadeInSpec = new ComposableLambda(fadeInContent, false, 472119918);
        SymbolLabelContent slideContent = SymbolLabelContent.slide;
        slideSpec = new ComposableLambda(slideContent, false, -1658518076);
        SymbolLabelContent scaleContent = SymbolLabelContent.scale;
        scaleSpec = new ComposableLambda(scaleContent, false, -628048797);
        SymbolLabelContent rotateContent = SymbolLabelContent.rotate;
        rotateSpec = new ComposableLambda(rotateContent, false, -57567567);
        SymbolLabelContent alphaContent = SymbolLabelContent.alpha;
        alphaSpec = new ComposableLambda(alphaContent, false, 1259426266);
        SymbolLabelContent bounceContent = SymbolLabelContent.bounce;
        bounceSpec = new ComposableLambda(bounceContent, false, -1985671815);
        SymbolLabelContent springContent = SymbolLabelContent.spring;
        springSpec = new ComposableLambda(springContent, false, -1399146285);
    }
}
