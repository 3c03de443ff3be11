package app.ui2

/**
 * A zero-parameter callback bound to a list: depending on [valueKind] it passes
 * the list without its last element, or the list's size, to [listCallback].
 */
class CallbackWithInt(
    @JvmField val listCallback: r5.c_2<Any?, Any?>,
    @JvmField val snapshot: List<*>,
    @JvmField val valueKind: Int,
) : r5.a_2<Any?> {
    override fun invoke(): Any? {
        when (valueKind) {
            0 -> {
                // For an empty list, the count of -1 is clamped to 0, so the callback receives an
                // empty list.
                val count = snapshot.size - 1
                val list = f5.o_2.F0(snapshot, if (count < 0) 0 else count)
                listCallback.invoke(list)
                return e5.s_2.a
            }

            else -> {
                // Every valueKind other than 0 passes the size, boxed as an Int.
                listCallback.invoke(snapshot.size)
                return e5.s_2.a
            }
        }
    }
}
