/*
 * Holds the editable text and decoration settings as Compose state objects and moves them between
 * three other forms. restore copies a StyleSettings in, and snapshot builds one back out.
 * savePreferences writes each value under its SettingsKeys key, and buildSettings turns the
 * current values into a RenderSpec. Scale and alpha are kept as fractions but travel as percents,
 * while tint amount travels unscaled. loadedState stays false until restore has run.
 */
package app.ui2

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.effect2.ColorMode
import model.DisplayType
import model.FilterMode
import model.SettingsKeys
import render.DecorationStyle
import render.RenderSpec
import render.StyleSpec
import render.TintMode
import styles.normalized
import styles.putStyle

class SettingsState {

    /**
     * Becomes true only as the last step of restore, after every field has been assigned.
     */
    val loadedState = mutableStateOf(false)

    companion object {
        // The two savers are built the same way and differ only in their integer arguments.
        @JvmField
        val saver = Y2.d_2(12, B5.v_2(20), O4.h_2(22))

        @JvmField
        val secondarySaver = Y2.d_2(12, B5.v_2(21), O4.h_2(23))
    }
    /**
     * Each setting pairs a state object with a get-prefixed read-only property. Only some settings
     * also have a setter function; the rest are assigned through their state object, as restore
     * does.
     */
    val primaryTypeState = mutableStateOf(SettingsKeys.defaultDisplayType)
    val getPrimaryType: DisplayType
        get() = primaryTypeState.value

    val primaryTextState = mutableStateOf("")
    val getPrimaryText: String
        get() = primaryTextState.value

    val secondaryTypeState = mutableStateOf(SettingsKeys.defaultDisplayType)
    val getSecondaryType: DisplayType
        get() = secondaryTypeState.value

    val secondaryTextState = mutableStateOf("")
    val getSecondaryText: String
        get() = secondaryTextState.value

    val filterState = mutableStateOf(SettingsKeys.defaultFilterMode)
    val getFilter: FilterMode
        get() = filterState.value
    fun setFilter(value: FilterMode) {
        filterState.value = value
    }

    val styleState = mutableStateOf(DecorationStyle.NONE)
    val getStyle: DecorationStyle
        get() = styleState.value
    fun setStyle(value: DecorationStyle) {
        styleState.value = value
    }

    val enabledState = mutableStateOf(true)
    val getEnabled: Boolean
        get() = enabledState.value
    fun setEnabled(value: Boolean) {
        enabledState.value = value
    }

    /**
     * Scale is held as a fraction, so 1f means 100 percent. restore divides by 100, while snapshot
     * and savePreferences multiply by 100.
     */
    val scaleState = mutableFloatStateOf(1f)

    /**
     * The text style starts from the same arguments as this one. The secondary style differs only
     * in the color argument.
     */
    val primaryStyleState = mutableStateOf(StyleSpec(null, null, A0.W_2.G(A0.x_2.d), null, null, 0.0f, 1019))
    val getPrimaryStyle: StyleSpec
        get() = primaryStyleState.value
    fun setPrimaryStyle(value: StyleSpec) {
        primaryStyleState.value = value
    }

    /**
     * Alpha is a fraction, converted to and from percent the same way as scale.
     */
    val alphaState = mutableFloatStateOf(1f)

    val tintedState = mutableStateOf(false)
    val getTinted: Boolean
        get() = tintedState.value

    /**
     * Tint amount is not scaled. restore only converts it to Float, and the other directions pass
     * it to t5.a_2.W without multiplying.
     */
    val tintAmountState = mutableFloatStateOf(6f)

    val secondaryStyleState = mutableStateOf(StyleSpec(null, null, A0.W_2.G(A0.x_2.b), null, null, 0.0f, 1019))
    val getSecondaryStyle: StyleSpec
        get() = secondaryStyleState.value
    fun setSecondaryStyle(value: StyleSpec) {
        secondaryStyleState.value = value
    }

    val shadowState = mutableStateOf(false)
    val getShadow: Boolean
        get() = shadowState.value

    val textStyleState = mutableStateOf(StyleSpec(null, null, A0.W_2.G(A0.x_2.d), null, null, 0.0f, 1019))
    val getTextStyle: StyleSpec
        get() = textStyleState.value
    fun setTextStyle(value: StyleSpec) {
        textStyleState.value = value
    }

    val visibleState = mutableStateOf(true)
    val getVisible: Boolean
        get() = visibleState.value

    val underlineState = mutableStateOf(false)
    val getUnderline: Boolean
        get() = underlineState.value

    val italicState = mutableStateOf(false)
    val getItalic: Boolean
        get() = italicState.value

    val strikethroughState = mutableStateOf(false)
    val getStrikethrough: Boolean
        get() = strikethroughState.value

    /**
     * Overwrites every field from the given settings. For example, scalePercent 150 becomes 1.5f
     * and alphaPercent 40 becomes 0.4f.
     */
    fun restore(value: StyleSettings) {
        primaryTypeState.value = value.primaryType
        primaryTextState.value = value.primaryText
        secondaryTypeState.value = value.secondaryType
        secondaryTextState.value = value.secondaryText
        setFilter(value.filter)
        setStyle(value.style)
        setEnabled(value.enabled)
        scaleState.floatValue = value.scalePercent / 100f
        setPrimaryStyle(value.primaryStyle)
        alphaState.floatValue = value.alphaPercent / 100f
        tintedState.value = value.tinted
        tintAmountState.floatValue = value.tintAmount.toFloat()
        setSecondaryStyle(value.secondaryStyle)
        shadowState.value = value.shadow
        setTextStyle(value.textStyle)
        visibleState.value = value.visible
        underlineState.value = value.underline
        italicState.value = value.italic
        strikethroughState.value = value.strikethrough

        loadedState.value = true
    }

    /**
     * Reads fields in the same order restore writes them. The three style specs pass through
     * normalized(), and the scaled floats through t5.a_2.W, so a scale of 1.5f is handed over as
     * 150f.
     */
    fun snapshot(): StyleSettings {
        return StyleSettings(
            getPrimaryType,
            getPrimaryText,
            getSecondaryType, getSecondaryText, getFilter,
            getStyle,
            getEnabled, t5.a_2.W(scaleState.floatValue * 100f),
            getPrimaryStyle.normalized(),
            t5.a_2.W(alphaState.floatValue * 100f),
            getTinted,
            t5.a_2.W(tintAmountState.floatValue),
            getSecondaryStyle.normalized(),
            getShadow,
            getTextStyle.normalized(),
            getVisible,
            getUnderline, getItalic,
            getStrikethrough
        )
    }

    /**
     * Enums are stored by ordinal, so reordering the DisplayType, FilterMode or DecorationStyle
     * constants would change what saved values mean. The text style is stored twice: whole through
     * putStyle, and as separate fill, stroke, blur and glow entries.
     */
    fun savePreferences(preferences: c2.b_2): c2.b_2 {
        // Each apply writes into the new c2.b_2 built from preferences.a(), and that new object is
        // what gets returned rather than the argument.
        return c2.b_2(f5.C_2.h0(preferences.a()), false)
            .apply { e(SettingsKeys.primaryTypeKey, getPrimaryType.ordinal) }
            .apply { e(SettingsKeys.primaryTextKey, getPrimaryText) }
            .apply { e(SettingsKeys.secondaryTypeKey, getSecondaryType.ordinal) }
            .apply { e(SettingsKeys.secondaryTextKey, getSecondaryText) }
            .apply { e(SettingsKeys.filterKey, getFilter.ordinal) }
            .apply { e(SettingsKeys.styleKey, getStyle.ordinal) }
            .apply { e(SettingsKeys.enabledKey, getEnabled) }
            .apply { e(SettingsKeys.scaleKey, t5.a_2.W(scaleState.floatValue * 100f)) }
            .apply { putStyle(this, SettingsKeys.primaryStyleKey, getPrimaryStyle) }
            .apply { e(SettingsKeys.alphaKey, t5.a_2.W(alphaState.floatValue * 100f)) }
            .apply { e(SettingsKeys.tintedKey, getTinted) }
            .apply { e(SettingsKeys.tintAmountKey, t5.a_2.W(tintAmountState.floatValue)) }
            .apply { putStyle(this, SettingsKeys.secondaryStyleKey, getSecondaryStyle) }
            .apply { e(SettingsKeys.shadowKey, getShadow) }
            .apply { putStyle(this, SettingsKeys.textStyleKey, getTextStyle) }
            .apply { e(SettingsKeys.textFillKey, getTextStyle.fill) }
            .apply { e(SettingsKeys.textStrokeKey, getTextStyle.stroke) }
            .apply { e(SettingsKeys.textBlurKey, getTextStyle.blur) }
            .apply { e(SettingsKeys.textGlowKey, getTextStyle.glow) }
            .apply { e(SettingsKeys.visibleKey, getVisible) }
            .apply { e(SettingsKeys.underlineKey, getUnderline) }
            .apply { e(SettingsKeys.italicKey, getItalic) }
            .apply { e(SettingsKeys.strikethroughKey, getStrikethrough) }
    }

    fun buildSettings(): RenderSpec {
        // The primary style and its color are passed only when a decoration style is chosen and
        // enabled is false. With style NONE or enabled true, the color slot gets 0 and the spec
        // slot gets null. Shadow selects ColorMode.COLORIZE and tinted selects TintMode.ADD;
        // otherwise both are NONE.
        return RenderSpec(
            DisplayType.NONE,
            if (getShadow) ColorMode.COLORIZE else ColorMode.NONE,
            SettingsKeys.defaultPreset,
            "",
            getTextStyle.color,
            if (getStyle != DecorationStyle.NONE && !getEnabled) getPrimaryStyle.color else 0,
            false,
            false,
            false,
            true,
            null,
            null,
            null,
            null,
            alphaState.floatValue,
            getTextStyle.fill,
            getTextStyle.stroke,
            getTextStyle.blur,
            getTextStyle.glow,
            getTextStyle.gradient,
            getTextStyle.texture,
            getTextStyle.gradientColors,
            getTextStyle.gradientStops,
            if (getStyle != DecorationStyle.NONE && !getEnabled) getPrimaryStyle else null,
            null,
            getTextStyle.gradientAngle,
            getStyle,
            getEnabled,
            scaleState.floatValue,
            if (getTinted) TintMode.ADD else TintMode.NONE,
            tintAmountState.floatValue,
            getSecondaryStyle.color,
            getSecondaryStyle,
            null, null, null, null, null,
            false,
            null, null,
            0.0f, 0,
            null, null,
            false,
            8125440, -1019
        )
    }
}
