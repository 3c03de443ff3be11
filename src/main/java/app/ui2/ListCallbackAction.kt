package app.ui2

/**
 * A zero-parameter callback bound to a list: depending on [valueKind] it passes
 * the list without its last element, or the list's size, to [listCallback].
 */
class CallbackWithInt(
    @JvmField val listCallback: kotlin.jvm.functions.Function1<Any?, Any?>,
    @JvmField val snapshot: List<*>,
    @JvmField val valueKind: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (valueKind) {
            0 -> {
                // For an empty list, the count of -1 is clamped to 0, so the callback receives an
                // empty list.
                val count = snapshot.size - 1
                val list = snapshot.take(if (count < 0) 0 else count)
                listCallback.invoke(list)
                return kotlin.Unit
            }

            else -> {
                // Every valueKind other than 0 passes the size, boxed as an Int.
                listCallback.invoke(snapshot.size)
                return kotlin.Unit
            }
        }
    }
}
