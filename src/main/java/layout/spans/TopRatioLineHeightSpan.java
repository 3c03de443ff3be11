/*
 * Forces each line to a fixed height by rewriting the font ascent and descent in chooseHeight. The
 * gap between the target height and the font height is split by topRatio, or by the font's ascent
 * share when topRatio is -1. Metrics are computed on the first call, cached in the fields and
 * reused for later lines. trimTop keeps the font's ascent on the first line, and trimBottom keeps
 * its descent on the last.
 */
package layout.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import app.checks.ruleKey;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
	public final float lineHeight;
	public final int targetLine;
	public final boolean trimTop;
	public final boolean trimBottom;
	public final float topRatio;
	public final boolean clampToFont;
	public int topPadding;
	public int bottomPadding;
	public int newAscent;
	public int lineDescent;
	public int lineAscent;
	public int newDescent;

	public TopRatioLineHeightSpan(
			final float lineHeight, final int targetLine, final boolean trimTop, final boolean trimBottom,
			final float topRatio, final boolean clampToFont) {
		this.lineHeight = lineHeight;
		this.targetLine = targetLine;
		this.trimTop = trimTop;
		this.trimBottom = trimBottom;
		this.topRatio = topRatio;
		this.clampToFont = clampToFont;
		// Integer.MIN_VALUE marks the metrics as not yet computed, and chooseHeight tests
		// newAscent for it.
		newAscent = Integer.MIN_VALUE;
		lineAscent = Integer.MIN_VALUE;
		lineDescent = Integer.MIN_VALUE;
		newDescent = Integer.MIN_VALUE;
		// Accepts topRatio in [0, 1] or exactly -1; any other value goes to ruleKey.fail.
		if(0f <= topRatio && topRatio <= 1f || topRatio == -1f) return;
		ruleKey.fail("topRatio should be in [0..1] range or -1");
	}

	@Override
	public void chooseHeight(
			final CharSequence text, final int start, final int end, final int spanstartv, final int lineHeight, final Paint.FontMetricsInt fontMetricsInt) {
		final int originalDescent = fontMetricsInt.descent;
		final int originalAscent = fontMetricsInt.ascent;
		final int originalHeight = originalDescent - originalAscent;
		if(originalHeight <= 0) return;
		final boolean isFirstLine = start == 0;
		// The last line is the one whose end offset equals targetLine.
		final boolean isLastLine = end == targetLine;
		final boolean trimTop = this.trimTop;
		final boolean trimBottom = this.trimBottom;
		if(isFirstLine && isLastLine && trimTop && trimBottom) return;
		// Metrics are computed once and reused for every following line
		if(newAscent == Integer.MIN_VALUE) {
			// Reads the span's lineHeight field, not the chooseHeight parameter of the same name;
			// for example, 30.2 rounds up to 31.
			final int lineHeightInt = (int) (float) Math.ceil(this.lineHeight);
			final int additionalSpace = lineHeightInt - originalHeight;
			if(clampToFont && additionalSpace <= 0) {
				// Do not adjust line spacing in this case
				lineAscent = fontMetricsInt.ascent;
				lineDescent = fontMetricsInt.descent;
				newAscent = this.lineAscent;
				newDescent = this.lineDescent;
				topPadding = bottomPadding = 0;
			} else
			{
				float topRatio = this.topRatio;
				if(topRatio == -1f) topRatio = Math.abs((float) fontMetricsInt.ascent) / (fontMetricsInt.descent - fontMetricsInt.ascent);
				final int newOriginalHeight;
				// Example: ascent -16, descent 4 and height 30 give 10 extra pixels; topRatio 0.5
				// adds 5 below, so lineDescent is 9 and lineAscent is -21.
				if(additionalSpace <= 0) newOriginalHeight = (int) (float) Math.ceil(additionalSpace * topRatio);
				else newOriginalHeight = (int) (float) Math.ceil(additionalSpace * (1f - topRatio));
				this.lineDescent = lineDescent = fontMetricsInt.descent + newOriginalHeight;
				lineAscent = lineDescent - lineHeightInt;
				newAscent = trimTop? fontMetricsInt.ascent: lineAscent;
				newDescent = trimBottom? fontMetricsInt.descent: lineDescent;
				// Each padding is zero when the matching trim keeps the font value.
				topPadding = fontMetricsInt.ascent - newAscent;
				bottomPadding = newDescent - fontMetricsInt.descent;
			}
		}
		fontMetricsInt.ascent = isFirstLine? newAscent: lineAscent;
		fontMetricsInt.descent = isLastLine? newDescent: lineDescent;
	}
}
