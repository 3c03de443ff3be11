/*
 * Syncs one boolean state to another. If the expanded flag is true while the visible flag is
 * false, it calls the player controller with (8, true, true), then copies the visible flag into
 * the expanded flag. create builds a copy bound to a new continuation, and invoke runs that copy
 * straight through with no suspension point.
 */
package app.ui2;

import h0.MutableState;
import i5.Continuation;
import j5.CoroutineSingletons;
import r5.Function2;
import y0.i_2;
import y0.k;

public final class BooleanStateEffect extends k5.i_2 implements Function2 {
	public final i_2 playerController;
	public final MutableState expandedState;
	public final MutableState visibleState;

	public BooleanStateEffect(i_2 playerController, MutableState expanded, MutableState visible, Continuation completion) {
		super(2, completion);
		this.playerController = playerController;
		this.expandedState = expanded;
		this.visibleState = visible;
	}

	public final Continuation create(Object value, Continuation completion) {
		final MutableState expandedState = this.expandedState;
		final MutableState visibleState = this.visibleState;
		return new BooleanStateEffect(this.playerController, expandedState, visibleState, completion);
	}

	public Object invoke(Object obj, Object obj2) {
		final BooleanStateEffect effect = (BooleanStateEffect) create((B5.C_2) obj, (Continuation) obj2);
		effect.invokeSuspend(e5.s_2.a);
		return e5.s_2.a;
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		Z.f_2.T(obj);
		final float panelWidthDp = AppsScreenKt.panelWidthDp;
		final MutableState expandedState = this.expandedState;
		final boolean booleanValue = (Boolean) (expandedState.getValue());
		final MutableState visibleState = this.visibleState;
		// Only the case expanded=true and visible=false reaches the controller call: true/false
		// calls b(8, true, true), while true/true or false with either visible value skips it.
		if (booleanValue && !(Boolean) (visibleState.getValue())) {
			((k) this.playerController).b(8, true, true);
		}
		final Boolean value = (Boolean) (visibleState.getValue());
		value.booleanValue();
		// After this write both states hold the same value, so a second run with unchanged states
		// never reaches the controller call.
		expandedState.setValue(value);
		return e5.s_2.a;
	}
}
