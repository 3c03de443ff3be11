/*
 * Holds fill and stroke paints, render settings and paint servers for SVG drawing. The no-argument
 * constructor sets up antialiased, unhinted paints with the default typeface. The copy constructor
 * builds new Paint and PaintServer objects from the source and clones its settings.
 */
package velnonor;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class PaintState
{
	public final Paint			fillPaint;
	public final Paint			strokePaint;
	public RenderSettings	settings;

	public boolean			fillEnabled;
	public boolean			strokeEnabled;
	public PaintServer fillServer;
	public PaintServer strokeServer;
	public boolean			opacitySet;

	public PaintState()
	{
		this.fillPaint = new Paint();
		// Both paints get the same flags, hinting and typeface; only the style differs, FILL here
		// and STROKE below.
		this.fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
		this.fillPaint.setHinting(Paint.HINTING_OFF);
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setTypeface(Typeface.DEFAULT);
		this.strokePaint = new Paint();
		this.strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
		this.strokePaint.setHinting(Paint.HINTING_OFF);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setTypeface(Typeface.DEFAULT);
		this.settings = RenderSettings.defaults();
	}

	public PaintState(final PaintState info)
	{
		this.fillEnabled = info.fillEnabled;
		this.strokeEnabled = info.strokeEnabled;
		this.fillPaint = new Paint(info.fillPaint);
		this.strokePaint = new Paint(info.strokePaint);
		// Null servers stay null in the copy.
		if (info.fillServer != null)
		{
			this.fillServer = new PaintServer(info.fillServer);
		}
		if (info.strokeServer != null)
		{
			this.strokeServer = new PaintServer(info.strokeServer);
		}
		this.opacitySet = info.opacitySet;
		try
		{
			this.settings = (RenderSettings) info.settings.clone();
		}
		catch (final CloneNotSupportedException e)
		{
			Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
			this.settings = RenderSettings.defaults();
		}
	}
}
