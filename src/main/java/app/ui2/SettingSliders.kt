/*
 * Groups slider helpers: a value style, a factory for it that takes defaults through a bitmask, a
 * value formatter, and an entry point that composes LabeledSlider with an explicit composer.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** How a setting slider moves and shows its value: in steps of [step], the value written by [format]. */
class SliderStyle(val step: Float = 0.01F, val decimals: Int = 2, val format: ((Float) -> String)? = null)

/**
 * Builds SliderStyle values for callers that ask for defaults with a bitmask. For example, mask 5
 * with step 0.5 and decimals 3 gives step 0.01, decimals 3 and no format. A null step or decimals
 * also takes the default.
 */
object SliderStyles {
    /** SliderStyle's constructor with defaults: bit n of [mask] set takes parameter n's default. */
    @JvmStatic
    fun style(step: Float?, decimals: Int?, format: ((Float) -> String)?, mask: Int): SliderStyle = SliderStyle(
        if (mask and 1 != 0 || step == null) 0.01F else step,
        if (mask and 2 != 0 || decimals == null) 2 else decimals,
        if (mask and 4 != 0) null else format,
    )
}

/** The value texts of setting sliders: kind 2 a whole number, other kinds one decimal. */
class StaticLambda(private val kind: Int) : (Float) -> String {
    /**
     * Kind 2 truncates toward zero, so 2.9 shows as "2". Other kinds round to one decimal in the
     * default locale, so 2.96 shows as "3.0".
     */
    override fun invoke(value: Float): String = if (kind == 2) value.toInt().toString() else "%.1f".format(value)
}

/** BlueprintLayouts.LabeledSlider (a labelled vertical slider) under the name and explicit-composer signature its compiled callers use. */
object SettingSliders {
    /**
     * Invokes the composable lambda with the given composer and a changed mask of 0, so
     * LabeledSlider gets no skipping hints and every argument is treated as changed.
     */
    @JvmStatic
    fun modifierSlider(
        title: String, value: Float, onChange: (Float) -> Unit, range: ClosedFloatingPointRange<Float>, modifier: Modifier,
        customTrack: Boolean, reversed: Boolean, composer: Composer, changed: Int, default: Int,
    ) = (@Composable { LabeledSlider(title, value, onChange, range, modifier, customTrack, reversed) } as (Composer, Int) -> Unit)(composer, 0)
}
