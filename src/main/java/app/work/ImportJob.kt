/*
 * Runs one of two deferred actions chosen by kind, taking its inputs from four untyped slots cast
 * when invoked.
 */
package app.work

import app.typeface.creator.ListContext
import app.effect.RoomSql
import app.event.Listener
import app.sync.Options
import app.sync.SyncHandler
import app.task.ExecutorTask
import app.util.listFrom
import kotlin.jvm.functions.Function0

/**
 * Each slot's expected type depends on kind; a mismatch fails with ClassCastException only when
 * invoke runs.
 */
internal class ImportJob(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 wraps the second and third slots, the number 2 and a list built from the
            // first slot into a Buffer, then runs an ExecutorTask on it with the fourth slot; any
            // other kind dispatches through the SyncHandler in the first slot.
            0 -> ExecutorTask(
                Buffer(second as ImportSource, third as String, 2, listFrom(first as RoomSql)),
                fourth as ListContext,
            ).run()
            else -> (first as SyncHandler).dispatch(second as Function0<*>, third as Options, fourth as Listener)
        }
    }
}
