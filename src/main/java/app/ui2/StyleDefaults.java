package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * StyleDefaults - Composable lambdas built from the ScreenLambdas2 style blocks.
 */
public abstract class StyleDefaults {
    /**
     * Both styles wrap a ScreenLambdas2 block with a fixed int key; a key must not be shared by
     * two entries.
     */
    public static final ComposableLambdaImpl primaryStyle = 
        new ComposableLambdaImpl(-1543718293, false, ScreenLambdas2.primaryStyleContent);
    
    public static final ComposableLambdaImpl secondaryStyle = 
        new ComposableLambdaImpl(-1888929866, false, ScreenLambdas2.secondaryStyleContent);
}
