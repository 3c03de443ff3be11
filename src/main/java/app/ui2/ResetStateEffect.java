package app.ui2;

import app.iconpack2.ImageEditType;
import app.ui3.TextStyle;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Effect that resets progress and the edit type depending on the current state value.
 */
public final class ResetStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
	public final TextStyle controller;
	public final androidx.compose.runtime.MutableIntState state;
	public final MutableState visibleState;

	public ResetStateEffect(TextStyle playerController, androidx.compose.runtime.MutableIntState state, MutableState visible, Continuation completion) {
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
		final ResetStateEffect effect = (ResetStateEffect) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
		effect.invokeSuspend(kotlin.Unit.INSTANCE);
		return kotlin.Unit.INSTANCE;
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		final androidx.compose.runtime.MutableIntState state = this.state;
		// Progress is zeroed whenever the state is not 0.
		if (state.getIntValue() != 0) {
			this.controller.progress.set(0.0f);
		}
		// The edit type is reset to NONE for every state except 2, so state 0 resets it too.
		if (state.getIntValue() != 2) {
			this.visibleState.setValue(ImageEditType.NONE);
		}
		return kotlin.Unit.INSTANCE;
	}
}
