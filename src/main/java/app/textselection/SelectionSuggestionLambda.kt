/*
 * A coroutine body that asks the TextClassifier it receives for a suggested selection in
 * sourceText, starting from the range packed in packedRange, and returns the suggested range
 * packed by f1.N_2. When the suggestion already carries a classification, it writes a
 * SelectionResult into owner.state between mutex.e and mutex.g(null). Otherwise it passes the
 * suggested range to ClassifierHolder.classifyText. The result field first holds the classifier
 * given to create and is later overwritten with the selection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textselection

import android.os.Build
import android.view.textclassifier.TextClassifier
import app.scheduling.TextApiCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SelectionSuggestionLambda(
    private val sourceText: CharSequence,
    private val packedRange: Long,
    private val owner: ClassifierHolder,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    private var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SelectionSuggestionLambda(sourceText, packedRange, owner, completion as Continuation<Any?>).also {
            it.result = value
        }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SelectionSuggestionLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val t = this.result as TextClassifier
        TextApiCompat.prepareRequest()
        var builder = TextApiCompat.newTextSelectionRequestBuilder(
            sourceText,
            f1.N_2.f(packedRange),
            f1.N_2.e(packedRange),
        )
        builder = builder.setDefaultLocales(owner.locales())
        if (Build.VERSION.SDK_INT >= 31) {
            A0.f0_2.A(builder)
        }
        val selection = t.suggestSelection(builder.build())
        // Packs the suggested start and end indices, and this value is used both for the
        // classification and as the return value.
        val b = f1.E_2.b(selection.selectionStartIndex, selection.selectionEndIndex)
        // TextSelection.getTextClassification exists only from API 31, so older devices always
        // take the separate classifyText path.
        if (Build.VERSION.SDK_INT >= 31 && selection.textClassification != null) {
            this.result = selection
            val mutex = owner.mutex
            mutex.e(this)
            try {
                owner.state.value =
                    SelectionResult(sourceText, b, selection.textClassification!!)
            } finally {
                // This sits in finally, so it runs even if building or storing the SelectionResult
                // throws.
                mutex.g(null)
            }
        } else {
            ClassifierHolder.classifyText(owner, sourceText, b, t, this)
        }
        return f1.N_2(b)
    }
}
