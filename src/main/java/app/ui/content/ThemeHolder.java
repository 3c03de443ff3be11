/*
 * Holds the animated state that ScrollbarDrawer reads as a Number and converts to a float.
 */
package app.ui.content;

import app.typeface.creator.ListContext;
import app.ui2.ComposableLambdaFactory;
import material.ValueProvider;

import animation.DeleteStatement;

public final class ThemeHolder {
    public final DeleteStatement state;
    /**
     * Built once at class load and shared by every ThemeHolder.
     */
    public static final ListContext defaultSpec;

    static {
        ComposableLambdaFactory composableLambdaFactory = new ComposableLambdaFactory(28);
        ValueProvider valueProvider = new ValueProvider(15);
        defaultSpec = new ListContext(12, composableLambdaFactory, valueProvider);
    }

    public ThemeHolder(DeleteStatement state) {
        this.state = state;
    }
}
