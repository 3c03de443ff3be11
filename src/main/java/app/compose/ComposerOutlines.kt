package app.compose

import androidx.compose.runtime.Composer

/**
 * Steps the compiler emits between two remembered values and R8 outlined into one call: the
 * current group is closed (a node when [isNode]) and the next replace group under [key] is opened.
 */
object ComposerOutlines {
    /** Then the value remembered in the new group. */
    @JvmStatic
    fun rememberedInNextGroup(key: Int, composer: Composer, isNode: Boolean): Any? {
        endGroup(composer, isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Then whether [value] changed since the last composition. */
    @JvmStatic
    fun changedInNextGroup(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        endGroup(composer, isNode)
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }

    private fun endGroup(composer: Composer, isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
