/*
 * Base for components that own a broadcast receiver. register takes the filter from the subclass
 * and registers the receiver with the context, and unregister removes it; both log the concrete
 * class name first.
 */
package app.receiver;

import app.effect.WorkTag;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.config.RuleKey;

public abstract class ReceiverComponent extends BaseEntry {
	public final DeleteStatement receiver = new DeleteStatement(this);

	public ReceiverComponent(Context context, RuleKey notificationConfig) {
		super(context, notificationConfig);
	}

	public abstract IntentFilter createFilter();
	
	public abstract void onReceive(Intent intent);

	@Override
	public final void register() {
		WorkTag.get().debug(ReceiverTags.TAG, this.getClass().getSimpleName() + ": registering receiver");
		// createFilter is called on every register, so a subclass can vary the filter.
		IntentFilter filter = this.createFilter();
		this.context.registerReceiver(this.receiver, filter);
	}

	@Override
	public final void unregister() { 
		WorkTag.get().debug(ReceiverTags.TAG, this.getClass().getSimpleName() + ": unregistering receiver");
		// Android throws IllegalArgumentException if this receiver is not registered, so each call
		// must follow a register.
		this.context.unregisterReceiver(this.receiver);
	}

}
