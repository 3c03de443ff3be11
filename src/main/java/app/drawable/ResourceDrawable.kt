/*
 * Pairs an integer resource id with a Drawable in one immutable value.
 */
package app.drawable

import android.graphics.drawable.Drawable

data class ResourceDrawable(
    val resourceId: Int,
    val drawable: Drawable
)
