/*
 * Composable body that draws a Surface holding a ContentBlock with the stored color and style, or
 * skips the group when the composer reports nothing to run.
 */
package app.ui.content;

import app.core.base.Unit;
import foundation.ListCursor;
import functions.ComposeFunction3;
import internal.ComposableLambdaKt;
import material.ContentBlock;
import material.ErrorHandler;
import runtime.Composer;
import tokens.BannerState;

import util.ResourceUtil;

public final class TextFieldContent implements ComposeFunction3 {
	public final boolean enabled;
	public final long color;
	public final ThemeHolder style;

	public TextFieldContent(boolean enabled, long color, ThemeHolder style) {
		this.enabled = enabled;
		this.color = color;
		this.style = style;
	}

	public Object render(Object obj, Object obj1, Object obj2) {
		ListCursor scope = (ListCursor) obj;
		Composer composer = (Composer) obj1;
		int i = (Integer) obj2;
		// The second check is false only when bit 4 of the flags is set and bit 0 is clear. For
		// example, 16 gives false and 17 gives true.
		if (composer.shouldExecute(i & 1, (i & 0x11) != 16)) {
			ResourceUtil.Surface(enabled, null, ErrorHandler.rememberEffects(BannerState.DefaultEffects, composer), null, ComposableLambdaKt.composableLambda(-2064098104, new ContentBlock(color, style), composer), composer, 24576, 10);
		} else {
			// Skipping leaves the previously composed content in place.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
