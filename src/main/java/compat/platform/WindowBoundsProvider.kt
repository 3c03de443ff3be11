/*
 * Window-bounds source and WindowSizeInfo factory; the private constructor means the only
 * instances built are the companion's primary and secondary, and bounds come from current window
 * metrics.
 */
package compat.platform

import metrics.WindowSizeInfo
import bounds.BoundsHolder
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager

internal class WindowBoundsProvider private constructor() : WindowMetricsCalculator,
	ProviderFactory {
	override fun computeMaximumWindowBounds(
		activity: Activity
	): Rect = activity.getSystemService(
		WindowManager::class.java
	)!!.currentWindowMetrics.bounds

	/**
	 * Unlike the activity path, this passes the raw Rect and takes density from the supplied
	 * helper.
	 */
	override fun createProvider(context: Context, densityCompatHelper: FontScaleProvider) =
		WindowSizeInfo(
			context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.bounds,
			densityCompatHelper.getFontScale(context)
		)

	/**
	 * Bounds come from WindowMetricsCalculator.DEFAULT wrapped in BoundsHolder, not from this
	 * instance.
	 */
	override fun createActivityProvider(
		activity: Activity, densityCompatHelper: FontScaleProvider
	) = WindowSizeInfo(
		BoundsHolder(WindowMetricsCalculator.DEFAULT.computeMaximumWindowBounds(activity)),
		densityCompatHelper.getFontScale(activity)
	)

	internal companion object {
		val primary = WindowBoundsProvider()
		val secondary = WindowBoundsProvider()
	}
}
