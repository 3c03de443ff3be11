/*
 * Runs one call to MainViewModel2.applyChanges as a two-step state machine: invoke builds a fresh
 * instance through create and starts invokeSuspend, label 0 makes the call, and label 1 finishes
 * after a resume.
 */
package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ApplyChangesCoroutine(val viewModel:MainViewModel2, val delay:Long, val enabled:Boolean, completion: Continuation<Unit>?) : k5.i_2(2, completion), Function2<B5.C_2, Continuation<Unit>, Any?>{
  var label = 0
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val isEnabled=this.enabled
    // The copy is bound to the given completion and starts with label 0.
    val coroutine=ApplyChangesCoroutine(viewModel,delay,isEnabled,completion as Continuation<Unit>)
    return coroutine
  }

  override fun invoke(p1: B5.C_2, p2: Continuation<Unit>): Any? {
    return (create(p1, p2) as ApplyChangesCoroutine).invokeSuspend(Unit)
  }
  override fun invokeSuspend(result: Any?): Any? {
    return when (label) {
      0 -> {
        Z.f_2.T(result)
        // label is set before the call, so a resume after COROUTINE_SUSPENDED enters branch 1
        // instead of calling applyChanges again.
        label = 1
        // The third argument is always false here.
        if (viewModel.applyChanges(delay,enabled,false,this)===COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        } else {
          Unit
        }
      }
      1 -> {
        Z.f_2.T(result)
        Unit
      }
      else ->{
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
  }
}
