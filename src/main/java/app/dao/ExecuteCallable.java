/*
 * Runs one parameterless reset statement of the watch DAO inside a transaction. Kinds 0 to 6 pick
 * activity, excluded, random, sequence, period, report and progress; any other kind picks
 * schedule.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ExecuteCallable implements Callable {
	
	public final WatchDao thiz;
	public final int kind;
	
	public ExecuteCallable(WatchDao thiz, int kind) {
		this.kind = kind;
		this.thiz = thiz;
	}
	
	@Override
	public final Object call() {
		SharedSQLiteStatement statement;
		switch (kind) {
			case 0  : statement = thiz.resetActivityStatement; break;
			case 1  : statement = thiz.resetExcludedStatement; break;
			case 2  : statement = thiz.resetRandomStatement  ; break;
			case 3  : statement = thiz.resetSequenceStatement; break;
			case 4  : statement = thiz.resetPeriodStatement  ; break;
			case 5  : statement = thiz.resetReportStatement  ; break;
			case 6  : statement = thiz.resetProgressStatement; break;
			default : statement = thiz.resetScheduleStatement;
		}
		RoomDatabase db = thiz.database;
		// The acquired statement is released in the outer finally, so it goes back to the shared
		// statement even if the update or the transaction throws.
		SupportSQLiteStatement stmt = statement.acquire();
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
