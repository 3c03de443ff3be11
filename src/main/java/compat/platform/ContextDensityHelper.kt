/*
 * Acts as both a density source and a WindowSizeInfo factory: the context path reads bounds and
 * density straight from window metrics, while the activity path pairs
 * WindowMetricsCalculator.DEFAULT bounds with the passed helper's value.
 */
package compat.platform

import metrics.WindowSizeInfo
import bounds.BoundsHolder
import android.app.Activity
import android.content.Context
import android.view.WindowManager

/**
 * Reads display density and window bounds from the current window metrics.
 */
internal class ContextDensityHelper : FontScaleProvider, ProviderFactory {

	/**
	 * A null WindowManager makes the !! throw NullPointerException.
	 */
	override fun createProvider(
		context: Context, densityCompatHelper: FontScaleProvider
	): WindowSizeInfo =
		// Contexts that are not UI contexts use the application context's window manager.
		(if (context.isUiContext) context.getSystemService(
			/* serviceClass = */
			WindowManager::class.java
		)
		else context.applicationContext.getSystemService(
			/* serviceClass = */
			WindowManager::class.java
		))!!.run {
			WindowSizeInfo(currentWindowMetrics.bounds, currentWindowMetrics.density)
		}

	/**
	 * Returns the density from the context's own WindowManager, whether or not it is a UI context.
	 */
	override fun getFontScale(context: Context): Float = context.getSystemService(
		WindowManager::class.java
	)!!.currentWindowMetrics.density

	override fun createActivityProvider(activity: Activity, densityCompatHelper: FontScaleProvider) =
		WindowSizeInfo(
			BoundsHolder(WindowMetricsCalculator.DEFAULT.computeMaximumWindowBounds(activity)),
			densityCompatHelper.getFontScale(activity)
		)

	internal companion object {
		internal val primary: ContextDensityHelper = ContextDensityHelper()
		internal val secondary: ContextDensityHelper = ContextDensityHelper()
	}
}
