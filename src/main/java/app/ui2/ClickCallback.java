/*
 * When invoked, sends its stored string through the given MessageSender. Both branches of the kind
 * switch make the same send, so kind never changes the result.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class ClickCallback implements Function0 {
	public final int kind;
	public final MessageSender handler;
	public final String url;

	public ClickCallback(MessageSender legacyMessageHandler, String str, int i) {
		this.kind = i;
		this.handler = legacyMessageHandler;
		this.url = str;
	}

	@Override
	public Object invoke() {
		switch (this.kind) {
			case 0:
				this.handler.send(this.url);
				return kotlin.Unit.INSTANCE;
			default:
				this.handler.send(this.url);
				return kotlin.Unit.INSTANCE;
		}
	}
}
