/*
 * A coroutine body that passes the TextClassifier it receives as its argument, along with owner,
 * text and timeoutMillis, to ClassifierHolder.classifyText, using itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textselection

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ClassificationLambda(
    private val owner: ClassifierHolder,
    private val text: String,
    private val timeoutMillis: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    private var classifier: Any? = null

    private var label = 0

    /**
     * A fresh instance keeps the fixed fields and stores the argument as classifier, and invoke
     * then starts it at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ClassificationLambda(owner, text, timeoutMillis, completion as Continuation<Any?>)
            .also { it.classifier = value }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ClassificationLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Once label is 1, resuming returns classifyText's result, or rethrows its failure.
        if (label == 1) return result.getOrThrow()
        result.getOrThrow()
        label = 1
        return ClassifierHolder.classifyText(owner, text, timeoutMillis, classifier as TextClassifier?, this)
    }
}
