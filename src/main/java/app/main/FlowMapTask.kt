/*
 * Maps a Long to a flow through transform and forwards every item of that flow into the given
 * collector, suspending until the flow completes.
 */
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
    downstreamCollector.emitAll(upstream)
}
