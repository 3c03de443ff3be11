/*
 * Pairs a name with a ResourceDrawable, and as a data class its equality and hashing cover both
 * fields.
 */
package app.launcher

import app.drawable.ResourceDrawable

data class NamedResourceDrawable(
    val name: String,
    val resource: ResourceDrawable
)
