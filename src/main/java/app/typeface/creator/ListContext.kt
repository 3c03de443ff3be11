package app.typeface.creator

import app.drawable.ResourceDrawable
import app.iconpack2.InstalledApplication

/**
 * The drawables one pack gives the apps of a render pass, keyed by each app's component; an empty
 * package name stands for no pack.
 */
class ListContext(
    val packageName: String,
    val icons: Map<InstalledApplication, ResourceDrawable>,
)
