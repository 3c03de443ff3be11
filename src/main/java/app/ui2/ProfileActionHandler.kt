/*
 * Acts as one function object with two roles, picked by the public constructor. Role 0 receives a
 * profile and launches applyProfile in the given scope. Role 1 adds accessibility actions to
 * dismiss, expand or collapse a bottom sheet. Other arguments sit in untyped slots and are cast
 * back in invoke, so each constructor's argument order must match its branch.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import data.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.iconpack2.Profile

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
class ProfileActionHandler private constructor(
    private val type: Int,
    private val scope: CoroutineScope,
    private val target: Any?,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?) -> Unit {

    constructor(
        scope: CoroutineScope,
        repository: ProfileRepository,
        flag: Boolean,
        onResult: (Profile) -> Unit,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
    ) : this(0, scope, repository, flag, onResult, firstState, secondState, thirdState)

    constructor(
        enabled: Boolean,
        sheetState: SheetState,
        dismissLabel: String,
        expandLabel: String,
        collapseLabel: String,
        onDismiss: () -> Unit,
        scope: CoroutineScope,
    ) : this(1, scope, sheetState, enabled, dismissLabel, expandLabel, collapseLabel, onDismiss)

    override fun invoke(p1: Any?) {
        if (type == 0) {
            val profile = p1 as Profile
            val repository = target as ProfileRepository
            val onResult = first as (Profile) -> Unit
            val firstState = second as MutableState<*>
            val secondState = third as MutableState<*>
            val thirdState = fourth as MutableState<*>
            // invoke returns as soon as the coroutine is launched, before applyProfile finishes.
            scope.launch {
                applyProfile(repository, profile, flag, onResult, firstState, secondState, thirdState)
            }
        } else {
            val receiver = p1 as SemanticsPropertyReceiver
            // When flag is false, no semantic actions are added at all.
            if (flag) {
                val onDismiss = fourth as () -> Unit
                receiver.dismiss(label = first as String) {
                    onDismiss()
                    // Returning true reports the action as handled.
                    true
                }
                val sheetState = target as SheetState
                // A partly expanded sheet offers expand; any other state offers collapse only when
                // the sheet has a partial state, and a hidden sheet with a partial state also gets
                // collapse.
                if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                    receiver.expand(label = second as String) {
                        // Expanding is a suspend call, so it is launched in the scope instead of
                        // running inside the action lambda.
                        scope.launch { sheetState.expand() }
                        true
                    }
                } else if (sheetState.hasPartiallyExpandedState) {
                    receiver.collapse(label = third as String) {
                        scope.launch { sheetState.partialExpand() }
                        true
                    }
                }
            }
        }
    }
}
