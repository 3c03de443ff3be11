package app.exception

import kotlin.coroutines.CoroutineContext

class KeyWrapper(baseKey: CoroutineContext.Key<*>, val transform: (Any?) -> Any?) :
    CoroutineContext.Key<CoroutineContext.Element> {
    // Wrapping a wrapper keeps pointing at the innermost key.
    val rootKey: CoroutineContext.Key<*> = (baseKey as? KeyWrapper)?.rootKey ?: baseKey
}
