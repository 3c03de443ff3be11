/*
 * Runs a three-parameter update for an id, a key and a value in one transaction. Kind 0 uses the
 * key-value statement, and any other kind uses the schedule statement.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StringParamUpdateCallable implements Callable {

	public final WatchDao thiz;
	public final long id;
	public final String key, value;
	public final int kind;
	
	public StringParamUpdateCallable(WatchDao thiz, long id, String key, String value, int kind) {
		this.kind = kind;
		this.thiz = thiz;
		this.id = id;
		this.key = key;
		this.value = value;
	}
	
	@Override
	public final Object call() {
		SharedSQLiteStatement statement;
		if (kind != 0) {
			statement = thiz.schedStatement;
		} else {
			statement = thiz.keyValueStatement;
		}
		RoomDatabase db = thiz.database;
		SupportSQLiteStatement stmt = statement.acquire();
		// Placeholders 1, 2 and 3 receive id, key and value in that order, so both statements must
		// declare their parameters in this order.
		stmt.bindLong(1, id);
		stmt.bindString(2, key);
		stmt.bindString(3, value);
		try {
			db.beginTransaction();
			try {
				stmt.executeUpdateDelete();
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} finally {
			statement.release(stmt);
		}
		return Unit.INSTANCE;
	}
}
