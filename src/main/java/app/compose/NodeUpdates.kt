/*
 * Keeps Layout's set-if-changed node writes available to callers that drive a Composer by hand.
 */
package app.compose

import androidx.compose.runtime.Composer

/**
 * The node updates that `Layout` inlines into compiler output: a value is written into the node
 * only while inserting or when it differs from the one remembered in the slot table.
 */
object NodeUpdates {
    /** `Updater.set`: remembers [value] and applies [setter] to the current node when it changed. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, setter: Function2<T, V, Unit>) {
        // While inserting there is no remembered value yet, so the first composition always
        // writes. Later compositions write only when value differs by equals.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            // apply schedules setter to run on the current node with value when the changes are
            // applied.
            composer.apply(value, setter)
        }
    }

    /**
     * The write half of the composite-key-hash update; callers have already checked that they
     * are inserting or that the remembered hash differs.
     */
    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(hash)
        // Only the hash is remembered here; the setter receives key.
        composer.apply(key, setter)
    }
}
