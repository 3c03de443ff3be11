/*
 * Runs one of the watch DAO's single-parameter update statements with the given id inside a
 * transaction. Kinds 0 to 5 pick activity, excluded, random, sequence, period and report; any
 * other kind picks progress.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.core.base.Unit;

import java.util.concurrent.Callable;

public final class LongParamUpdateCallable implements Callable {
	
	public final WatchDao thiz;
	public final long id;
	public final int kind;
	
	public LongParamUpdateCallable(WatchDao thiz, long id, int kind) {
		this.kind = kind;
		this.thiz = thiz;
		this.id = id;
	}
	
	@Override
	public final Object call() {
		SharedSQLiteStatement statement;
		switch (kind) {
			case 0  : statement = thiz.activityStatement; break;
			case 1  : statement = thiz.excludedStatement; break;
			case 2  : statement = thiz.randomStatement  ; break;
			case 3  : statement = thiz.sequenceStatement; break;
			case 4  : statement = thiz.periodStatement  ; break;
			case 5  : statement = thiz.reportStatement  ; break;
			default : statement = thiz.progressStatement;
		}
		RoomDatabase db = thiz.database;
		SupportSQLiteStatement stmt = statement.acquire();
		// The id fills the statement's first placeholder before the transaction starts. The
		// release in the outer finally returns the shared statement even when execution fails.
		stmt.bindLong(1, id);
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
