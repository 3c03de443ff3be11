/*
 * Draws text segments at the pen position on the renderer's canvas, fill first and then stroke,
 * each only when enabled. The pen then moves right by the width measured with the fill paint,
 * while currentY stays fixed.
 */
package velnonor;

import app.vector.ResultKt;

public class TextRun extends ResultKt
{
	public final SvgRenderer renderer;
	public float           currentX;
	public float           currentY;

	public TextRun(final SvgRenderer renderer, final float currentX, final float currentY)
	{
		this.renderer = renderer;
		this.currentX = currentX;
		this.currentY = currentY;
	}

	@Override
	public void drawSegment(final String segment)
	{
		if (this.renderer.isVisible())
		{
			if (this.renderer.paintState.fillEnabled)
				this.renderer.canvas.drawText(segment, this.currentX, this.currentY, this.renderer.paintState.fillPaint);
			if (this.renderer.paintState.strokeEnabled)
				this.renderer.canvas.drawText(segment, this.currentX, this.currentY, this.renderer.paintState.strokePaint);
		}
		// The pen advances even when hidden, so later visible segments keep their place.
		this.currentX += this.renderer.paintState.fillPaint.measureText(segment);
	}
}
