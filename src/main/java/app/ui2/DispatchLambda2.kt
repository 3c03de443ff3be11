/*
 * A three-argument callback whose argument types and meaning depend on kind, so each branch casts
 * the arguments, item and owner to the types it expects. Kind 0 rebuilds a colorizer style from a
 * colour list and hands it to owner. Kind 1 clears state and saves profile text fields. Any other
 * kind updates the rule held in a dialog state, with a StateAction2 as its completion.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.effect2.ColorizerStyle
import app.main.MainViewModel2
import app.main.SuggestionViewModel
import app.iconpack2.Profile
import app.dao.RuleWithDetails
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DispatchLambda2(
    val owner: Any,
    val item: Any,
    val state: MutableState<Any?>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(a1: Any?, a2: Any?, a3: Any?) {
        when (kind) {
            0 -> {
                val colors = a1 as List<Int>
                val positions = a2 as List<Float>
                val intensity = a3 as Int
                val style = item as ColorizerStyle
                // The first colour becomes firstColor and the rest become the stops, so colours
                // [A, B, C] give firstColor A and stops [B, C]. An empty list makes first() throw.
                val updated = style.copy(
                    firstColor = colors.first(),
                    gradientStops = colors.drop(1),
                    gradientPositions = positions,
                )
                (owner as Function1<Any?, Unit>).invoke(updated)
                // The intensity is clamped to a valid colour index. With three colours, 5 becomes
                // 2 and -1 becomes 0.
                val selectedIndex = intensity.coerceIn(0, colors.lastIndex)
                (state as MutableIntState).intValue = selectedIndex
            }
            1 -> {
                val name = a1 as String
                val description = a2 as String
                val packLabel = a3 as String
                // state is cleared at once, before the save coroutine starts, so it does not wait
                // for updateProfile to finish.
                state.value = null
                val profile = item as Profile
                val viewModel = owner as MainViewModel2
                viewModel.viewModelScope.launch {
                    viewModel.updateProfile(profile.id, name, description, packLabel)
                }
            }
            else -> {
                val selApps = a1 as List<*>
                val flag = a2 as Boolean
                val selPacks = a3 as List<*>
                val dialogState = item as MutableState<Any?>
                // dialogState must hold a RuleWithDetails here, or the cast throws.
                val item = dialogState.value as RuleWithDetails
                val onDone = StateAction2(state, dialogState, 5)
                (owner as SuggestionViewModel).updateName(item, selApps, flag, selPacks, onDone)
            }
        }
    }
}
