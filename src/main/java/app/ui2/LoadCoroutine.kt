/*
 * Wraps one call to loader.a(request, session) as a restartable coroutine body. invoke builds a
 * fresh copy through create and starts it, and state records whether the call has already been
 * made.
 */
package app.ui2

class LoadCoroutine(
  @JvmField val loader: L4.J_2,
  @JvmField val request: R4.f_2,
  @JvmField val session: T4.j_2,
  completion: i5.c_2<Any?>?,
) : k5.i_2(1, completion), (Any?) -> Any? {
  @JvmField var state = 0

  public override fun invokeSuspend(`$result`: Any?): Any? {
    val suspended = j5.a_2.COROUTINE_SUSPENDED
    when (state) {
      0 -> {
        Z.f_2.T(`$result`)
        // Set before the call so that a resumption after suspension takes branch 1 and returns the
        // resumed result.
        state = 1
        val value = loader.a(request, session, this)
        if (value === suspended) return suspended
        return value
      }
      1 -> {
        Z.f_2.T(`$result`)
        return `$result`
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
  }

  override fun invoke(p1: Any?): Any? =
    (create(p1 as i5.c_2<*>) as LoadCoroutine).invokeSuspend(e5.s_2.a)

  public override fun create(completion: i5.c_2<*>): i5.c_2<e5.s_2> {
    val currentRequest = request
    val currentSession = session
    @Suppress("UNCHECKED_CAST")
    return LoadCoroutine(loader, currentRequest, currentSession, completion as i5.c_2<Any?>)
  }
}
