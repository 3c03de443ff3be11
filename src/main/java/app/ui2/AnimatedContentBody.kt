/*
 * Renders one of two screens as the body of an animated content transition, chosen by the Boolean
 * target state: a details view for the selected rule, or the full rules list. Each callback handed
 * to those screens is cached in the composition's slot table. It is rebuilt only when a captured
 * input that `changed` checks differs from the value stored last time; otherwise it is built once,
 * when its slot is empty. The callbacks route user actions back into the shared `MutableState`
 * fields and the `conversations` view model, so the caller owns that state and this body only
 * reads and writes it.
 */
package app.ui2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class AnimatedContentBody(
    val triggers: List<Any?>,
    val imports: ArrayList<Any?>,
    val conversations: SuggestionViewModel,
    val host: Long?,
    val sheet: Context,
    val memory: MessageSink,
    val formats: () -> Unit,
    val presets: MutableState<RuleWithDetails?>,
    val exports: MutableState<Any?>,
    val configs: MutableState<List<Any?>?>,
    val templates: MutableState<Boolean>,
    val mime: MutableState<Any?>,
    val direction: MutableState<Any?>
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {

    // Callbacks are kept in the slot table and only rebuilt when their captured inputs change
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedContentScope, p2: Boolean, p3: Composer, p4: Int) {
        // `rememberedValue` returns this sentinel when the slot has never been written, which is
        // how each block below tells a first composition from a recomposition.
        val empty = Composer.Empty

        // Each branch sits in its own replace group, so flipping `p2` discards the other branch's
        // slots instead of reading callbacks cached for the wrong screen.
        if (p2) {
            p3.startReplaceGroup(-169868870)
            val selected = presets.value
            val packageName = conversations.isActive()

            p3.startReplaceGroup(-1746271574)
            // `changed` compares `conversations` with the value saved in this slot and stores the
            // new one, so it must run on every pass in the same order.
            val backChanged = p3.changed(conversations)
            var onBack = p3.rememberedValue()
            if (backChanged || onBack === empty) {
                // Hides the banner through `presets` and `exports` first, then clears the
                // selection in the view model.
                onBack = {
                    API.banner(null, exports, presets, 1)
                    conversations.clearSelection()
                }
                p3.updateRememberedValue(onBack)
            }
            p3.endReplaceGroup()

            p3.startReplaceGroup(-1746271574)
            val templateChanged = p3.changed(conversations)
            var onTemplateSelected = p3.rememberedValue()
            if (templateChanged || onTemplateSelected === empty) {
                onTemplateSelected = { template: Any? ->
                    exports.value = template
                }
                p3.updateRememberedValue(onTemplateSelected)
            }
            p3.endReplaceGroup()

            RuleDetailsContent(
                selected = selected,
                spec = triggers,
                imports = imports,
                packageName = packageName,
                onBack = onBack as () -> Unit,
                onTemplateSelected = onTemplateSelected as (Any?) -> Unit,
                composer = p3,
                changed = 0
            )

            p3.endReplaceGroup()
        } else {
            p3.startReplaceGroup(-169024275)
            val entries = configs.value
            // The cast fails if the state holds null or anything other than a Boolean.
            val showDetails = conversations.activeState.value as Boolean

            p3.startReplaceGroup(-1746271574)
            // Non-short-circuit `or` makes all three `changed` calls run every time, so each input
            // keeps its own slot; `||` would skip later calls after a hit and shift the slots that
            // follow.
            val actionChanged = p3.changed(conversations) or p3.changed(sheet) or p3.changed(memory)
            var onAction = p3.rememberedValue()
            if (actionChanged || onAction === empty) {
                onAction = {
                    ImageUtils.databases(conversations, sheet, memory)
                }
                p3.updateRememberedValue(onAction)
            }
            p3.endReplaceGroup()

            // No input is checked here, so the lambda made on first composition is reused for the
            // life of this group.
            p3.startReplaceGroup(-1633490746)
            var onRequestClose = p3.rememberedValue()
            if (onRequestClose === empty) {
                onRequestClose = {
                    API.banner(null, exports, presets, 1)
                }
                p3.updateRememberedValue(onRequestClose)
            }
            p3.endReplaceGroup()

            p3.startReplaceGroup(-1633490746)
            var selectCallback = p3.rememberedValue()
            if (selectCallback === empty) {
                selectCallback = { _: Any? ->
                    API.display(null, exports, presets, 1)
                }
                p3.updateRememberedValue(selectCallback)
            }
            p3.endReplaceGroup()

            p3.startReplaceGroup(5004770)
            var selectState = p3.rememberedValue()
            if (selectState === empty) {
                selectState = { _: Any? ->
                    Utils.patterns(templates)
                }
                p3.updateRememberedValue(selectState)
            }
            p3.endReplaceGroup()

            p3.startReplaceGroup(5004770)
            var preset = p3.rememberedValue()
            if (preset === empty) {
                preset = { _: Any? ->
                    Utils.id(mime)
                }
                p3.updateRememberedValue(preset)
            }
            p3.endReplaceGroup()

            p3.startReplaceGroup(5004770)
            var proAction = p3.rememberedValue()
            if (proAction === empty) {
                proAction = {
                    Utils.toggle(direction)
                }
                p3.updateRememberedValue(proAction)
            }
            p3.endReplaceGroup()

            p3.startReplaceGroup(5004770)
            val dismissChanged = p3.changed(conversations)
            var onDismiss = p3.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = {
                    conversations.clearSelection()
                }
                p3.updateRememberedValue(onDismiss)
            }
            p3.endReplaceGroup()

            // `formats` is already a function and goes through unchanged, so it needs no
            // remembered slot.
            Black4.RulesContent(
                selectedEntries = entries,
                selectedIds = host,
                allRules = triggers,
                viewModel = imports,
                showRuleDetails = showDetails,
                onDismiss = onDismiss as () -> Unit,
                onAction = onAction as () -> Unit,
                onRequestClose = onRequestClose as () -> Unit,
                resetAction = formats,
                selectCallback = selectCallback as (Any?) -> Unit,
                selectState = selectState as (Any?) -> Unit,
                preset = preset as (Any?) -> Unit,
                proAction = proAction as () -> Unit,
                composer = p3,
                changed = 918552576
            )

            p3.endReplaceGroup()
        }
    }
}
