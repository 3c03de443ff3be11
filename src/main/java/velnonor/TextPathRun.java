/*
 * A text run that draws each segment along a path. currentX is the distance along the path, and
 * currentY, 0 from this constructor, is the offset from it.
 */
package velnonor;

import android.graphics.Path;

public final class TextPathRun extends TextRun
{
	public final Path  path;
	public final SvgRenderer renderer2;

	public TextPathRun(final SvgRenderer renderer2, final Path path, final float currentX)
	{
		super(renderer2, currentX, 0.0f);
		this.renderer2 = renderer2;
		this.path = path;
	}

	@Override
	public void drawSegment(final String segment)
	{
		final SvgRenderer renderer = this.renderer2;
		if (renderer.isVisible())
		{
			// Fill is drawn before stroke, so the stroke lies on top.
			if (renderer.paintState.fillEnabled)
				renderer.canvas.drawTextOnPath(segment, this.path, this.currentX, this.currentY,
						renderer.paintState.fillPaint);
			if (renderer.paintState.strokeEnabled)
				renderer.canvas.drawTextOnPath(segment, this.path, this.currentX, this.currentY,
						renderer.paintState.strokePaint);
		}
		// The pen advances by the fill paint's width even when nothing is drawn.
		this.currentX += renderer.paintState.fillPaint.measureText(segment);
	}
}
