package app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun <T> flowMapTask(
    transform: (Long) -> Flow<T>,
    downstreamCollector: FlowCollector<T>,
    value: Long
) {
    val upstream = transform(value)
    // Every value that transform produces for this input is forwarded downstream before returning.
    downstreamCollector.emitAll(upstream)
}

internal suspend fun scopedBlockTask(
    block: z.d0_2,
    target: z.k,
    scope: z.r_2
) {
    block.invoke(x.A_2(3, target, scope))
}
