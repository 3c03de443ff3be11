package app.ui2

class LoadCoroutine(
  @JvmField val loader: L4.J_2,
  @JvmField val request: R4.f_2,
  @JvmField val session: T4.j_2,
  completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), (Any?) -> Any? {
  @JvmField var state = 0

  public override fun invokeSuspend(`$result`: Any?): Any? {
    val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
    when (state) {
      0 -> {
        kotlin.ResultKt.throwOnFailure(`$result`)
        // The state is set before the suspending call, so a later resume takes branch 1 and
        // returns the delivered result.
        state = 1
        val value = loader.a(request, session, this)
        if (value === suspended) return suspended
        return value
      }
      1 -> {
        // T is called on the resumed result before returning it, the same as in state 0.
        kotlin.ResultKt.throwOnFailure(`$result`)
        return `$result`
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
  }

  /**
   * Each call builds a fresh instance through create, so the state always starts at 0.
   */
  override fun invoke(p1: Any?): Any? =
    (create(p1 as kotlin.coroutines.Continuation<*>) as LoadCoroutine).invokeSuspend(kotlin.Unit)

  public override fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
    val currentRequest = request
    val currentSession = session
    @Suppress("UNCHECKED_CAST")
    return LoadCoroutine(loader, currentRequest, currentSession, completion as kotlin.coroutines.Continuation<Any?>)
  }
}
