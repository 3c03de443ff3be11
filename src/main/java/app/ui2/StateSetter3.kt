/*
 * Writes one setting into a SettingsState, choosing the field by `kind`. Kinds 0 to 3 set the
 * primary or secondary type or text, each followed by PickerComposables.normalizeIconMode so the
 * icon mode matches the new value. Kind 4 goes through setFilter. Kinds 5 to 12 assign a single
 * Float or Boolean field directly. A value of the wrong type throws ClassCastException.
 */
package app.ui2

import app.iconpack2.FallbackSource
import app.iconpack2.IconPackType
import app.dialog.PickerComposables

class StateSetter3(val state: SettingsState, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.primaryType.value = value as IconPackType
                PickerComposables.normalizeIconMode(state)
            }

            1 -> {
                state.primaryText.value = value as String
                PickerComposables.normalizeIconMode(state)
            }

            2 -> {
                state.secondaryType.value = value as IconPackType
                PickerComposables.normalizeIconMode(state)
            }

            3 -> {
                state.secondaryText.value = value as String
                PickerComposables.normalizeIconMode(state)
            }

            4 -> {
                state.setFilter(value as FallbackSource)
            }

            5 -> {
                state.strength.value = value as Float
            }

            6 -> {
                state.spacing.value = value as Float
            }

            7 -> {
                state.tinted.value = value as Boolean
            }

            8 -> {
                state.ratio.value = value as Float
            }

            9 -> {
                state.shadow.value = value as Boolean
            }

            10 -> {
                state.visible.value = value as Boolean
            }

            11 -> {
                state.underline.value = value as Boolean
            }

            12 -> {
                state.italic.value = value as Boolean
            }

            else -> {
                state.strikethrough.value = value as Boolean
            }
        }
    }
}
