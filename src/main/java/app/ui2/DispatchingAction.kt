/*
 * Runs one of many small no-argument actions chosen by an integer kind, reading its two captured
 * values through unchecked casts. Most kinds write Compose state, call a view model, or launch
 * work in a captured or view-model coroutine scope, and then return Unit. A few return a value
 * instead: true for the sheet and tooltip actions, an Offset for centring, the result of an
 * installer or service helper, or a composition trace. The kind must match the runtime types of
 * target and argument, otherwise the cast throws a ClassCastException when invoke runs.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.collection.ScatterSet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import app.dao.AppComponent
import app.dao.IconSuggestionCandidate
import app.effect2.PresetShape
import app.effect2.OutlineMode
import app.iconpack2.Profile
import app.main.MainViewModel2
import app.main.SuggestionViewModel
import app.main.ThemeCollector
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import ru.welsatia.ackpine.impl.installer.PackageInstallerImpl
import ru.welsatia.ackpine.impl.logging.AckpineLoggerProvider
import ru.welsatia.ackpine.impl.plugability.AbstractAckpineServiceProvider
import ru.welsatia.ackpine.impl.plugability.AckpineServiceLazy
import ru.welsatia.ackpine.impl.plugability.AckpineServiceProviders
import ru.welsatia.ackpine.impl.uninstaller.PackageUninstallerImpl

/**
 * No-argument action over two captured values.
 *
 * Each instance holds:
 *   - `target` — the first captured value, usually the receiver of the call
 *   - `argument` — the second captured value
 *
 * The `kind` discriminator picks what is done with them and what is returned.
 */
internal class DispatchingAction(private val kind: Int, val target: Any?, val argument: Any?) {
    /**
     * Kinds that do not return early fall through to Unit. Kinds 12 and 16 return true, 13 returns
     * an Offset, 18 to 22 return the helper's result and 23 returns the trace list.
     */
    operator fun invoke(): Any? {
        when (kind) {
            // `{ attributes.setXxx(value) }`. The dispatched kind picks the method.
            0 -> (target as Attributes).setShape(argument as PresetShape)
            1 -> (target as Attributes).setOutlineMode(argument as OutlineMode)

            // Toggles the selection: selecting the selected option clears it.
            2 -> {

                @Suppress("UNCHECKED_CAST")
                val state = argument as MutableState<IconOption?>
                val value = state.value
                val selected = target as IconOption

                // The comparison uses equals, so an option equal to the stored one clears it.
                // Otherwise the captured option replaces the value, including when the stored
                // value was null.
                state.value = if (value == selected) null
                else selected
            }



            // Runs both captured actions in order.
            3 -> {
                (target as () -> Unit)()
                (argument as () -> Unit)()
            }

            // `{ selectedProfile = profile }`. Capture `argument` is the selectedProfile state.
            4 -> {

                @Suppress("UNCHECKED_CAST")
                val profileState = argument as MutableState<Profile>

                profileState.value = target as Profile
            }

            // `{ showSheet = false; model.updateInstalledIconPacks() }`. Capture `argument` is the showSheet state.
            5 -> {

                @Suppress("UNCHECKED_CAST")
                val state = argument as MutableState<Boolean>
                state.value = false
                val vm = target as MainViewModel2
                // The refresh starts only when isWatching is exactly false, and it is set to true
                // before the launch. A repeated press does nothing until the flag is cleared
                // again, but the sheet still closes.
                if (vm.isWatching.value == false) {
                    vm.setWatching(true)
                    // The update runs in the view model's scope, so it continues after this
                    // callback returns and is cancelled together with the view model.
                    vm.viewModelScope.launch {
                        vm.updateInstalledIconPacks()
                    }
                }
            }

            // `{ feedback on view; repo.uninstallAPKs() }`.
            6 -> {
                // Feedback is given before the uninstall is launched, so it happens whatever the
                // launched work later does.
                ViewFeedback.perform(target as View)

                val repo = argument as MainViewModel2
                repo.viewModelScope.launch {
                    repo.uninstallAPKs()
                }
            }

            // `{ vm.setThemeCollector(ThemeCollector(false, null)); then() }`.
            7 -> {

                (target as MainViewModel2).setThemeCollector(ThemeCollector(false, null))
                (argument as () -> Unit)()
            }


            // `{ scaleState.floatValue = 1f; setFactor(scaleState.value) }`.
            8 -> {

                val scaleState = argument as MutableFloatState
                scaleState.floatValue = 1f

                // The value is read back after the write, so the callback receives the reset value
                // of 1f.
                val f = scaleState.value

                @Suppress("UNCHECKED_CAST")
                (target as (Float) -> Unit)(f)
            }


            9 -> {

                @Suppress("UNCHECKED_CAST")
                (argument as MutableState<String>).value =
                    (target as IconSuggestionCandidate).iconPackPackage
            }


            // `{ selectedApps.remove(item) }`.
            10 -> {

                @Suppress("UNCHECKED_CAST")
                val list = target as SnapshotStateList<AppComponent>
                // Like MutableList.remove, this drops only the first equal element and does
                // nothing when none matches.
                list.remove(argument as AppComponent)
            }


            // `{ sheetOpenState = false; vm.enableSelectedComponents() }`.
            11 -> {

                @Suppress("UNCHECKED_CAST")
                val sheetOpenState = argument as MutableState<Boolean>
                // The sheet is closed first; enabling the components then runs in the view model's
                // scope.
                sheetOpenState.value = false
                val vm = target as SuggestionViewModel
                vm.viewModelScope.launch {
                    vm.enableSelectedComponents()
                }
            }

            // Moves the sheet to the partially expanded state if that change is allowed.
            12 -> {

                val sheetState = target as SheetState
                // The sheet's own confirmValueChange check can veto the move, and in that case
                // nothing is launched.
                if (sheetState.confirmValueChange(SheetValue.PartiallyExpanded)) {
                    (argument as CoroutineScope).launch {
                        sheetState.partialExpand()
                    }
                }
                // True is returned whether or not the move was allowed.
                return true
            }

            // Offset that centres content horizontally within the measured width.
            13 -> {
                val density = target as Density
                val contentWidth = density.roundToPx(ContentSizeTokens.Width)
                // Float division keeps half pixels. With a width of 401 px and a content width of
                // 240 px, x = (401 - 240) / 2 = 80.5. A width below the content width gives a
                // negative x.
                val x = ((argument as IntState).intValue - contentWidth).toFloat() / 2
                // y is a fixed top offset converted to pixels and does not depend on the measured
                // width.
                val y = density.toPx(ContentOffsetTokens.Top)
                return Offset(x, y)
            }

            // Drops the entries of a key that is no longer current and redraws.
            14 -> {
                val state = argument as FadeItemsState
                val key = target as ItemKey
                // Entries of the current key are kept. For any other key, its entries are removed
                // and the recorded scope is invalidated; the call is skipped when scope is null.
                if (key != state.current) {
                    state.items.removeAll { it.key == key }
                    state.scope?.invalidate()
                }
            }

            // Unregisters the accessibility listeners from the manager.
            15 -> {

                val listener = target as AccessibilityStateListener
                val manager = argument as AccessibilityManager
                // The accessibility-state listener is removed unconditionally, while the
                // touch-exploration and services listeners are removed only when they were set.
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.touchExplorationListener
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The services-state listener API is available from API 33, so older devices skip
                // this step.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.servicesListener
                    if (servicesListener != null) {
                        AccessibilityApi33.removeServicesStateChangeListener(manager, servicesListener)
                    }
                }
            }

            // `{ scope.launch { state.show() }; true }`.
            16 -> {
                val state = argument as TooltipStateHolder
                (target as CoroutineScope).launch { state.show() }
                // True is returned at once; the tooltip appears later, in the launched coroutine.
                return true
            }

            // Records a write for every element of the set.
            17 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ScatterSet<Any>).forEach {
                    (argument as ControlledComposition).recordWriteOf(it)
                }
            }

            // Kinds 18 to 22 pass both captures to a static helper and return its result
            // unchanged.
            18 -> return PackageInstallerImpl.lookupSession(target as PackageInstallerImpl, argument as UUID)
            19 -> return AbstractAckpineServiceProvider.resolveService(
                target as AbstractAckpineServiceProvider, argument as String
            )
            20 -> {
                @Suppress("UNCHECKED_CAST")
                return AckpineServiceLazy.initialize(target as () -> Any?, argument as AckpineServiceLazy)
            }
            21 -> return AckpineServiceProviders.Factory.create(target as Context, argument as AckpineLoggerProvider)
            22 -> return PackageUninstallerImpl.lookupSession(target as PackageUninstallerImpl, argument as UUID)

            // Finds the slot holding `argument` and builds the trace that leads to it.
            23 -> {
                val composer = (target as CompositionTraceContext).composer
                var trace: List<Any?> = emptyList()
                // With stack traces disabled, no reader is opened and an empty list is returned.
                if (composer.stackTraceEnabled) {
                    val slotTable = composer.slotTable
                    // The reader is closed in finally so it is released even when the search
                    // throws.
                    val reader = slotTable.openReader()
                    var location: SlotLocation? = null
                    try {
                        var group = 0
                        // Groups are scanned in index order and the first match wins. A match on a
                        // group's node records a null slot; a match in its data records the slot
                        // index.
                        search@ while (group < slotTable.groupsSize) {
                            if (reader.isNode(group)) {
                                val node = reader.node(group)
                                // Matching uses identity, directly or through an ObserverHolder's
                                // wrapped value, so an equal but distinct object does not match.
                                if (node === argument || (node as? ObserverHolder)?.wrapped === argument) {
                                    location = SlotLocation(group, null)
                                    break@search
                                }
                            }
                            val groups = reader.groups
                            val slotStart = dataAnchor(groups, group)
                            val next = group + 1
                            // Slots of a group run up to the next group's data anchor
                            val slotCount =
                                (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                            // For a group anchored at 10 whose next group is anchored at 14,
                            // slotCount is 4 and slots 0 to 3 are read. For the last group,
                            // slotsSize is the end bound.
                            for (slot in 0 until slotCount) {
                                val value = reader.slot(group, slot)
                                if (value === argument || (value as? ObserverHolder)?.wrapped === argument) {
                                    location = SlotLocation(group, slot)
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        reader.close()
                    }
                    if (location != null) {
                        // The flag is checked again before the second reader opens. When it is
                        // off, only the parent trace ends up in the result.
                        if (composer.stackTraceEnabled) {
                            val traceReader = slotTable.openReader()
                            try {
                                trace = buildTrace(traceReader, location.group, location.slot)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The parent composer's trace is appended after the local one, and only
                        // when a location was found.
                        trace = trace + composer.parentStackTrace()
                    }
                }
                // An empty list means that tracing was disabled or that argument was not found in
                // any group.
                return trace
            }

            // trySend does not suspend; its result is ignored and Unit is returned.
            24 -> {
                @Suppress("UNCHECKED_CAST")
                (target as SendChannel<Any?>).trySend(argument)
            }

            // Recomputes the outline of the node's shape for the current draw size.
            25 -> {
                val node = target as BackgroundNode
                val drawScope = argument as ContentDrawScope
                // The outline is rebuilt from the current draw size and layout direction on every
                // call, with the draw scope also supplying the density.
                node.outline = node.shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
            }

            else -> {
                // The pinnable container read from the node's composition locals is stored in the
                // ref, so the caller can read it after this call.
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element =
                    (argument as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
            }
        }
        return Unit
    }
}
