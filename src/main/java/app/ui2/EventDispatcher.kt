/*
 * Routes one untyped argument to one of fifteen view model actions, picked by the kind fixed at
 * construction. Each branch casts the argument to the type its action needs and passes the new
 * action to runAction.
 */
package app.ui2

import app.iconpack2.ArchiveEntry
import app.iconpack2.FallbackSource
import app.iconpack2.IconPack
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import app.main.FilterModeCollector
import app.main.ForwardCoroutine
import app.main.FloatValueJob
import app.main.FlagUpdateJob
import app.main.LoadPackCollector
import app.main.MainViewModel
import app.main.ModeSwitchJob
import app.main.PlayerFlagJob
import app.main.SetFlagCoroutine
import app.main.SetupFlowCollector
import app.main.SortModeCollector
import app.main.StatusCoroutine
import app.main.ToggleCoroutine
import app.main.ToggleFlagJob
import app.main.ToggleModeCollector
import app.main.ViewModeCollector

/**
 * kind never changes after construction, so every call on one instance takes the same branch.
 */
internal class EventDispatcher(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The cast is not checked against kind, so an argument of the wrong type throws
     * ClassCastException, and a null argument throws too because every cast is to a non-null type.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val editType = p1 as ImageEditType
                this.viewModel.runAction(SortModeCollector(editType))
            }
            1 -> {
                val entry = p1 as ArchiveEntry
                this.viewModel.runAction(ViewModeCollector(entry))
            }
            2 -> {
                val text = p1 as String
                this.viewModel.runAction(ForwardCoroutine(text))
            }
            3 -> {
                val packType = p1 as IconPackType
                this.viewModel.runAction(ToggleModeCollector(packType))
            }
            4 -> {
                // Only the pack's packageName reaches the action, not the pack itself.
                val pack = p1 as IconPack
                val packageName = pack.packageName
                this.viewModel.runAction(LoadPackCollector(packageName))
            }
            5 -> {
                val editType = p1 as ImageEditType
                this.viewModel.runAction(FilterModeCollector(editType))
            }
            6 -> {
                val entry = p1 as ArchiveEntry
                this.viewModel.runAction(StatusCoroutine(entry))
            }
            7 -> {
                // Kinds 7 and 9 through 13 all take a Boolean, but each wraps it in a different
                // action.
                val enabled = p1 as Boolean
                this.viewModel.runAction(PlayerFlagJob(enabled))
            }
            8 -> {
                val source = p1 as FallbackSource
                this.viewModel.runAction(ModeSwitchJob(source))
            }
            9 -> {
                val enabled = p1 as Boolean
                this.viewModel.runAction(SetupFlowCollector(enabled))
            }
            10 -> {
                val enabled = p1 as Boolean
                this.viewModel.runAction(ToggleCoroutine(enabled))
            }
            11 -> {
                val enabled = p1 as Boolean
                this.viewModel.runAction(ToggleFlagJob(enabled))
            }
            12 -> {
                val enabled = p1 as Boolean
                this.viewModel.runAction(SetFlagCoroutine(enabled))
            }
            13 -> {
                val enabled = p1 as Boolean
                this.viewModel.runAction(FlagUpdateJob(enabled))
            }
            else -> {
                val value = p1 as Float
                this.viewModel.runAction(FloatValueJob(value))
            }
        }
    }
}
