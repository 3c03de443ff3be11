/*
 * Resets editing state based on the integer read from state.g(). For any value other than 0 it
 * sets the controller's progress to 0, and for any value other than 2 it sets the visible state to
 * ImageEditType.NONE. invoke builds a copy bound to the given continuation and runs it straight
 * through.
 */
package app.ui2;

import app.iconpack2.ImageEditType;
import app.ui3.TextStyle;
import h0.MutableState;
import i5.Continuation;
import j5.CoroutineSingletons;
import r5.Function2;

public final class ResetStateEffect extends k5.i_2 implements Function2 {
	public final TextStyle controller;
	public final h0.f0_2 state;
	public final MutableState visibleState;

	public ResetStateEffect(TextStyle playerController, h0.f0_2 state, MutableState visible, Continuation completion) {
		super(2, completion);
		this.controller = playerController;
		this.state = state;
		this.visibleState = visible;
	}

	public final Continuation create(Object value, Continuation completion) {
		final MutableState visibleState = this.visibleState;
		return new ResetStateEffect(this.controller, this.state, visibleState, completion);
	}

	public Object invoke(Object obj, Object obj2) {
		final ResetStateEffect effect = (ResetStateEffect) create((B5.C_2) obj, (Continuation) obj2);
		effect.invokeSuspend(e5.s_2.a);
		return e5.s_2.a;
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		Z.f_2.T(obj);
		final h0.f0_2 state = this.state;
		// Example: g() = 1 triggers both resets, 0 triggers only the NONE reset, and 2 triggers
		// only the progress reset.
		if (state.g() != 0) {
			this.controller.progress.set(0.0f);
		}
		if (state.g() != 2) {
			this.visibleState.setValue(ImageEditType.NONE);
		}
		return e5.s_2.a;
	}
}
