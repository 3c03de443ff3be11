/*
 * Implements MediaQueue with no items and ignores every load and seek call.
 */
package app.ui2

import app.effect2.ColorizerStyle

object NoopSink : MediaQueue {
    override fun getItems(): List<Any> =
        emptyList()

    override fun loadItem(name: String, style: ColorizerStyle) {}

    override fun seek(positionMs: Long) {}
}
