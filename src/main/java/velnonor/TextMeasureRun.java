/*
 * A text run that does not draw. It either collects glyph outlines into a Path (mode 0, from the
 * Path constructor) or unions text bounds into a RectF (mode 1). Each segment moves currentX by
 * the fill paint's measured width, even when it is not visible, so later segments follow earlier
 * ones.
 */
package velnonor;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.vector.ResultKt;

public final class TextMeasureRun extends ResultKt
{
	// 0: collects glyph outlines into a Path, 1: accumulates bounds into a RectF
	public final int mode;

	public final SvgRenderer renderer;

	public final float baselineY;

	/**
	 * Holds the Path in mode 0 and the RectF in mode 1; the casts below rely on this.
	 */
	public final Object  accumulator;
	public float           currentX;

	public TextMeasureRun(final SvgRenderer textElement, final float currentX, final float baselineY,
			final Path accumulator)
	{
		this.mode = 0;
		this.renderer = textElement;
		this.currentX = currentX;
		this.baselineY = baselineY;
		this.accumulator = accumulator;
	}

	public TextMeasureRun(final SvgRenderer textElement, final float currentX, final float baselineY)
	{
		this.mode = 1;
		this.renderer = textElement;
		this.accumulator = new RectF();
		this.currentX = currentX;
		this.baselineY = baselineY;
	}

	@Override
	public boolean checkChild(final SvgElement element)
	{
		switch (this.mode)
		{
			case 0:
				// In outline mode, textPath children are refused with a warning; all others return
				// true.
				if (element instanceof TextPathRef)
				{
					Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
					return false;
				}
				else
				{
					return true;
				}
			default:
				// In bounds mode, a textPath adds the bounds of its referenced path, after that
				// path's own transform, and returns false.
				if (element instanceof TextPathRef)
				{
					final TextPathRef tpr = (TextPathRef) element;
					final SvgDefinition ref = tpr.document.findDefinition(tpr.pathRef);
					if (ref == null)
					{
						SvgRenderer.warn("TextPath path reference '%s' not found", tpr.pathRef);
						return false;
					}
					else
					{
						final SvgPathElement tppe = (SvgPathElement) ref;
						final PathConverter pathConverter = new PathConverter(tppe.pathData);
						final Path being = pathConverter.path;
						if (tppe.transform != null)
						{
							being.transform(tppe.transform);
						}
						final RectF bounds = new RectF();
						// computeBounds is called with exact set to true.
						being.computeBounds(bounds, true);
						((RectF) this.accumulator).union(bounds);
					}
				}
				else
				{
					return true;
				}
				return false;
		}
	}

	@Override
	public void drawSegment(final String segment)
	{
		switch (this.mode)
		{
			case 0:
				if (this.renderer.isVisible())
				{
					final Path textAsPath = new Path();
					// The outline is placed at the current pen position on the baseline.
					this.renderer.paintState.fillPaint.getTextPath(segment, 0, segment.length(), this.currentX, this.baselineY,
							textAsPath);
					((Path) this.accumulator).addPath(textAsPath);
				}
				this.currentX += this.renderer.paintState.fillPaint.measureText(segment);
				break;
			default:
				if (this.renderer.isVisible())
				{
					final Rect tmpRect = new Rect();
					this.renderer.paintState.fillPaint.getTextBounds(segment, 0, segment.length(), tmpRect);
					final RectF bbox = new RectF(tmpRect);
					// Text bounds come relative to the origin and are shifted to the pen; e.g.
					// (0,-10,30,2) at x 5, baseline 20 becomes (5,10,35,22).
					bbox.offset(this.currentX, this.baselineY);
					((RectF) this.accumulator).union(bbox);
				}
				this.currentX += this.renderer.paintState.fillPaint.measureText(segment);
		}
	}
}
