/*
 * Inserts a list of entities in one database transaction through one of three insertion adapters
 * chosen by kind: 0 for items, 1 for entries, and any other value for records.
 */
package app.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BulkInsertCallable implements Callable {

	public final WatchDao thiz;
	public final ArrayList entities;
	public final int kind;
	
	public BulkInsertCallable(WatchDao thiz, ArrayList entities, int kind) {
		this.kind = kind;
		this.thiz = thiz;
		this.entities = entities;
	}
	
	@Override
	public final Object call() {
		switch (kind) {
			case 0 : {
				RoomDatabase db = thiz.database;
				db.beginTransaction();
				try {
					thiz.itemsInsertionAdapter.insert(entities);
					db.setTransactionSuccessful();
				} finally {
					// endTransaction in finally commits only when setTransactionSuccessful was
					// reached, so a failed insert rolls back the whole list.
					db.endTransaction();
				}
				return Unit.INSTANCE;
			}
			case 1 : {
				RoomDatabase db = thiz.database;
				db.beginTransaction();
				try {
					thiz.entriesInsertionAdapter.insert(entities);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				return Unit.INSTANCE;
			}
		}
		RoomDatabase db = thiz.database;
		db.beginTransaction();
		try {
			thiz.recordsInsertionAdapter.insert(entities);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return Unit.INSTANCE;
	}
}
