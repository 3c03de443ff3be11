/*
 * Shows icons for apps and icon packs from composable functions. AppIcon and PackIcon draw a sized
 * image when one is available and a placeholder surface otherwise, then attach an IconRecomposer
 * to the current scope. loadAppIcon and rememberIconFor build an AppBitmapCacheKey from the app,
 * icon and pixel size, seed a state from the matching cache, and pass a remembered block keyed on
 * that key to h0.b_2.f. rememberPackIcon does the same with packCache and the package name. Each
 * returns the state's value at call time, so the first pass yields null whenever the cache had no
 * entry.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import app.icons.DrawableParameter
import app.launcher.AppInfo

object IconLoader {
    /**
     * Read by loadAppIcon, whose keys include the app's user id.
     */
    val appIconCache = R1.f_2(11)
    /**
     * Read by rememberIconFor, whose keys use the app's revision in place of the user id, so the
     * two caches hold separate entries.
     */
    val parameterIconCache = R1.f_2(11)
    /**
     * Keyed by package name. rememberPackIcon reads it only to seed its state, and a missing
     * package gives a null starting icon.
     */
    val packCache = LinkedHashMap<String, PackThemeing>()

    fun AppIcon(app: AppInfo?, size: Float, composer: h0.s_2, changed: Int) {
        composer.d0(-529446040)
        // With changed = 18 and composer.h(app) false, (2 or 18) and 0x13 is 18, so skipping then
        // depends on composer.E(). With changed = 0 the result is 2, and the body always runs.
        if ((((if (composer.h(app)) 4 else 2) or changed) and 0x13) == 18 && composer.E()) {
            composer.V()
        } else {
            composer.b0(-1991500533)
            val icon: A0.h_2?
            if (app == null) {
                icon = null
            } else {
                // Passing 0 as defaults keeps the requested size instead of the fixed 54f.
                icon = loadAppIcon(app, size, composer, 0)
            }
            composer.p(false)
            val modifier = t0.o_2.a
            if (icon != null) {
                composer.b0(-1606908874)
                // Sized with d_2.m(modifier, size) and given L.f_2.a(size / 4), for example 12 for
                // a size of 48. The placeholder branch uses the same values.
                Z.g_2.c(
                    F0.a_2(icon), null,
                    Z.a_2.h(androidx.compose.foundation.layout.d_2.m(modifier, size), L.f_2.a(size / 4)),
                    null, null, 0.0f, composer, 48, 120
                )
                composer.p(false)
            } else {
                composer.b0(-1606677862)
                c0.e5_2.a(
                    androidx.compose.foundation.layout.d_2.m(modifier, size), L.f_2.a(size / 4),
                    (composer.j(c0.k0_2.a) as c0.j0_2).r, 0L, 0.0f, 0.0f, null, IconPlaceholders.appIcon,
                    composer, 12582912, 120
                )
                composer.p(false)
            }
        }
        // Let the composer run this function again with the same arguments
        val scope = composer.u()
        if (scope != null) {
            // AppIcon passes 1 with the app, while PackIcon passes 2 with the package name, to the
            // same IconRecomposer class.
            scope.d = IconRecomposer(app, size, changed, 1)
        }
    }

    fun PackIcon(packPackage: String, size: Float, composer: h0.s_2, changed: Int) {
        composer.d0(2109657527)
        // Uses the same skip test as AppIcon, but compares the package string with composer.f.
        if ((((if (composer.f(packPackage)) 4 else 2) or changed) and 0x13) == 18 && composer.E()) {
            composer.V()
        } else {
            // Returns null when packCache has no entry and the state is still unset, which selects
            // the placeholder branch.
            val icon = rememberPackIcon(packPackage, composer)
            val modifier = t0.o_2.a
            if (icon != null) {
                composer.b0(551093415)
                Z.g_2.c(
                    F0.a_2(icon), null,
                    Z.a_2.h(androidx.compose.foundation.layout.d_2.m(modifier, size), L.f_2.a(size / 4)),
                    null, null, 0.0f, composer, 48, 120
                )
                composer.p(false)
            } else {
                composer.b0(551324427)
                c0.e5_2.a(
                    androidx.compose.foundation.layout.d_2.m(modifier, size), L.f_2.a(size / 4),
                    (composer.j(c0.k0_2.a) as c0.j0_2).r, 0L, 0.0f, 0.0f, null, IconPlaceholders.packIcon,
                    composer, 12582912, 120
                )
                composer.p(false)
            }
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = IconRecomposer(packPackage, size, changed, 2)
        }
    }

    fun loadAppIcon(app: AppInfo, size: Float, composer: h0.s_2, defaults: Int): A0.h_2? {
        composer.b0(-1148583801)
        // Bit 2 of defaults forces 54f: defaults = 2 ignores size, while defaults = 0, as AppIcon
        // passes, uses it.
        val iconSize = if ((defaults and 2) != 0) 54f else size
        // Converted to pixels through the r1.c_2 read from U0.v0_2.h, so a different value there
        // gives a new sizePx and therefore a new key.
        val sizePx = (composer.j(U0.v0_2.h) as r1.c_2).E(iconSize)
        composer.b0(-1224400529)
        val componentKey = app.componentKey
        val componentChanged = composer.f(componentKey)
        val userId = app.userId
        val userChanged = componentChanged or composer.d(userId)
        val icon = app.icon
        // A change in component, user, icon or pixel size makes a new key. Otherwise the
        // remembered key is kept, so the state below survives recomposition.
        val keyInputsChanged = userChanged or composer.f(icon) or composer.d(sizePx)
        var cachedKey: Any? = composer.P()
        val empty = h0.m_2.a
        if (keyInputsChanged || cachedKey === empty) {
            cachedKey = AppBitmapCacheKey(userId, sizePx, icon, componentKey)
            composer.m0(cachedKey)
        }
        val key = cachedKey as AppBitmapCacheKey
        composer.p(false)
        composer.b0(5004770)
        val keyChanged = composer.f(key)
        var stateSlot: Any? = composer.P()
        if (keyChanged || stateSlot === empty) {
            val cache = appIconCache
            // A cache hit seeds the state with the bitmap wrapped in A0.h_2; a miss seeds it with
            // null.
            val bitmap = (cache.p as L4.F_2).get(key) as Bitmap?
            stateSlot = h0.b_2.x(if (bitmap != null) A0.h_2(bitmap) else null)
            composer.m0(stateSlot)
        }
        val state = stateSlot as h0.a0<A0.h_2?>
        // The block is rebuilt when the state, key, app or pixel size changes, and h0.b_2.f
        // receives key alongside it.
        val effectChanged = T6.n_2.y(composer, false, -1224400529, state) or composer.h(key) or composer.h(app) or composer.d(sizePx)
        var effect: Any? = composer.P()
        if (effectChanged || effect === empty) {
            effect = AppIconLoadEffect(state, key, app, sizePx, null)
            composer.m0(effect)
        }
        val block = effect as Function2<Any?, Any?, Any?>
        composer.p(false)
        h0.b_2.f(composer, key, block)
        val value = state.value
        composer.p(false)
        return value
    }

    /**
     * Uses app.userProfile as the DrawableParameter. When it is null, rememberIconFor builds no
     * key and starts from null.
     */
    fun rememberAppIcon(app: AppInfo, size: Float, composer: h0.s_2): A0.h_2? {
        composer.b0(2078381287)
        val icon = rememberIconFor(app, app.userProfile, size, composer)
        composer.p(false)
        return icon
    }

    fun rememberIconFor(app: AppInfo, icon: DrawableParameter?, size: Float, composer: h0.s_2): A0.h_2? {
        composer.b0(-400326167)
        val sizePx = (composer.j(U0.v0_2.h) as r1.c_2).E(size)
        composer.b0(-1224400529)
        val componentKey = app.componentKey
        val componentChanged = composer.f(componentKey)
        val revision = app.revision
        // Uses the app's revision where loadAppIcon uses the user id, so a new revision gives a
        // new key.
        val keyInputsChanged = componentChanged or composer.d(revision) or composer.f(icon) or composer.d(sizePx)
        var cachedKey: Any? = composer.P()
        val empty = h0.m_2.a
        var image: A0.h_2? = null
        if (keyInputsChanged || cachedKey === empty) {
            // With no icon the key is null, the cache lookup is skipped and the state starts at
            // null.
            if (icon != null) {
                cachedKey = AppBitmapCacheKey(revision, sizePx, icon, componentKey)
            } else {
                cachedKey = null
            }
            composer.m0(cachedKey)
        }
        val key = cachedKey as AppBitmapCacheKey?
        composer.p(false)
        composer.b0(5004770)
        val keyChanged = composer.f(key)
        var stateSlot: Any? = composer.P()
        if (keyChanged || stateSlot === empty) {
            if (key != null) {
                val cache = parameterIconCache
                val bitmap = (cache.p as L4.F_2).get(key) as Bitmap?
                if (bitmap != null) {
                    image = A0.h_2(bitmap)
                }
            }
            stateSlot = h0.b_2.x(image)
            composer.m0(stateSlot)
        }
        val state = stateSlot as h0.a0<A0.h_2?>
        composer.p(false)
        composer.b0(-1224400529)
        // Keyed on key, state, icon and pixel size. Unlike loadAppIcon, the app itself is not
        // compared here.
        val effectChanged = composer.h(key) or composer.f(state) or composer.h(icon) or composer.d(sizePx)
        var effect: Any? = composer.P()
        if (effectChanged || effect === empty) {
            val loader = ParameterIconLoadEffect(key, icon, state, sizePx, null)
            composer.m0(loader)
            effect = loader
        }
        val block = effect as Function2<Any?, Any?, Any?>
        composer.p(false)
        h0.b_2.f(composer, key, block)
        val value = state.value
        composer.p(false)
        return value
    }

    fun rememberPackIcon(packPackage: String, composer: h0.s_2): A0.h_2? {
        composer.b0(1427168189)
        // The context is one of the block's inputs, so a different context rebuilds the block.
        val context: Context = CommonWidgets.currentContext(composer)
        composer.b0(5004770)
        val packChanged = composer.f(packPackage)
        var stateSlot: Any? = composer.P()
        val empty = h0.m_2.a
        if (packChanged || stateSlot === empty) {
            val pack = packCache[packPackage]
            // pack?.icon gives null both when the package is missing and when its icon is null.
            stateSlot = h0.b_2.x(pack?.icon)
            composer.m0(stateSlot)
        }
        val state = stateSlot as h0.a0<A0.h_2?>
        val effectChanged = T6.n_2.y(composer, false, -1746271574, state) or composer.h(context) or composer.f(packPackage)
        var effect: Any? = composer.P()
        if (effectChanged || effect === empty) {
            effect = PackIconLoadEffect(context, packPackage, state, null)
            composer.m0(effect)
        }
        val block = effect as Function2<Any?, Any?, Any?>
        composer.p(false)
        h0.b_2.f(composer, packPackage, block)
        val value = state.value
        composer.p(false)
        return value
    }
}
