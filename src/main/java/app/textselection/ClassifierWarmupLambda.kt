/*
 * A coroutine that gets a usable TextClassifier from the holder and then runs block with it
 * through ClassifierInvokeLambda. The label tracks the resume point: 0 at the start, 1 after
 * mutex.e, 2 after the B5.F_2.F call with RuleDao, and 3 after the final B5.F_2.F call. The
 * classifier lookup sits between mutex.e(this) and mutex.g(null).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textselection

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ClassifierWarmupLambda(
    private val classifierHolder: ClassifierHolder,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ClassifierWarmupLambda(classifierHolder, block, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ClassifierWarmupLambda).invokeSuspend(Result.success(Unit))

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val owner = classifierHolder
        val mutex = owner.mutex
        // At label 3, the final call's result is returned as it is.
        if (label == 3) return result.getOrThrow()
        if (label == 0) {
            label = 1
            if (mutex.e(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else if (label == 1) {
            result.getOrThrow()
        }
        var created: Any? = null
        val classifier = try {
            // The held classifier is reused when it is present and not destroyed. Otherwise label
            // becomes 2 and B5.F_2.F receives 300L and a RuleDao, and a resume at label 2 reads
            // the created classifier from result.
            created = if (label == 2) result.getOrThrow() else owner.classifier?.takeIf { !it.isDestroyed }
                ?: run { label = 2; B5.F_2.F(300L, RuleDao(owner, null), this) }
            if (created === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            created as TextClassifier?
        } finally {
            // While suspended, the call is skipped, so mutex.g(null) runs once, after the lookup
            // has finished or thrown.
            if (created !== COROUTINE_SUSPENDED) mutex.g(null)
        }
        label = 3
        // A null classifier reaches ClassifierInvokeLambda, which then returns null without
        // running block.
        return B5.F_2.F(200L, ClassifierInvokeLambda(classifier, block, null), this)
    }
}
