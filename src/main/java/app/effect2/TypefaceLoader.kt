/*
 * Dispatches a four-argument call on owner by kind: kind 0 records an app icon in an IconCache and
 * returns Unit, and any other kind loads a typeface through the owner's FontSourceLoader. The
 * arguments arrive untyped and are cast per kind, so callers must pass the matching types in order
 * or get a ClassCastException. A font result that is not Ok is pushed onto the owner's cache as a
 * TypefaceEntry before its value is returned.
 */
package app.effect2

import android.graphics.Typeface
import app.drawable.Icon
import app.iconcache.IconCache
import app.launcher.AppInfo
import app.typeface.creator.TypefaceEntry
import app.typeface.font.FontFamily
import app.typeface.font.FontIndex
import app.typeface.font.FontResult
import app.typeface.font.FontSourceLoader
import app.typeface.font.FontStyle
import app.typeface.font.FontWeight
import app.typeface.font.TypefaceOwner

class TypefaceLoader<T : Any>(
    private val kind: Int,
    private val owner: Any,
) : (Any?, Any?, Any?, Any?) -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ): T = when (kind) {
        0 -> {
            val cache = owner as IconCache
            // The source ends up as fourth cast to String, but the chain still casts third to
            // Boolean first, so a non-Boolean third throws before add runs.
            cache.add(
                app = first as AppInfo,
                icon = second as Icon?,
                source = second.let { third as Boolean }.let { fourth as String },
            )
            // This branch only fits a T of Unit.
            Unit as T
        }

        else -> {
            val source = owner as TypefaceOwner
            when (
                val result = (source.provider as FontSourceLoader).load(
                    family = first as FontFamily,
                    style = second as FontStyle,
                    weight = (third as FontWeight).weight,
                    index = (fourth as FontIndex).value,
                )
            ) {
                is FontResult.Ok -> result.typeface as Typeface as T
                else -> {
                    // Results that may still change are chained into the owner's cache.
                    val entry = TypefaceEntry(result, source.cache)
                    // The old cache value goes into the new entry's constructor before this line
                    // replaces it, so this order must stay.
                    source.cache = entry
                    // Returns the entry's current value cast to Typeface.
                    entry.value as Typeface as T
                }
            }
        }
    }
}
