/*
 * Runs a prepared Room statement and turns its cursor into the result the caller asked for. call()
 * switches on queryKind to one of fourteen private loaders, and each one queries the DAO's
 * database and reads columns by name or position. The loaders build rules, suggestions,
 * candidates, states, ids or counts. Kinds 2, 3, 4, 5 and the default load related data: inside a
 * transaction they read the rows once to group rule ids into three LongSparseArray maps, pass
 * those maps to the DAO's fetch methods, then rewind and build each result with its lists
 * attached. Every loader closes its cursor in a finally block, and all but kinds 2 and 6 release
 * the statement there too.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.collection.LongSparseArray;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dev.sytaTia.zalmeren.data.watch.WatchDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of the watch DAO's Room queries, chosen by queryKind.

@SuppressWarnings({"unchecked", "rawtypes"})
public final class WatchQueryCallable implements Callable<Object> {
    // Gives every loader its database handle and provides fetchApps, fetchPacks and
    // fetchSuggestions, which the relation-loading kinds call between their two passes over the
    // cursor.
    public final WatchDao dao;

    // The bound query that call() runs. For every kind except 2 and 6, the chosen loader releases
    // it in its finally block, so an instance of those kinds should run call() only once.
    public final RoomSQLiteQuery statement;

    // Picks the loader in call(): each value from 0 through 12 maps to one method, and any other
    // value, such as 13 or -1, falls through to loadPending. finalize also reads it to decide
    // whether the statement still needs releasing.
    public final int queryKind;

    // Only stores the three arguments. Nothing is queried until call(), and the arguments are
    // neither checked nor copied.
    public WatchQueryCallable(WatchDao dao, RoomSQLiteQuery statement, int queryKind) {
        this.dao = dao;
        this.statement = statement;
        this.queryKind = queryKind;
    }

    // The runtime type of the result depends on the kind. It is a single WatchRule,
    // RuleWithDetails, IconSuggestion or WatchState (null when no row matched), an Integer count,
    // or an ArrayList of Long, RuleWithDetails, IconSuggestionCandidate or WatchState. Callers
    // must cast according to the kind they passed in.
    @Override
    public Object call() {
        switch (queryKind) {
            case 0: return loadHistory();
            case 1: return loadRuleIds();
            case 2: return loadHistoryPage();
            case 3: return loadFuture();
            case 4: return loadFutureWindow();
            case 5: return loadRuleWithDetails();
            case 6: return loadCount();
            case 7: return loadSuggestion();
            case 8: return loadSuggestions();
            case 9: return loadRuleIdFilterRows();
            case 10: return loadCountScalar();
            case 11: return loadRule();
            case 12: return loadRules();
            // The default arm catches every value outside 0 to 12, so an out-of-range kind runs
            // loadPending instead of throwing.
            default: return loadPending();
        }
    }

    // Runs only when the garbage collector reclaims the instance, so for kinds 2 and 6 the
    // statement stays held until that moment, however many times call() ran.
    @Override
    public void finalize() throws Throwable {
        // Kinds 2 and 6 may run repeatedly, so their statement is only released here.
        switch (queryKind) {
            case 2: statement.release();
            break;
            case 6: statement.release();
            break;
            // Every other kind released the statement at the end of its loader, so nothing is
            // released twice here and Object's finalize runs instead.
            default: super.finalize();
            break;
        }
    }

    // Builds one RuleWithDetails per cursor row and serves the default kind. The transaction
    // covers the main query and the three fetch calls, so they all read the same database state.
    // If any step throws before setTransactionSuccessful, endTransaction in the outer finally ends
    // the transaction without that mark, and SQLite rolls it back.
    private Object loadPending() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        _db.beginTransaction();
        try {
            // True is passed here and in the other loaders that walk the cursor twice. The
            // single-pass loaders pass false.
            final Cursor _cursor = DBUtil.query(_db, _stmt, true);
            try {
                // Columns are found by name, not position, so the order of the select list does
                // not matter. These six indices feed the WatchRule constructor in its argument
                // order.
                final int _columnIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                final int _columnIndexOfWatchAllPacks = CursorUtil.getColumnIndex(_cursor, "watchAllPacks");
                final int _columnIndexOfCompleted = CursorUtil.getColumnIndex(_cursor, "completed");
                final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                final int _columnIndexOfCompletedAt = CursorUtil.getColumnIndex(_cursor, "completedAt");
                final int _columnIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
                // One map per relation, keyed by rule id. Each value starts as an empty ArrayList
                // that is handed to the DAO and later attached, as the same instance, to the
                // RuleWithDetails for that id.
                final LongSparseArray _collectionApps = new LongSparseArray();
                final LongSparseArray _collectionPacks = new LongSparseArray();
                final LongSparseArray _collectionSuggestions = new LongSparseArray();
                // The first pass only collects keys. The containsKey guard gives each distinct id
                // one list, so rows with ids 5, 5 and 7 create two entries per map, and both rows
                // for id 5 later share the same three lists.
                while (_cursor.moveToNext()) {
                    final long _item = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionApps.containsKey(_item)) {
                        _collectionApps.put(_item, new ArrayList<>());
                    }
                    final long _item_1 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionPacks.containsKey(_item_1)) {
                        _collectionPacks.put(_item_1, new ArrayList<>());
                    }
                    final long _item_2 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionSuggestions.containsKey(_item_2)) {
                        _collectionSuggestions.put(_item_2, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext lands on row 0.
                // Without it, the first loop has already left the cursor past the end and the
                // result would be empty.
                _cursor.moveToPosition(-1);
                // Runs after the keys are collected and before any result is built, so whatever
                // the fetch methods put in the lists is present when rows are assembled.
                dao.fetchApps(_collectionApps);
                dao.fetchPacks(_collectionPacks);
                dao.fetchSuggestions(_collectionSuggestions);
                // Sized to the row count, duplicates included, because the result keeps one entry
                // per row rather than one per distinct id.
                final ArrayList<RuleWithDetails> _result = new ArrayList<RuleWithDetails>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final WatchRule _item_3;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_columnIndexOfId);
                    final boolean _tmpWatchAllPacks;
                    final int _tmp;
                    // SQLite has no boolean type, so the flag is stored as an integer. Any nonzero
                    // value reads as true: 1 and 2 both give true, and only 0 gives false.
                    _tmp = _cursor.getInt(_columnIndexOfWatchAllPacks);
                    _tmpWatchAllPacks = _tmp != 0;
                    final boolean _tmpCompleted;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_columnIndexOfCompleted);
                    _tmpCompleted = _tmp_1 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
                    final Long _tmpCompletedAt;
                    // completedAt is nullable, so a SQL NULL is kept as a null Long rather than
                    // read as a number.
                    if (_cursor.isNull(_columnIndexOfCompletedAt)) {
                        _tmpCompletedAt = null;
                    } else {
                        _tmpCompletedAt = _cursor.getLong(_columnIndexOfCompletedAt);
                    }
                    final long _tmpProfileId;
                    _tmpProfileId = _cursor.getLong(_columnIndexOfProfileId);
                    _item_3 = new WatchRule(_tmpId,_tmpWatchAllPacks,_tmpCompleted,_tmpCreatedAt,_tmpCompletedAt,_tmpProfileId);
                    // Looks the lists up again by the current row's id. The first pass put every
                    // id into all three maps before the fetch calls ran.
                    final ArrayList _tmpApps = (ArrayList) _collectionApps.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpPacks = (ArrayList) _collectionPacks.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpSuggestions = (ArrayList) _collectionSuggestions.get(_cursor.getLong(_columnIndexOfId));
                    final RuleWithDetails _item_4 = new RuleWithDetails(_item_3,_tmpApps,_tmpPacks,_tmpSuggestions);
                    _result.add(_item_4);
                }
                // Marked successful only after every row is built, so a failure while reading
                // leaves the transaction to roll back in endTransaction.
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                // Cursor close and statement release both run before the outer endTransaction,
                // whether the body returned or threw.
                _cursor.close();
                _stmt.release();
            }
        } finally {
            _db.endTransaction();
        }
    }

    // Returns the first row as a plain WatchRule, without related lists or a transaction, or null
    // when the query yields no rows. Rows after the first are ignored.
    private Object loadHistory() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        // A single pass needs no rewind, so false is passed and no transaction is opened.
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            final int _columnIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _columnIndexOfWatchAllPacks = CursorUtil.getColumnIndex(_cursor, "watchAllPacks");
            final int _columnIndexOfCompleted = CursorUtil.getColumnIndex(_cursor, "completed");
            final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            final int _columnIndexOfCompletedAt = CursorUtil.getColumnIndex(_cursor, "completedAt");
            final int _columnIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
            final WatchRule _result;
            // moveToFirst returns false only on an empty cursor, and that is the only way to the
            // null result.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_columnIndexOfId);
                final boolean _tmpWatchAllPacks;
                final int _tmp;
                _tmp = _cursor.getInt(_columnIndexOfWatchAllPacks);
                _tmpWatchAllPacks = _tmp != 0;
                final boolean _tmpCompleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_columnIndexOfCompleted);
                _tmpCompleted = _tmp_1 != 0;
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
                final Long _tmpCompletedAt;
                // Only completedAt can be null. The other five columns are read directly as
                // primitives.
                if (_cursor.isNull(_columnIndexOfCompletedAt)) {
                    _tmpCompletedAt = null;
                } else {
                    _tmpCompletedAt = _cursor.getLong(_columnIndexOfCompletedAt);
                }
                final long _tmpProfileId;
                _tmpProfileId = _cursor.getLong(_columnIndexOfProfileId);
                _result = new WatchRule(_tmpId,_tmpWatchAllPacks,_tmpCompleted,_tmpCreatedAt,_tmpCompletedAt,_tmpProfileId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right after the one read, so this kind's instance does not serve a second
            // call().
            _stmt.release();
        }
    }

    // Serves kind 3 with the same two-pass build as loadPending: gather ids, let the DAO fill the
    // per-id lists, rewind, then emit one RuleWithDetails per row in cursor order. An empty cursor
    // still calls the three fetch methods with empty maps and commits an empty transaction before
    // returning an empty list.
    private Object loadFuture() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        _db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(_db, _stmt, true);
            try {
                final int _columnIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                final int _columnIndexOfWatchAllPacks = CursorUtil.getColumnIndex(_cursor, "watchAllPacks");
                final int _columnIndexOfCompleted = CursorUtil.getColumnIndex(_cursor, "completed");
                final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                final int _columnIndexOfCompletedAt = CursorUtil.getColumnIndex(_cursor, "completedAt");
                final int _columnIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
                final LongSparseArray _collectionApps = new LongSparseArray();
                final LongSparseArray _collectionPacks = new LongSparseArray();
                final LongSparseArray _collectionSuggestions = new LongSparseArray();
                // Later rows with an id already seen skip the put, so a list created earlier for
                // that id is never replaced.
                while (_cursor.moveToNext()) {
                    final long _item = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionApps.containsKey(_item)) {
                        _collectionApps.put(_item, new ArrayList<>());
                    }
                    final long _item_1 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionPacks.containsKey(_item_1)) {
                        _collectionPacks.put(_item_1, new ArrayList<>());
                    }
                    final long _item_2 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionSuggestions.containsKey(_item_2)) {
                        _collectionSuggestions.put(_item_2, new ArrayList<>());
                    }
                }
                // Needed because the first loop left the cursor after the last row.
                _cursor.moveToPosition(-1);
                dao.fetchApps(_collectionApps);
                dao.fetchPacks(_collectionPacks);
                dao.fetchSuggestions(_collectionSuggestions);
                // Capacity equals getCount, for example 3 for ids 5, 5 and 7, even though each map
                // holds only two keys.
                final ArrayList<RuleWithDetails> _result = new ArrayList<RuleWithDetails>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final WatchRule _item_3;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_columnIndexOfId);
                    final boolean _tmpWatchAllPacks;
                    final int _tmp;
                    _tmp = _cursor.getInt(_columnIndexOfWatchAllPacks);
                    _tmpWatchAllPacks = _tmp != 0;
                    final boolean _tmpCompleted;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_columnIndexOfCompleted);
                    _tmpCompleted = _tmp_1 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
                    final Long _tmpCompletedAt;
                    if (_cursor.isNull(_columnIndexOfCompletedAt)) {
                        _tmpCompletedAt = null;
                    } else {
                        _tmpCompletedAt = _cursor.getLong(_columnIndexOfCompletedAt);
                    }
                    final long _tmpProfileId;
                    _tmpProfileId = _cursor.getLong(_columnIndexOfProfileId);
                    // Each row gets its own WatchRule built from its columns. The lists come from
                    // the maps, so two rows with the same id get separate WatchRule objects but
                    // shared lists.
                    _item_3 = new WatchRule(_tmpId,_tmpWatchAllPacks,_tmpCompleted,_tmpCreatedAt,_tmpCompletedAt,_tmpProfileId);
                    final ArrayList _tmpApps = (ArrayList) _collectionApps.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpPacks = (ArrayList) _collectionPacks.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpSuggestions = (ArrayList) _collectionSuggestions.get(_cursor.getLong(_columnIndexOfId));
                    final RuleWithDetails _item_4 = new RuleWithDetails(_item_3,_tmpApps,_tmpPacks,_tmpSuggestions);
                    _result.add(_item_4);
                }
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Releasing here means this instance serves one call().
                _stmt.release();
            }
        } finally {
            _db.endTransaction();
        }
    }

    // Builds the same list of RuleWithDetails as loadFuture, but for kind 2. Unlike the other
    // transactional loaders, its finally block closes only the cursor, so the statement stays
    // bound and later calls on this instance re-run the same query.
    private Object loadHistoryPage() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        _db.beginTransaction();
        try {
            // A fresh cursor is opened on each call, so a repeated call sees the database as it is
            // at that moment.
            final Cursor _cursor = DBUtil.query(_db, _stmt, true);
            try {
                final int _columnIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                final int _columnIndexOfWatchAllPacks = CursorUtil.getColumnIndex(_cursor, "watchAllPacks");
                final int _columnIndexOfCompleted = CursorUtil.getColumnIndex(_cursor, "completed");
                final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                final int _columnIndexOfCompletedAt = CursorUtil.getColumnIndex(_cursor, "completedAt");
                final int _columnIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
                final LongSparseArray _collectionApps = new LongSparseArray();
                final LongSparseArray _collectionPacks = new LongSparseArray();
                final LongSparseArray _collectionSuggestions = new LongSparseArray();
                // Collects every id before fetching, so each fetch method receives all ids of this
                // result in one map rather than one call per row.
                while (_cursor.moveToNext()) {
                    final long _item = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionApps.containsKey(_item)) {
                        _collectionApps.put(_item, new ArrayList<>());
                    }
                    final long _item_1 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionPacks.containsKey(_item_1)) {
                        _collectionPacks.put(_item_1, new ArrayList<>());
                    }
                    final long _item_2 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionSuggestions.containsKey(_item_2)) {
                        _collectionSuggestions.put(_item_2, new ArrayList<>());
                    }
                }
                // Resets the cursor that the first loop left past the end, so the build loop can
                // visit every row again.
                _cursor.moveToPosition(-1);
                dao.fetchApps(_collectionApps);
                dao.fetchPacks(_collectionPacks);
                dao.fetchSuggestions(_collectionSuggestions);
                final ArrayList<RuleWithDetails> _result = new ArrayList<RuleWithDetails>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final WatchRule _item_3;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_columnIndexOfId);
                    final boolean _tmpWatchAllPacks;
                    final int _tmp;
                    _tmp = _cursor.getInt(_columnIndexOfWatchAllPacks);
                    _tmpWatchAllPacks = _tmp != 0;
                    final boolean _tmpCompleted;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_columnIndexOfCompleted);
                    _tmpCompleted = _tmp_1 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
                    final Long _tmpCompletedAt;
                    if (_cursor.isNull(_columnIndexOfCompletedAt)) {
                        _tmpCompletedAt = null;
                    } else {
                        _tmpCompletedAt = _cursor.getLong(_columnIndexOfCompletedAt);
                    }
                    final long _tmpProfileId;
                    _tmpProfileId = _cursor.getLong(_columnIndexOfProfileId);
                    _item_3 = new WatchRule(_tmpId,_tmpWatchAllPacks,_tmpCompleted,_tmpCreatedAt,_tmpCompletedAt,_tmpProfileId);
                    final ArrayList _tmpApps = (ArrayList) _collectionApps.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpPacks = (ArrayList) _collectionPacks.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpSuggestions = (ArrayList) _collectionSuggestions.get(_cursor.getLong(_columnIndexOfId));
                    final RuleWithDetails _item_4 = new RuleWithDetails(_item_3,_tmpApps,_tmpPacks,_tmpSuggestions);
                    _result.add(_item_4);
                }
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closing the cursor frees its rows on each call, even though the statement
                // remains in use.
                _cursor.close();
            }
        } finally {
            // The transaction still ends on every call, so each repeat of kind 2 runs in its own
            // transaction.
            _db.endTransaction();
        }
    }

    // Serves kind 4 with the same steps as loadFuture, and it releases the statement the same way,
    // so each instance runs once.
    private Object loadFutureWindow() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        _db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(_db, _stmt, true);
            try {
                final int _columnIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                final int _columnIndexOfWatchAllPacks = CursorUtil.getColumnIndex(_cursor, "watchAllPacks");
                final int _columnIndexOfCompleted = CursorUtil.getColumnIndex(_cursor, "completed");
                final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                final int _columnIndexOfCompletedAt = CursorUtil.getColumnIndex(_cursor, "completedAt");
                final int _columnIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
                final LongSparseArray _collectionApps = new LongSparseArray();
                final LongSparseArray _collectionPacks = new LongSparseArray();
                final LongSparseArray _collectionSuggestions = new LongSparseArray();
                // Reads the id column three times per row, once per map. Each read gives the same
                // value because the cursor has not moved between them.
                while (_cursor.moveToNext()) {
                    final long _item = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionApps.containsKey(_item)) {
                        _collectionApps.put(_item, new ArrayList<>());
                    }
                    final long _item_1 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionPacks.containsKey(_item_1)) {
                        _collectionPacks.put(_item_1, new ArrayList<>());
                    }
                    final long _item_2 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionSuggestions.containsKey(_item_2)) {
                        _collectionSuggestions.put(_item_2, new ArrayList<>());
                    }
                }
                // Without this rewind, the build loop below would see no rows.
                _cursor.moveToPosition(-1);
                // The three fetch calls receive only the maps, never the cursor, so the cursor
                // position set just above is unaffected by them.
                dao.fetchApps(_collectionApps);
                dao.fetchPacks(_collectionPacks);
                dao.fetchSuggestions(_collectionSuggestions);
                final ArrayList<RuleWithDetails> _result = new ArrayList<RuleWithDetails>(_cursor.getCount());
                // LongSparseArray keeps its keys sorted, but the result is built by walking the
                // cursor, so entries keep the query's row order.
                while (_cursor.moveToNext()) {
                    final WatchRule _item_3;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_columnIndexOfId);
                    final boolean _tmpWatchAllPacks;
                    final int _tmp;
                    _tmp = _cursor.getInt(_columnIndexOfWatchAllPacks);
                    _tmpWatchAllPacks = _tmp != 0;
                    final boolean _tmpCompleted;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_columnIndexOfCompleted);
                    _tmpCompleted = _tmp_1 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
                    final Long _tmpCompletedAt;
                    if (_cursor.isNull(_columnIndexOfCompletedAt)) {
                        _tmpCompletedAt = null;
                    } else {
                        _tmpCompletedAt = _cursor.getLong(_columnIndexOfCompletedAt);
                    }
                    final long _tmpProfileId;
                    _tmpProfileId = _cursor.getLong(_columnIndexOfProfileId);
                    _item_3 = new WatchRule(_tmpId,_tmpWatchAllPacks,_tmpCompleted,_tmpCreatedAt,_tmpCompletedAt,_tmpProfileId);
                    final ArrayList _tmpApps = (ArrayList) _collectionApps.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpPacks = (ArrayList) _collectionPacks.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpSuggestions = (ArrayList) _collectionSuggestions.get(_cursor.getLong(_columnIndexOfId));
                    final RuleWithDetails _item_4 = new RuleWithDetails(_item_3,_tmpApps,_tmpPacks,_tmpSuggestions);
                    _result.add(_item_4);
                }
                // Reached only if every row was built, so the commit covers a complete result.
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _stmt.release();
            }
        } finally {
            _db.endTransaction();
        }
    }

    // Returns only the first row as a RuleWithDetails, or null for an empty result. The first pass
    // still walks every row, so the fetch methods get ids of rows that are never returned. With
    // rows for ids 9 and 4, the maps hold both ids but the result is built for 9 only.
    private Object loadRuleWithDetails() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        _db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(_db, _stmt, true);
            try {
                final int _columnIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                final int _columnIndexOfWatchAllPacks = CursorUtil.getColumnIndex(_cursor, "watchAllPacks");
                final int _columnIndexOfCompleted = CursorUtil.getColumnIndex(_cursor, "completed");
                final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                final int _columnIndexOfCompletedAt = CursorUtil.getColumnIndex(_cursor, "completedAt");
                final int _columnIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
                final LongSparseArray _collectionApps = new LongSparseArray();
                final LongSparseArray _collectionPacks = new LongSparseArray();
                final LongSparseArray _collectionSuggestions = new LongSparseArray();
                while (_cursor.moveToNext()) {
                    final long _item = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionApps.containsKey(_item)) {
                        _collectionApps.put(_item, new ArrayList<>());
                    }
                    final long _item_1 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionPacks.containsKey(_item_1)) {
                        _collectionPacks.put(_item_1, new ArrayList<>());
                    }
                    final long _item_2 = _cursor.getLong(_columnIndexOfId);
                    if (!_collectionSuggestions.containsKey(_item_2)) {
                        _collectionSuggestions.put(_item_2, new ArrayList<>());
                    }
                }
                // Rewinds after collecting keys. The moveToFirst below then jumps straight back to
                // row 0.
                _cursor.moveToPosition(-1);
                dao.fetchApps(_collectionApps);
                dao.fetchPacks(_collectionPacks);
                dao.fetchSuggestions(_collectionSuggestions);
                final RuleWithDetails _result;
                // On an empty cursor, moveToFirst returns false and the result is null, yet the
                // transaction is still marked successful below.
                if (_cursor.moveToFirst()) {
                    final WatchRule _tmpRule;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_columnIndexOfId);
                    final boolean _tmpWatchAllPacks;
                    final int _tmp;
                    _tmp = _cursor.getInt(_columnIndexOfWatchAllPacks);
                    _tmpWatchAllPacks = _tmp != 0;
                    final boolean _tmpCompleted;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_columnIndexOfCompleted);
                    _tmpCompleted = _tmp_1 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
                    final Long _tmpCompletedAt;
                    if (_cursor.isNull(_columnIndexOfCompletedAt)) {
                        _tmpCompletedAt = null;
                    } else {
                        _tmpCompletedAt = _cursor.getLong(_columnIndexOfCompletedAt);
                    }
                    final long _tmpProfileId;
                    _tmpProfileId = _cursor.getLong(_columnIndexOfProfileId);
                    _tmpRule = new WatchRule(_tmpId,_tmpWatchAllPacks,_tmpCompleted,_tmpCreatedAt,_tmpCompletedAt,_tmpProfileId);
                    // The first pass guaranteed this id is a key in every map, because this row
                    // was visited there too.
                    final ArrayList _tmpApps = (ArrayList) _collectionApps.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpPacks = (ArrayList) _collectionPacks.get(_cursor.getLong(_columnIndexOfId));
                    final ArrayList _tmpSuggestions = (ArrayList) _collectionSuggestions.get(_cursor.getLong(_columnIndexOfId));
                    _result = new RuleWithDetails(_tmpRule,_tmpApps,_tmpPacks,_tmpSuggestions);
                } else {
                    _result = null;
                }
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _stmt.release();
            }
        } finally {
            _db.endTransaction();
        }
    }

    // Serves kind 6: reads column 0 of the first row as an int, with no transaction. Its finally
    // block closes only the cursor, leaving the statement bound for further calls.
    private Object loadCount() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // Read by position, not name, so whatever alias the query gives its single column
                // does not matter.
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                // An empty cursor maps to 0, so the boxed Integer result is never null.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Serves kind 7: maps the first row to an IconSuggestion, or returns null when the cursor is
    // empty, and ignores extra rows. No column here has an isNull check, so each value goes to the
    // constructor exactly as getLong or getString return it.
    private Object loadSuggestion() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            // All five indices come from names, so the select list must provide id, ruleId,
            // packageName, activityName and createdAt under those names.
            final int _columnIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _columnIndexOfRuleId = CursorUtil.getColumnIndex(_cursor, "ruleId");
            final int _columnIndexOfPackageName = CursorUtil.getColumnIndex(_cursor, "packageName");
            final int _columnIndexOfActivityName = CursorUtil.getColumnIndex(_cursor, "activityName");
            final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
            final IconSuggestion _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_columnIndexOfId);
                final long _tmpRuleId;
                _tmpRuleId = _cursor.getLong(_columnIndexOfRuleId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_columnIndexOfPackageName);
                final String _tmpActivityName;
                _tmpActivityName = _cursor.getString(_columnIndexOfActivityName);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
                _result = new IconSuggestion(_tmpId,_tmpRuleId,_tmpPackageName,_tmpActivityName,_tmpCreatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Serves kind 8: builds one IconSuggestionCandidate per row, in cursor order. An empty cursor
    // gives an empty list, never null.
    private Object loadSuggestions() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            // These names differ from IconSuggestion's (suggestionId rather than id), so this
            // statement's select list has to provide these four names.
            final int _columnIndexOfSuggestionId = CursorUtil.getColumnIndex(_cursor, "suggestionId");
            final int _columnIndexOfIconPackPackage = CursorUtil.getColumnIndex(_cursor, "iconPackPackage");
            final int _columnIndexOfDrawableName = CursorUtil.getColumnIndex(_cursor, "drawableName");
            final int _columnIndexOfIconHash = CursorUtil.getColumnIndex(_cursor, "iconHash");
            // Capacity comes from getCount, so the list does not grow while rows are added.
            final ArrayList<IconSuggestionCandidate> _result = new ArrayList<IconSuggestionCandidate>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IconSuggestionCandidate _item;
                final long _tmpSuggestionId;
                _tmpSuggestionId = _cursor.getLong(_columnIndexOfSuggestionId);
                final String _tmpIconPackPackage;
                _tmpIconPackPackage = _cursor.getString(_columnIndexOfIconPackPackage);
                final String _tmpDrawableName;
                _tmpDrawableName = _cursor.getString(_columnIndexOfDrawableName);
                final String _tmpIconHash;
                _tmpIconHash = _cursor.getString(_columnIndexOfIconHash);
                _item = new IconSuggestionCandidate(_tmpSuggestionId,_tmpIconPackPackage,_tmpDrawableName,_tmpIconHash);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Serves kind 10: the same read as loadCount (first column of the first row, or 0 when empty),
    // but it also releases the statement, so unlike kind 6 an instance runs once.
    private Object loadCountScalar() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // A count returns one row, so moveToFirst normally succeeds, and the else branch
                // covers a statement that returned none.
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Serves kind 11: maps the first row to a WatchState, or returns null on an empty cursor. Only
    // lastIconName and lastIconHash are checked with isNull, so those two may come back null,
    // while lastPackVersionCode and lastCheckedAt are read as primitive longs.
    private Object loadRule() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            // Eight name lookups in the WatchState constructor's argument order, from ruleId
            // through lastCheckedAt.
            final int _columnIndexOfRuleId = CursorUtil.getColumnIndex(_cursor, "ruleId");
            final int _columnIndexOfPackageName = CursorUtil.getColumnIndex(_cursor, "packageName");
            final int _columnIndexOfActivityName = CursorUtil.getColumnIndex(_cursor, "activityName");
            final int _columnIndexOfIconPackPackage = CursorUtil.getColumnIndex(_cursor, "iconPackPackage");
            final int _columnIndexOfLastPackVersionCode = CursorUtil.getColumnIndex(_cursor, "lastPackVersionCode");
            final int _columnIndexOfLastIconName = CursorUtil.getColumnIndex(_cursor, "lastIconName");
            final int _columnIndexOfLastIconHash = CursorUtil.getColumnIndex(_cursor, "lastIconHash");
            final int _columnIndexOfLastCheckedAt = CursorUtil.getColumnIndex(_cursor, "lastCheckedAt");
            final WatchState _result;
            if (_cursor.moveToFirst()) {
                final long _tmpRuleId;
                _tmpRuleId = _cursor.getLong(_columnIndexOfRuleId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_columnIndexOfPackageName);
                final String _tmpActivityName;
                _tmpActivityName = _cursor.getString(_columnIndexOfActivityName);
                final String _tmpIconPackPackage;
                _tmpIconPackPackage = _cursor.getString(_columnIndexOfIconPackPackage);
                final long _tmpLastPackVersionCode;
                _tmpLastPackVersionCode = _cursor.getLong(_columnIndexOfLastPackVersionCode);
                final String _tmpLastIconName;
                // A NULL icon name becomes a Java null rather than passing through getString.
                if (_cursor.isNull(_columnIndexOfLastIconName)) {
                    _tmpLastIconName = null;
                } else {
                    _tmpLastIconName = _cursor.getString(_columnIndexOfLastIconName);
                }
                final String _tmpLastIconHash;
                if (_cursor.isNull(_columnIndexOfLastIconHash)) {
                    _tmpLastIconHash = null;
                } else {
                    _tmpLastIconHash = _cursor.getString(_columnIndexOfLastIconHash);
                }
                final long _tmpLastCheckedAt;
                _tmpLastCheckedAt = _cursor.getLong(_columnIndexOfLastCheckedAt);
                _result = new WatchState(_tmpRuleId,_tmpPackageName,_tmpActivityName,_tmpIconPackPackage,_tmpLastPackVersionCode,_tmpLastIconName,_tmpLastIconHash,_tmpLastCheckedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Serves kind 1: collects column 0 of every row as a boxed Long, in cursor order. Duplicates
    // are kept, so ids 3, 3 and 8 give a three-element list, and an empty cursor gives an empty
    // list.
    private Object loadRuleIds() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            final ArrayList<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                final long _tmp;
                // Read by position, so the id must be the first column of the select list.
                _tmp = _cursor.getLong(0);
                _item = _tmp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Serves kind 12 as the list form of loadRule: one WatchState per row with the same null
    // handling for lastIconName and lastIconHash. An empty cursor yields an empty list.
    private Object loadRules() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            final int _columnIndexOfRuleId = CursorUtil.getColumnIndex(_cursor, "ruleId");
            final int _columnIndexOfPackageName = CursorUtil.getColumnIndex(_cursor, "packageName");
            final int _columnIndexOfActivityName = CursorUtil.getColumnIndex(_cursor, "activityName");
            final int _columnIndexOfIconPackPackage = CursorUtil.getColumnIndex(_cursor, "iconPackPackage");
            final int _columnIndexOfLastPackVersionCode = CursorUtil.getColumnIndex(_cursor, "lastPackVersionCode");
            final int _columnIndexOfLastIconName = CursorUtil.getColumnIndex(_cursor, "lastIconName");
            final int _columnIndexOfLastIconHash = CursorUtil.getColumnIndex(_cursor, "lastIconHash");
            final int _columnIndexOfLastCheckedAt = CursorUtil.getColumnIndex(_cursor, "lastCheckedAt");
            // Capacity equals the row count, so the result holds exactly one WatchState per row.
            final ArrayList<WatchState> _result = new ArrayList<WatchState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WatchState _item;
                final long _tmpRuleId;
                _tmpRuleId = _cursor.getLong(_columnIndexOfRuleId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_columnIndexOfPackageName);
                final String _tmpActivityName;
                _tmpActivityName = _cursor.getString(_columnIndexOfActivityName);
                final String _tmpIconPackPackage;
                _tmpIconPackPackage = _cursor.getString(_columnIndexOfIconPackPackage);
                final long _tmpLastPackVersionCode;
                _tmpLastPackVersionCode = _cursor.getLong(_columnIndexOfLastPackVersionCode);
                final String _tmpLastIconName;
                if (_cursor.isNull(_columnIndexOfLastIconName)) {
                    _tmpLastIconName = null;
                } else {
                    _tmpLastIconName = _cursor.getString(_columnIndexOfLastIconName);
                }
                final String _tmpLastIconHash;
                // lastIconHash, like lastIconName above, keeps SQL NULL as a Java null.
                if (_cursor.isNull(_columnIndexOfLastIconHash)) {
                    _tmpLastIconHash = null;
                } else {
                    _tmpLastIconHash = _cursor.getString(_columnIndexOfLastIconHash);
                }
                final long _tmpLastCheckedAt;
                _tmpLastCheckedAt = _cursor.getLong(_columnIndexOfLastCheckedAt);
                _item = new WatchState(_tmpRuleId,_tmpPackageName,_tmpActivityName,_tmpIconPackPackage,_tmpLastPackVersionCode,_tmpLastIconName,_tmpLastIconHash,_tmpLastCheckedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Serves kind 9 and reads exactly like loadRuleIds: every row's first column as a Long, in
    // order, duplicates kept. The two kinds return different ids only because the caller binds a
    // different statement.
    private Object loadRuleIdFilterRows() {
        final WatchDatabase_Impl _db = dao.database;
        final RoomSQLiteQuery _stmt = statement;
        final Cursor _cursor = DBUtil.query(_db, _stmt, false);
        try {
            final ArrayList<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                final long _tmp;
                // Position 0 is used regardless of the column's name, so only the order of the
                // select list matters here.
                _tmp = _cursor.getLong(0);
                _item = _tmp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }
}
