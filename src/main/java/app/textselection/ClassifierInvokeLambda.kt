/*
 * A coroutine body that runs block with the stored classifier. When classifier is null it returns
 * null and block is never called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textselection

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ClassifierInvokeLambda(
    private val classifier: TextClassifier?,
    private val block: Function2<TextClassifier, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * The value argument is ignored, because the classifier is fixed at construction.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ClassifierInvokeLambda(classifier, block, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ClassifierInvokeLambda).invokeSuspend(Result.success(Unit))

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A resume after block has suspended returns block's result, or rethrows its failure.
        if (label == 1) return result.getOrThrow()
        val classifier = this.classifier ?: return null
        label = 1
        return block(classifier, this)
    }
}
