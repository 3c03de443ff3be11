package app.ui2;

import p0.d_2;

/**
 * StyleDefaults - Composable lambdas built from the ScreenLambdas2 style blocks.
 */
public abstract class StyleDefaults {
    /**
     * Both styles wrap a ScreenLambdas2 block with a fixed int key; a key must not be shared by
     * two entries.
     */
    public static final d_2 primaryStyle = 
        new d_2(ScreenLambdas2.primaryStyleContent, false, -1543718293);
    
    public static final d_2 secondaryStyle = 
        new d_2(ScreenLambdas2.secondaryStyleContent, false, -1888929866);
}
