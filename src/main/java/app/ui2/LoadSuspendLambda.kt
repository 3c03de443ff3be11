package app.ui2

import kotlinx.coroutines.CoroutineScope

class LoadSuspendLambda(
    val source: G.C_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The given scope is not used; only source and 0 are passed.
        G.C_2.j(source, 0)
    }
}
