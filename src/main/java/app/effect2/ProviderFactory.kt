/*
 * Builds a component on each invoke according to kind: 0 yields a ResourceLoader, 1 an
 * IconEffectRenderer, and any other value an IconSetRenderer.
 */
package app.effect2

import app.codec.ProviderContext
import app.launcher.ResourceLoader

// Builds one of the effect components, selected by [kind].
class ProviderFactory<T : Any>(
    private val kind: Int,
    private val context: ProviderContext,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> ResourceLoader(context.context) as T

        1 -> IconEffectRenderer(
            context.context.resources,
            context.options as IconSet,
        ) as T

        else -> IconSetRenderer(
            context.context.resources,
            context.options as IconSet,
            context.lazy.value as IconEffectRenderer,
        ) as T
    }
}
