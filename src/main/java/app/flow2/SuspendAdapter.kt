/*
 * Implements Flow by branching on kind: each branch casts target to the type that kind implies,
 * then either feeds it a SuspendMapper with a fixed mode or runs a block, and a mismatched target
 * fails with ClassCastException during collect.
 */
package app.flow2

import app.callbacks.SupplierCallback
import app.flowimpl.CollectScope
import app.flowimpl.CombineBlock
import app.flowimpl.FlowBlock
import app.flowimpl.RunBlock
import app.reducers.Reducer
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Flow whose way of collecting [target] is chosen by [kind].
 */
class SuspendAdapter<T>(private val kind: Int, private val target: Any) : Flow<T> {
    /**
     * Kind 1 treats target as a receiver block that runs on a CollectScope.
     */
    constructor(block: suspend FlowCollector<T>.() -> Unit) : this(1, block)

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0-> (target as SourceFlow<*>).collect(SuspendMapper(collector as FlowCollector<Any?>, 0))
            1-> {
                val scope = CollectScope(collector, coroutineContext)
                try {
                    (target as suspend CollectScope<T>.() -> Unit).invoke(scope)
                } finally {
                    // This runs in finally, so the scope is released even if the block throws or
                    // is cancelled.
                    scope.releaseIntercepted()
                }
            }
            2-> {
                val result = Ref.ObjectRef<T>()
                (target as FlowBlock<T>).collect(RetrySuspendHelper(2, result, collector))
            }
            // coroutineScope waits for every child the block launches before collect returns.
            3-> coroutineScope { RunBlock(target as ListCursor<T>, collector)() }
            4-> (target as ChildFlow<*>).collect(SuspendMapper(collector as FlowCollector<Any?>, 1))
            5 -> {
                val result = target as Array<Flow<T>>
                coroutineScope { CombineBlock(result, SupplierCallback(12, result), Reducer(3, null), collector)() }
            }
            6-> (target as CombinedFlow<*, T>).collect(SuspendMapper(collector as FlowCollector<Any?>, 7))
            else-> (target as SuspendAdapter<T>).collect(SuspendMapper(collector as FlowCollector<Any?>, 8))
        }
    }
}
