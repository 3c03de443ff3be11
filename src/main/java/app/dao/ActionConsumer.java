/*
 * Adapts one event handler of the watch DAO to a one-argument function. Kind 0 processes the
 * event, kind 1 records it, and any other kind applies it; the result is always the unit instance.
 */
package app.dao;

import app.core.base.Unit;
import app.events.ActionEvent;
import app.functions.Function1;

public final class ActionConsumer implements Function1 {

	public final int kind;
	public final WatchDao thiz;
	
	public ActionConsumer(WatchDao thiz, int kind) {
		this.kind = kind;
		this.thiz = thiz;
	}
	
	@Override
	public final Object invoke(Object actionEvent) {
		switch (kind) {
			case 0  : thiz.processEvent((ActionEvent) actionEvent); break;
			case 1  : thiz.recordEvent((ActionEvent) actionEvent); break;
			default : thiz.applyEvent((ActionEvent) actionEvent);
		}
		return Unit.INSTANCE;
	}
}
