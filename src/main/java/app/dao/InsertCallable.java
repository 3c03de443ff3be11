/*
 * Writes one watch rule in a transaction. Kind 0 inserts it and returns the new row id; any other
 * kind updates it and returns the unit instance.
 */
package app.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {
	
	public final WatchDao thiz;
	public final WatchRule entity;
	public final int kind;
	
	public InsertCallable(WatchDao thiz, WatchRule entity, int kind) {
		this.kind = kind;
		this.thiz = thiz;
		this.entity = entity;
	}

	@Override
	public final Object call() {
		switch (kind) {
			case 0 : {
				RoomDatabase db = thiz.database;
				db.beginTransaction();
				Long id;
				try {
					id = thiz.insertionAdapter.insertAndReturnId(entity);
					// The id is returned only after the transaction ends, and a failed insert
					// propagates through the finally without a commit.
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				return id;
			}
		}
		RoomDatabase db = thiz.database;
		db.beginTransaction();
		try {
			thiz.updateAdapter.update(entity);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return Unit.INSTANCE;
	}
}
