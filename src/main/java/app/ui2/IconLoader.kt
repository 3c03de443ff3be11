package app.ui2

import androidx.compose.ui.graphics.asImageBitmap
import android.content.Context
import android.graphics.Bitmap
import app.icons.DrawableParameter
import app.launcher.AppInfo

/**
 * Composable icon helpers backed by in-memory caches for app bitmaps, parameter bitmaps and icon
 * packs.
 */
object IconLoader {
    val appIconCache = R1.f_2(11)
    val parameterIconCache = R1.f_2(11)
    val packCache = LinkedHashMap<String, PackThemeing>()

    fun AppIcon(app: AppInfo?, size: Float, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-529446040)
        // The result is 18 only when the app argument is unchanged and the caller did not force a
        // run, so drawing can be skipped.
        if ((((if (composer.changedInstance(app)) 4 else 2) or changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1991500533)
            val icon: androidx.compose.ui.graphics.ImageBitmap?
            if (app == null) {
                icon = null
            } else {
                icon = loadAppIcon(app, size, composer, 0)
            }
            composer.endReplaceGroup()
            val modifier = androidx.compose.ui.Modifier.Companion
            // A loaded icon is drawn clipped to a rounded shape whose corner radius is a quarter
            // of the size, for example 12 for a size of 48.
            if (icon != null) {
                composer.startReplaceGroup(-1606908874)
                Z.g_2.c(
                    F0.a_2(icon), null,
                    Z.a_2.h(androidx.compose.foundation.layout.d_2.m(modifier, size), L.f_2.a(size / 4)),
                    null, null, 0.0f, composer, 48, 120
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1606677862)
                c0.e5_2.a(
                    androidx.compose.foundation.layout.d_2.m(modifier, size), L.f_2.a(size / 4),
                    (composer.consume(c0.k0_2.a) as androidx.compose.material3.ColorScheme).surfaceVariant, 0L, 0.0f, 0.0f, null, IconPlaceholders.appIcon,
                    composer, 12582912, 120
                )
                composer.endReplaceGroup()
            }
        }
        // Let the composer run this function again with the same arguments
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = IconRecomposer(app, size, changed, 1)
        }
    }

    fun PackIcon(packPackage: String, size: Float, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(2109657527)
        // Same skip rule as AppIcon, keyed on the pack package name.
        if ((((if (composer.changed(packPackage)) 4 else 2) or changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = rememberPackIcon(packPackage, composer)
            val modifier = androidx.compose.ui.Modifier.Companion
            if (icon != null) {
                composer.startReplaceGroup(551093415)
                Z.g_2.c(
                    F0.a_2(icon), null,
                    Z.a_2.h(androidx.compose.foundation.layout.d_2.m(modifier, size), L.f_2.a(size / 4)),
                    null, null, 0.0f, composer, 48, 120
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(551324427)
                c0.e5_2.a(
                    androidx.compose.foundation.layout.d_2.m(modifier, size), L.f_2.a(size / 4),
                    (composer.consume(c0.k0_2.a) as androidx.compose.material3.ColorScheme).surfaceVariant, 0L, 0.0f, 0.0f, null, IconPlaceholders.packIcon,
                    composer, 12582912, 120
                )
                composer.endReplaceGroup()
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = IconRecomposer(packPackage, size, changed, 2)
        }
    }

    fun loadAppIcon(app: AppInfo, size: Float, composer: androidx.compose.runtime.Composer, defaults: Int): androidx.compose.ui.graphics.ImageBitmap? {
        composer.startReplaceGroup(-1148583801)
        // Bit 2 of defaults means size was not given, and 54 is used in its place.
        val iconSize = if ((defaults and 2) != 0) 54f else size
        // Size is turned to pixels with the current density, so a density change also changes the
        // cache key.
        val sizePx = (composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density).E(iconSize)
        composer.startReplaceGroup(-1224400529)
        val componentKey = app.componentKey
        val componentChanged = composer.changed(componentKey)
        val userId = app.userId
        val userChanged = componentChanged or composer.changed(userId)
        val icon = app.icon
        val keyInputsChanged = userChanged or composer.changed(icon) or composer.changed(sizePx)
        var cachedKey: Any? = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (keyInputsChanged || cachedKey === empty) {
            // The key holds user, pixel size, icon and component, so each user profile and size
            // has its own entry.
            cachedKey = AppBitmapCacheKey(userId, sizePx, icon, componentKey)
            composer.updateRememberedValue(cachedKey)
        }
        val key = cachedKey as AppBitmapCacheKey
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val keyChanged = composer.changed(key)
        var stateSlot: Any? = composer.rememberedValue()
        if (keyChanged || stateSlot === empty) {
            val cache = appIconCache
            // A cache hit fills the state at once, so the icon can show on the first frame; a miss
            // starts as null.
            val bitmap = (cache.p as L4.F_2).get(key) as Bitmap?
            stateSlot = androidx.compose.runtime.mutableStateOf(if (bitmap != null) bitmap.asImageBitmap() else null)
            composer.updateRememberedValue(stateSlot)
        }
        val state = stateSlot as androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.ImageBitmap?>
        val effectChanged = T6.n_2.y(composer, false, -1224400529, state) or composer.changedInstance(key) or composer.changedInstance(app) or composer.changed(sizePx)
        var effect: Any? = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = AppIconLoadEffect(state, key, app, sizePx, null)
            composer.updateRememberedValue(effect)
        }
        val block = effect as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // The effect restarts whenever the key changes; it gets the state so it can put the bitmap
        // there.
        h0.b_2.f(composer, key, block)
        val value = state.value
        composer.endReplaceGroup()
        return value
    }

    fun rememberAppIcon(app: AppInfo, size: Float, composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.ImageBitmap? {
        composer.startReplaceGroup(2078381287)
        val icon = rememberIconFor(app, app.userProfile, size, composer)
        composer.endReplaceGroup()
        return icon
    }

    fun rememberIconFor(app: AppInfo, icon: DrawableParameter?, size: Float, composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.ImageBitmap? {
        composer.startReplaceGroup(-400326167)
        val sizePx = (composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density).E(size)
        composer.startReplaceGroup(-1224400529)
        val componentKey = app.componentKey
        val componentChanged = composer.changed(componentKey)
        val revision = app.revision
        val keyInputsChanged = componentChanged or composer.changed(revision) or composer.changed(icon) or composer.changed(sizePx)
        var cachedKey: Any? = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        var image: androidx.compose.ui.graphics.ImageBitmap? = null
        // With a null icon the key is null and nothing is read from the cache, so the state stays
        // null.
        if (keyInputsChanged || cachedKey === empty) {
            if (icon != null) {
                cachedKey = AppBitmapCacheKey(revision, sizePx, icon, componentKey)
            } else {
                cachedKey = null
            }
            composer.updateRememberedValue(cachedKey)
        }
        val key = cachedKey as AppBitmapCacheKey?
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val keyChanged = composer.changed(key)
        var stateSlot: Any? = composer.rememberedValue()
        if (keyChanged || stateSlot === empty) {
            if (key != null) {
                val cache = parameterIconCache
                val bitmap = (cache.p as L4.F_2).get(key) as Bitmap?
                if (bitmap != null) {
                    image = bitmap.asImageBitmap()
                }
            }
            stateSlot = androidx.compose.runtime.mutableStateOf(image)
            composer.updateRememberedValue(stateSlot)
        }
        val state = stateSlot as androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.ImageBitmap?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val effectChanged = composer.changedInstance(key) or composer.changed(state) or composer.changedInstance(icon) or composer.changed(sizePx)
        var effect: Any? = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            val loader = ParameterIconLoadEffect(key, icon, state, sizePx, null)
            composer.updateRememberedValue(loader)
            effect = loader
        }
        val block = effect as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // Runs with a null key too, and receives the null icon.
        h0.b_2.f(composer, key, block)
        val value = state.value
        composer.endReplaceGroup()
        return value
    }

    fun rememberPackIcon(packPackage: String, composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.ImageBitmap? {
        composer.startReplaceGroup(1427168189)
        val context: Context = CommonWidgets.currentContext(composer)
        composer.startReplaceGroup(5004770)
        val packChanged = composer.changed(packPackage)
        var stateSlot: Any? = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (packChanged || stateSlot === empty) {
            // Starts from the pack cached for that package, or null when it is not cached.
            val pack = packCache[packPackage]
            stateSlot = androidx.compose.runtime.mutableStateOf(pack?.icon)
            composer.updateRememberedValue(stateSlot)
        }
        val state = stateSlot as androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.ImageBitmap?>
        val effectChanged = T6.n_2.y(composer, false, -1746271574, state) or composer.changedInstance(context) or composer.changed(packPackage)
        var effect: Any? = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = PackIconLoadEffect(context, packPackage, state, null)
            composer.updateRememberedValue(effect)
        }
        val block = effect as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // Keyed on the package name, so the load restarts when another pack is shown.
        h0.b_2.f(composer, packPackage, block)
        val value = state.value
        composer.endReplaceGroup()
        return value
    }
}
