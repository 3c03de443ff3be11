/*
 * Supplies two pieces of menu content, selected by caseIndex. Case 0 emits one item through
 * c0.n_2.b with MenuComposables.itemText and itemIcon. Any other value emits two segments in a
 * SingleChoiceSegmentedButtonRowScope. Both branches share onSelect and selectedState, and each
 * skips its body when the caller's flags say nothing changed and the composer allows skipping.
 */
package app.ui2

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

public final class MenuContentLambda(
    val onSelect: () -> Unit,
    val selectedState: MutableState<*>,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val phase = (p3 as Number).toInt()
                // Bit 0x10 set with bit 0x01 clear, together with composer.skipping, is the only
                // combination that skips. Anything else emits the item.
                if ((phase and 0x00000011) != 16 || !composer.skipping) {
                    val icon = MenuComposables.itemText
                    composer.startReplaceableGroup(-1633490746)
                    val lambda = onSelect
                    // The item callback is a MenuAction rebuilt only when onSelect changes.
                    // selectedState is captured but is not a key.
                    val lambdaChanged = composer.changed(lambda)
                    var rememberedLambda = composer.rememberedValue()
                    if (lambdaChanged || rememberedLambda == Composer.Empty) {
                        rememberedLambda = MenuAction(lambda, selectedState, 1)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val callback = rememberedLambda as () -> Unit
                    composer.endReplaceableGroup()
                    c0.n_2.b(
                        icon,
                        callback,
                        null,
                        MenuComposables.itemIcon,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        3078,
                        500
                    )
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            else -> {
                val scope = p1 as SingleChoiceSegmentedButtonRowScope
                val composer = p2 as Composer
                var phase = (p3 as Number).toInt()
                // If the caller gave no change bits for the scope, they are derived here: 4 when
                // it changed, 2 when it did not.
                if ((phase and 0x00000006) == 0) {
                    phase = phase or if (composer.changed(scope)) 0x00000004 else 0x00000002
                }
                // Skips only when flags and 0x13 equal 0x12, meaning the scope is unchanged, bit
                // 0x10 is set and bit 0x01 is clear, while the composer is skipping. For example,
                // a changed scope sets 0x04, the masked value becomes 0x10, and the body runs.
                if ((phase and 0x00000013) != 18 || !composer.skipping) {
                    val firstShape = c0.z3_2.c(0, 2, composer)
                    val slotA = SegmentComposables.firstIcon
                    val slotB = SegmentComposables.firstLabel
                    // changedBits keeps the scope's bits within 0x0E so both segment calls carry
                    // its change state. The first call ORs in 0x30 and the second ORs in 0x1B0.
                    val changedBits = phase and 0x0000000E
                    // The first segment calls onSelect directly, while the second uses a
                    // StateResetAction over selectedState. Both get false as their second argument
                    // and are called with 0 or 1 and 2 through c0.z3_2.c.
                    app.ui3.E3_2.a(
                        scope,
                        false,
                        onSelect,
                        firstShape,
                        null,
                        false,
                        null,
                        null,
                        null,
                        slotA,
                        slotB,
                        composer,
                        changedBits or 0x00000030,
                        54,
                        504
                    )
                    composer.startReplaceableGroup(5004770)
                    var rememberedLambda = composer.rememberedValue()
                    // Keyed on nothing, so the StateResetAction built on first composition is kept
                    // for the life of this slot.
                    if (rememberedLambda == Composer.Empty) {
                        rememberedLambda = StateResetAction(selectedState, 5)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val lambda = rememberedLambda as () -> Unit
                    composer.endReplaceableGroup()
                    app.ui3.E3_2.a(
                        scope,
                        false,
                        lambda,
                        c0.z3_2.c(1, 2, composer),
                        null,
                        false,
                        null,
                        null,
                        null,
                        SegmentComposables.secondIcon,
                        SegmentComposables.secondLabel,
                        composer,
                        changedBits or 0x000001B0,
                        54,
                        504
                    )
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
