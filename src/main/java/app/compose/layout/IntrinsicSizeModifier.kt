/*
 * Provides an intrinsic measure policy under the ModifierLocalMaxIntrinsics key, made by combining
 * this modifier's config with the value an outer modifier provides under the same key, so nested
 * modifiers chain into one max policy. The combined policy is rebuilt on each modifier-local
 * update and held in snapshot state that value reads from.
 */
package app.compose.layout

import modifier.ModifierLocalConsumer
import modifier.ModifierLocalKey
import modifier.ModifierLocalProvider
import modifier.ModifierLocalReadScope
import runtime.RuntimeHelpers
import runtime.SnapshotState

class IntrinsicSizeModifier(
    val config: IntrinsicsConfig
): ModifierLocalConsumer, ModifierLocalProvider<IntrinsicMeasurePolicy> {
    val policyState: SnapshotState = RuntimeHelpers.mutableStateOf(IntrinsicsConfig(0, 0))

    /**
     * Equality and hashCode depend only on config, so two modifiers with equal configs count as
     * the same modifier.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntrinsicSizeModifier) return false

        return other.config == config
    }

    override val key: ModifierLocalKey<IntrinsicMeasurePolicy>
        get() = CrossAxisAlignment.ModifierLocalMaxIntrinsics

    override val value: IntrinsicMeasurePolicy
        get() = policyState.value as IntrinsicMeasurePolicy

    override fun hashCode(): Int = config.hashCode()

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        with(scope) {
            val outer = scope.current(CrossAxisAlignment.ModifierLocalMaxIntrinsics)
            // Reading the same key it provides returns the outer provider's value, not this one's,
            // which is what lets policies nest.
            policyState.value = MaxIntrinsicMeasurePolicy(config, outer)
        }
    }
}
