/*
 * Computes packed size constraints for text of a given line count. The style is resolved once in
 * the constructor, and sample heights are measured lazily on the first call using the font
 * renderer and provider. The result keeps the input width bounds and max height, and replaces only
 * the min height with a height derived from the line count, capped at the input max height.
 */
package app.render2;

import app.fonts.FontProvider;
import app.textlayout.TextLayouts;
import app.textlayout.TextStyle;
import app.units.LayoutMode;
import app.units.RenderMetrics;
import app.units.SizeBounds;
import app.units.SizeLimits;

public final class TextMeasurer { 
	
	public static TextMeasurer instance;
	public final FontProvider fontProvider;
	public final LayoutMode textStyle;
	public final TextStyle typeface;
	public final RenderMetrics fontRenderer;
	public final TextStyle baseTypeface;
	/**
	 * NaN in either cached value means the samples have not been measured yet.
	 */
	public float ascentBase;
	public float ascentSlope;

	public TextMeasurer(LayoutMode textStyle, TextStyle typeface, RenderMetrics fontRenderer, FontProvider fontProvider) {
		this.textStyle = textStyle;
		this.typeface = typeface;
		this.fontRenderer = fontRenderer;
		this.fontProvider = fontProvider;
		
        TextStyle resolved = TextLayouts.resolve(typeface, textStyle);
        this.baseTypeface = resolved;
		this.ascentSlope = Float.NaN;
		this.ascentBase = Float.NaN;
    } 

	// One- and two-line heights are measured once and cached; the second minus the first gives the height per extra line.
	public final long measureOffset(int offset, long maxWidth) {
		float base = this.ascentBase;
		float ascentSlope = this.ascentSlope;
		int height = 0;
		// Non-short-circuit or: a NaN in either value triggers a full re-measure.
		if(Float.isNaN(base) | Float.isNaN(ascentSlope)) {
			String text = MeasureSamples.SAMPLE_TEXT;
			long limits = SizeLimits.create(0, 0, 15);
			base = TextLayouts.layout(text, this.baseTypeface, limits, this.fontRenderer, this.fontProvider, 1, 96).height(); 

			String doubleText = MeasureSamples.DOUBLE_SAMPLE_TEXT;
			limits = SizeLimits.create(0, 0, 15);
			float doubleHeight = TextLayouts.layout(doubleText, this.baseTypeface, limits, this.fontRenderer, this.fontProvider, 2, 96).height();
			ascentSlope = doubleHeight - base;
			this.ascentBase = base;
			this.ascentSlope = ascentSlope;
		}

		if(offset != 1) {
			// Example: with base 20, slope 18 and offset 3, round(18*2+20)=56. A negative result
			// leaves height at 0, and any result is capped at the max height from the packed
			// argument.
			int rounded = Math.round(ascentSlope * (offset - 1) + base);
			if(rounded >= 0) {
				height = rounded;
			}
			int maxHeight = SizeBounds.maxHeight(maxWidth);
			if(height > maxHeight) {
				height = maxHeight;
			}
		} else {
			// A single line uses the min height already in the packed argument, not the measured
			// base.
			height = SizeBounds.minHeight(maxWidth); 
		}

		int maxHeight = SizeBounds.maxHeight(maxWidth);
		return SizeLimits.of(SizeBounds.minWidth(maxWidth), SizeBounds.maxWidth(maxWidth), height, maxHeight);
	}
}
