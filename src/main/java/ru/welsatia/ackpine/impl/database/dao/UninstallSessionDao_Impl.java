/*
 * Stores and loads uninstall sessions in SQLite through Room: a row in `sessions` whose type is
 * 'UNINSTALL', plus side tables keyed by `session_id` for package names, uninstaller types,
 * notification ids, plugins and failures. Reads follow two passes. The main query's cursor is
 * first scanned to collect session ids into four keyed maps, which batched IN queries on the side
 * tables then fill. The cursor is then rewound, and each row is turned into an UninstallSession
 * using the filled maps. Enum columns are stored as constant names and blob columns go through
 * converter singletons. Writes reuse statement objects built once in the constructor and run each
 * write in its own transaction.
 */
package ru.welsatia.ackpine.impl.database.dao;

import Z.CursorUtil;
import Z.MathUtils;
import Z.RelationUtil;
import Z.RoomKt;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.core.base.Unit;

import j3.ComposeNodeSetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welsatia.ackpine.impl.database.AckpineDatabase;
import ru.welsatia.ackpine.impl.database.converters.DrawableIdConverters;
import ru.welsatia.ackpine.impl.database.converters.ResolvableStringConverters;
import ru.welsatia.ackpine.impl.database.converters.UninstallFailureConverters;
import ru.welsatia.ackpine.impl.database.model.PluginEntity;
import ru.welsatia.ackpine.impl.database.model.SessionEntity;
import ru.welsatia.ackpine.impl.database.model.SessionEntity.UninstallSession;
import ru.welsatia.ackpine.resources.ResolvableString;
import ru.welsatia.ackpine.session.parameters.Confirmation;
import ru.welsatia.ackpine.session.parameters.DrawableId;
import ru.welsatia.ackpine.uninstaller.UninstallFailure;
import ru.welsatia.ackpine.uninstaller.parameters.UninstallerType;

import s.ConditionRow;
import s.KeyArray;
import s.KeySet;

import z2.BaseEntry;

/**
 * Unchecked warnings are suppressed because the relation maps are created from the raw
 * ConditionRow type and keys come out of the key set as Object before being cast to String for
 * binding.
 */
@SuppressWarnings("unchecked")
public final class UninstallSessionDao_Impl extends UninstallSessionDao {
  /**
   * The database behind every query, transaction and statement in this class; the same instance is
   * also handed to the superclass.
   */
  private final RoomDatabase __db;

  /**
   * Writes PluginEntity rows for insertPlugins; the SQL and the binding order are defined together
   * in the anonymous adapter below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPluginEntity;

  /**
   * The three shared statements below are each acquired per call, bound, executed and then
   * released in a finally block, so a failed insert still returns the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertUninstallerType;

  private final SharedSQLiteStatement __preparedStmtOfInsertUninstallFailure;

  private final SharedSQLiteStatement __preparedStmtOfInsertPackageName;

  /**
   * Builds the insertion adapter and the shared statements up front; their SQL text comes only
   * from createQuery, so no statement exists before a method first acquires one.
   */
  public UninstallSessionDao_Impl(@NonNull final AckpineDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfPluginEntity = new EntityInsertionAdapter<PluginEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity built with id 0 does not store 0
        // literally; any other id is stored as given. OR IGNORE skips a row that breaks a
        // constraint instead of failing the whole list.
        return "INSERT OR IGNORE INTO `sessions_plugins` (`id`,`session_id`,`plugin_class_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final BaseEntry statement, final PluginEntity entity) {
        // Indices are 1-based and follow the column order in the INSERT: 1 is id, 2 is session_id,
        // 3 is plugin_class_name.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.sessionId);
        statement.bindString(3, entity.pluginClassName);
      }
    };
    this.__preparedStmtOfInsertUninstallerType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE means a conflicting insert for a session is dropped silently, and the insert
        // call still returns normally.
        final String query = "INSERT OR IGNORE INTO sessions_uninstaller_types(session_id, uninstaller_type) VALUES (?, ?)";
        return query;
      }
    };
    this.__preparedStmtOfInsertUninstallFailure = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // As with uninstaller types, a conflicting failure row is ignored rather than raising an
        // error.
        final String query = "INSERT OR IGNORE INTO sessions_uninstall_failures(session_id, failure) VALUES (?, ?)";
        return query;
      }
    };
    this.__preparedStmtOfInsertPackageName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Without OR IGNORE, a constraint conflict here makes executeInsert throw, and the
        // enclosing transaction then ends without being marked successful.
        final String query = "INSERT INTO sessions_package_names(session_id, package_name) VALUES (?, ?)";
        return query;
      }
    };
  }

  /**
   * Matches the stored text against the exact constant names, so any other spelling or case, such
   * as "immediate", throws IllegalArgumentException and aborts the read that called it.
   */
  private Confirmation __Confirmation_stringToEnum(@NonNull final String value) {
    switch (value) {
      case "IMMEDIATE": return Confirmation.IMMEDIATE;
      case "DEFERRED": return Confirmation.DEFERRED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * The text must be one of the seven state names exactly as written; anything else throws, so a
   * row with an unknown state makes the whole session read fail.
   */
  private SessionEntity.State __State_stringToEnum(@NonNull final String value) {
    switch (value) {
      case "PENDING": return SessionEntity.State.PENDING;
      case "ACTIVE": return SessionEntity.State.ACTIVE;
      case "AWAITING": return SessionEntity.State.AWAITING;
      case "COMMITTED": return SessionEntity.State.COMMITTED;
      case "CANCELLED": return SessionEntity.State.CANCELLED;
      case "SUCCEEDED": return SessionEntity.State.SUCCEEDED;
      case "FAILED": return SessionEntity.State.FAILED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Both read queries filter on type = 'UNINSTALL', so rows reaching this converter take the first
   * case.
   */
  private SessionEntity.Type __Type_stringToEnum(@NonNull final String value) {
    switch (value) {
      case "UNINSTALL": return SessionEntity.Type.UNINSTALL;
      case "INSTALL": return SessionEntity.Type.INSTALL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Writes the spellings that __UninstallerType_stringToEnum reads back. Both methods must be
   * changed together, or stored rows will no longer decode.
   */
  private String __UninstallerType_enumToString(@NonNull final UninstallerType _value) {
    switch (_value) {
      case PACKAGE_INSTALLER_BASED: return "PACKAGE_INSTALLER_BASED";
      case INTENT_BASED: return "INTENT_BASED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private UninstallerType __UninstallerType_stringToEnum(@NonNull final String value) {
    switch (value) {
      case "PACKAGE_INSTALLER_BASED": return UninstallerType.PACKAGE_INSTALLER_BASED;
      case "INTENT_BASED": return UninstallerType.INTENT_BASED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Fills the package name for each session id already present as a key in _map. The values are
   * null placeholders on entry, and keys with no matching row keep null.
   */
  private void __fetchRelationshipsessionsPackageNamesAsjavaLangString(
      @NonNull final ConditionRow<String, String> _map) {
    // The key set is cast to KeySet so its backing KeyArray can be checked for emptiness and its
    // size used as the placeholder count.
    final KeySet __mapKeySet = (KeySet) _map.keySet();
    final KeyArray __mapKeys = __mapKeySet.map;
    // With no keys there is nothing to ask for, and an IN () query is never built.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Maps above the limit are split, and this method runs again on each smaller map. The false
    // flag is the one passed for single-value relations, while the plugin list relation passes
    // true.
    if (_map.size > 999) {
      // More keys than one statement can bind: fetch them in batches.
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipsessionsPackageNamesAsjavaLangString(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // The IN list gets one placeholder per key; for 3 keys the SQL ends with "IN (?,?,?)".
    final StringBuilder _stringBuilder = ComposeNodeSetter.newStringBuilder("SELECT `package_name`,`session_id` FROM `sessions_package_names` WHERE `session_id` IN (");
    final int _inputSize = __mapKeys.size;
    RoomKt.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN keys are bound; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.a(_argCount, _sql);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1; the order does not matter for an IN
    // match.
    for (final Object item : __mapKeySet) {
      _stmt.bindString(_argIndex, (String) item);
      _argIndex ++;
    }
    final Cursor _cursor = MathUtils.query(__db, _stmt, false);
    try {
      // session_id is looked up by name, while package_name sits at position 0 because it is the
      // first column in the SELECT.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
      // If the cursor lacks a session_id column, the map stays as it was and the finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPackageName = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for ids not in the map are skipped. Because put overwrites, if a session had
        // several package rows, the last row read would win.
        if (_map.containsKey(_tmpKey)) {
          final String _item_1;
          _item_1 = _cursor.getString(_cursorIndexOfPackageName);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batched fill as for package names, but each stored string is decoded into an
   * UninstallerType. An unknown value throws inside the loop, and the finally block still closes
   * the cursor.
   */
  private void __fetchRelationshipsessionsUninstallerTypesAsruWelsatiaAckpineUninstallerParametersUninstallerType(
      @NonNull final ConditionRow<String, UninstallerType> _map) {
    final KeySet __mapKeySet = (KeySet) _map.keySet();
    final KeyArray __mapKeys = __mapKeySet.map;
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size > 999) {
      // More keys than one statement can bind: fetch them in batches.
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipsessionsUninstallerTypesAsruWelsatiaAckpineUninstallerParametersUninstallerType(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = ComposeNodeSetter.newStringBuilder("SELECT `uninstaller_type`,`session_id` FROM `sessions_uninstaller_types` WHERE `session_id` IN (");
    final int _inputSize = __mapKeys.size;
    RoomKt.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.a(_argCount, _sql);
    int _argIndex = 1;
    for (final Object item : __mapKeySet) {
      _stmt.bindString(_argIndex, (String) item);
      _argIndex ++;
    }
    final Cursor _cursor = MathUtils.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUninstallerType = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final UninstallerType _item_1;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfUninstallerType);
          _item_1 = __UninstallerType_stringToEnum(_tmp);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batched fill for notification ids; sessions with no row keep a null value.
   */
  private void __fetchRelationshipsessionsNotificationIdsAsjavaLangInteger(
      @NonNull final ConditionRow<String, Integer> _map) {
    final KeySet __mapKeySet = (KeySet) _map.keySet();
    final KeyArray __mapKeys = __mapKeySet.map;
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size > 999) {
      // More keys than one statement can bind: fetch them in batches.
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipsessionsNotificationIdsAsjavaLangInteger(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = ComposeNodeSetter.newStringBuilder("SELECT `notification_id`,`session_id` FROM `sessions_notification_ids` WHERE `session_id` IN (");
    final int _inputSize = __mapKeys.size;
    RoomKt.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.a(_argCount, _sql);
    int _argIndex = 1;
    for (final Object item : __mapKeySet) {
      _stmt.bindString(_argIndex, (String) item);
      _argIndex ++;
    }
    final Cursor _cursor = MathUtils.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNotificationId = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final Integer _item_1;
          // A SQL NULL is kept as a null Integer; calling getInt directly would read it as 0.
          if (_cursor.isNull(_cursorIndexOfNotificationId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfNotificationId);
          }
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the plugin list for each session. Unlike the single-value relations, every matching row
   * is added, so one session can gather many PluginEntity objects.
   */
  private void __fetchRelationshipsessionsPluginsAsruWelsatiaAckpineImplDatabaseModelPluginEntity(
      @NonNull final ConditionRow<String, ArrayList<PluginEntity>> _map) {
    final KeySet __mapKeySet = (KeySet) _map.keySet();
    final KeyArray __mapKeys = __mapKeySet.map;
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size > 999) {
      // More keys than one statement can bind: fetch them in batches.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipsessionsPluginsAsruWelsatiaAckpineImplDatabaseModelPluginEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = ComposeNodeSetter.newStringBuilder("SELECT `id`,`session_id`,`plugin_class_name` FROM `sessions_plugins` WHERE `session_id` IN (");
    final int _inputSize = __mapKeys.size;
    RoomKt.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.a(_argCount, _sql);
    int _argIndex = 1;
    for (final Object item : __mapKeySet) {
      _stmt.bindString(_argIndex, (String) item);
      _argIndex ++;
    }
    final Cursor _cursor = MathUtils.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT column order: id, session_id, plugin_class_name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSessionId = 1;
      final int _cursorIndexOfPluginClassName = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A null list means the id was never requested, so the row is skipped. Otherwise the row
        // is appended to the list that was pre-created as empty in the first pass.
        final ArrayList<PluginEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PluginEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpSessionId;
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          final String _tmpPluginClassName;
          _tmpPluginClassName = _cursor.getString(_cursorIndexOfPluginClassName);
          _item_1 = new PluginEntity(_tmpId,_tmpSessionId,_tmpPluginClassName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list, since the converters used here are reached directly through their
   * INSTANCE fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * All plugins in the list are written in one transaction, so an exception part way through
   * leaves none of them committed. Rows skipped by OR IGNORE do not count as failures.
   */
  @Override
  public void insertPlugins(final List<PluginEntity> plugins) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPluginEntity.insert(plugins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's insert logic inside one transaction, so whatever writes it performs
   * commit together or not at all.
   */
  @Override
  public void insertUninstallSession(final UninstallSession uninstallSession) {
    __db.beginTransaction();
    try {
      super.insertUninstallSession(uninstallSession);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the uninstall session with the given id, together with its side-table values, or null
   * when no uninstall row has that id.
   */
  @Override
  public UninstallSession getUninstallSession(final String id) {
    final String _sql = "SELECT * FROM sessions WHERE id = ? AND type = 'UNINSTALL'";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The main query and the four relation queries share one transaction, so they all read the
    // same state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = MathUtils.query(__db, _statement, true);
      try {
        // Columns are found by name and throw if any is missing, so a schema change shows up here
        // rather than as wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation");
        final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_title");
        final int _cursorIndexOfNotificationText = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_text");
        final int _cursorIndexOfNotificationIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_icon");
        final int _cursorIndexOfRequireUserAction = CursorUtil.getColumnIndexOrThrow(_cursor, "require_user_action");
        final int _cursorIndexOfLastLaunchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_launch_timestamp");
        final int _cursorIndexOfLastCommitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_commit_timestamp");
        // The maps start with capacity 0 and grow as ids are added. Their keys decide which ids
        // the relation queries ask for.
        final ConditionRow<String, String> _collectionPackageName = new ConditionRow(0);
        final ConditionRow<String, UninstallerType> _collectionUninstallerType = new ConditionRow(0);
        final ConditionRow<String, Integer> _collectionNotificationId = new ConditionRow(0);
        final ConditionRow<String, ArrayList<PluginEntity>> _collectionPlugins = new ConditionRow(0);
        // The first pass only collects ids. Single-value maps get a null placeholder, and the
        // plugin map gets an empty list the first time an id appears.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionPackageName.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _collectionUninstallerType.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _collectionNotificationId.put(_tmpKey_2, null);
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionPlugins.containsKey(_tmpKey_3)) {
            _collectionPlugins.put(_tmpKey_3, new ArrayList<PluginEntity>());
          }
        }
        // Rewinds to before the first row so the second pass can read the rows again after the
        // relation queries have run.
        _cursor.moveToPosition(-1);
        // Each relation query uses its own cursor, so the order of these four calls does not
        // change the result.
        __fetchRelationshipsessionsPackageNamesAsjavaLangString(_collectionPackageName);
        __fetchRelationshipsessionsUninstallerTypesAsruWelsatiaAckpineUninstallerParametersUninstallerType(_collectionUninstallerType);
        __fetchRelationshipsessionsNotificationIdsAsjavaLangInteger(_collectionNotificationId);
        __fetchRelationshipsessionsPluginsAsruWelsatiaAckpineImplDatabaseModelPluginEntity(_collectionPlugins);
        final UninstallSession _result;
        // Only the first row is mapped. With no row, the result is null, yet the transaction is
        // still marked successful.
        if (_cursor.moveToFirst()) {
          final SessionEntity _tmpSession;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final SessionEntity.Type _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp);
          final SessionEntity.State _tmpState;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
          _tmpState = __State_stringToEnum(_tmp_1);
          final Confirmation _tmpConfirmation;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfConfirmation);
          _tmpConfirmation = __Confirmation_stringToEnum(_tmp_2);
          final ResolvableString _tmpNotificationTitle;
          final byte[] _tmp_3;
          _tmp_3 = _cursor.getBlob(_cursorIndexOfNotificationTitle);
          _tmpNotificationTitle = ResolvableStringConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_3);
          final ResolvableString _tmpNotificationText;
          final byte[] _tmp_4;
          _tmp_4 = _cursor.getBlob(_cursorIndexOfNotificationText);
          _tmpNotificationText = ResolvableStringConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_4);
          final DrawableId _tmpNotificationIcon;
          final byte[] _tmp_5;
          _tmp_5 = _cursor.getBlob(_cursorIndexOfNotificationIcon);
          _tmpNotificationIcon = DrawableIdConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_5);
          final boolean _tmpRequireUserAction;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequireUserAction);
          // The flag is stored as an integer; any nonzero value reads as true, so 1 gives true and
          // 0 gives false.
          _tmpRequireUserAction = _tmp_6 != 0;
          final long _tmpLastLaunchTimestamp;
          _tmpLastLaunchTimestamp = _cursor.getLong(_cursorIndexOfLastLaunchTimestamp);
          final long _tmpLastCommitTimestamp;
          _tmpLastCommitTimestamp = _cursor.getLong(_cursorIndexOfLastCommitTimestamp);
          // The constructor arguments follow the column order fetched above; a new column in
          // SessionEntity must be read and passed here in the matching position.
          _tmpSession = new SessionEntity(_tmpId,_tmpType,_tmpState,_tmpConfirmation,_tmpNotificationTitle,_tmpNotificationText,_tmpNotificationIcon,_tmpRequireUserAction,_tmpLastLaunchTimestamp,_tmpLastCommitTimestamp);
          final String _tmpPackageName;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
          // Lookups by the same id return what the relation queries filled in. A session with no
          // side row gets null here, or an empty list for plugins.
          _tmpPackageName = _collectionPackageName.get(_tmpKey_4);
          final UninstallerType _tmpUninstallerType;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
          _tmpUninstallerType = _collectionUninstallerType.get(_tmpKey_5);
          final Integer _tmpNotificationId;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
          _tmpNotificationId = _collectionNotificationId.get(_tmpKey_6);
          final ArrayList<PluginEntity> _tmpPluginsCollection;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
          _tmpPluginsCollection = _collectionPlugins.get(_tmpKey_7);
          _result = new UninstallSession(_tmpSession, _tmpPackageName, _tmpUninstallerType, _tmpNotificationId, _tmpPluginsCollection);
        } else {
          _result = null;
        }
        // Reached only after every conversion has succeeded; an exception earlier ends the
        // transaction without it being marked successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are released before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every uninstall session with its side-table values, using the same two-pass approach
   * as getUninstallSession. An empty table gives an empty list rather than null.
   */
  @Override
  public List<UninstallSession> getUninstallSessions() {
    final String _sql = "SELECT * FROM sessions WHERE type = 'UNINSTALL'";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_argCount, _sql);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = MathUtils.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmation");
        final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_title");
        final int _cursorIndexOfNotificationText = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_text");
        final int _cursorIndexOfNotificationIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_icon");
        final int _cursorIndexOfRequireUserAction = CursorUtil.getColumnIndexOrThrow(_cursor, "require_user_action");
        final int _cursorIndexOfLastLaunchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_launch_timestamp");
        final int _cursorIndexOfLastCommitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_commit_timestamp");
        final ConditionRow<String, String> _collectionPackageName = new ConditionRow(0);
        final ConditionRow<String, UninstallerType> _collectionUninstallerType = new ConditionRow(0);
        final ConditionRow<String, Integer> _collectionNotificationId = new ConditionRow(0);
        final ConditionRow<String, ArrayList<PluginEntity>> _collectionPlugins = new ConditionRow(0);
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionPackageName.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _collectionUninstallerType.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _collectionNotificationId.put(_tmpKey_2, null);
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          if (!_collectionPlugins.containsKey(_tmpKey_3)) {
            _collectionPlugins.put(_tmpKey_3, new ArrayList<PluginEntity>());
          }
        }
        // Without this rewind, the loop below would start after the last row and return an empty
        // list.
        _cursor.moveToPosition(-1);
        __fetchRelationshipsessionsPackageNamesAsjavaLangString(_collectionPackageName);
        __fetchRelationshipsessionsUninstallerTypesAsruWelsatiaAckpineUninstallerParametersUninstallerType(_collectionUninstallerType);
        __fetchRelationshipsessionsNotificationIdsAsjavaLangInteger(_collectionNotificationId);
        __fetchRelationshipsessionsPluginsAsruWelsatiaAckpineImplDatabaseModelPluginEntity(_collectionPlugins);
        // The row count is used only as the initial capacity; for 5 rows the list starts sized for
        // 5.
        final List<UninstallSession> _result = new ArrayList<UninstallSession>(_cursor.getCount());
        // Builds one UninstallSession per row, in cursor order, reading each row's relation values
        // from the maps by its id.
        while (_cursor.moveToNext()) {
          final UninstallSession _item;
          final SessionEntity _tmpSession;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final SessionEntity.Type _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __Type_stringToEnum(_tmp);
          final SessionEntity.State _tmpState;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
          _tmpState = __State_stringToEnum(_tmp_1);
          final Confirmation _tmpConfirmation;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfConfirmation);
          _tmpConfirmation = __Confirmation_stringToEnum(_tmp_2);
          final ResolvableString _tmpNotificationTitle;
          final byte[] _tmp_3;
          _tmp_3 = _cursor.getBlob(_cursorIndexOfNotificationTitle);
          _tmpNotificationTitle = ResolvableStringConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_3);
          final ResolvableString _tmpNotificationText;
          final byte[] _tmp_4;
          _tmp_4 = _cursor.getBlob(_cursorIndexOfNotificationText);
          _tmpNotificationText = ResolvableStringConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_4);
          final DrawableId _tmpNotificationIcon;
          final byte[] _tmp_5;
          _tmp_5 = _cursor.getBlob(_cursorIndexOfNotificationIcon);
          _tmpNotificationIcon = DrawableIdConverters.INSTANCE.fromByteArray$ackpine_core(_tmp_5);
          final boolean _tmpRequireUserAction;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequireUserAction);
          _tmpRequireUserAction = _tmp_6 != 0;
          final long _tmpLastLaunchTimestamp;
          _tmpLastLaunchTimestamp = _cursor.getLong(_cursorIndexOfLastLaunchTimestamp);
          final long _tmpLastCommitTimestamp;
          _tmpLastCommitTimestamp = _cursor.getLong(_cursorIndexOfLastCommitTimestamp);
          _tmpSession = new SessionEntity(_tmpId,_tmpType,_tmpState,_tmpConfirmation,_tmpNotificationTitle,_tmpNotificationText,_tmpNotificationIcon,_tmpRequireUserAction,_tmpLastLaunchTimestamp,_tmpLastCommitTimestamp);
          final String _tmpPackageName;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
          _tmpPackageName = _collectionPackageName.get(_tmpKey_4);
          final UninstallerType _tmpUninstallerType;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
          _tmpUninstallerType = _collectionUninstallerType.get(_tmpKey_5);
          final Integer _tmpNotificationId;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
          _tmpNotificationId = _collectionNotificationId.get(_tmpKey_6);
          final ArrayList<PluginEntity> _tmpPluginsCollection;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
          _tmpPluginsCollection = _collectionPlugins.get(_tmpKey_7);
          _item = new UninstallSession(_tmpSession, _tmpPackageName, _tmpUninstallerType, _tmpNotificationId, _tmpPluginsCollection);
          _result.add(_item);
        }
        // Marked successful only after every row has been converted, so one bad enum value in any
        // row fails the whole call.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds session id then package name, and runs the insert in its own transaction. The statement
   * goes back to the shared pool even when the insert throws.
   */
  @Override
  public void insertPackageName(final String sessionId, final String packageName) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. Its release is in the
    // outer finally, so it is returned even if beginning the transaction fails.
    final BaseEntry _stmt = __preparedStmtOfInsertPackageName.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sessionId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, packageName);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertPackageName.release(_stmt);
    }
  }

  /**
   * Stores the uninstaller type as its constant name, using the same spelling that reads decode. A
   * conflicting row is ignored by OR IGNORE.
   */
  @Override
  public void insertUninstallerType(final String sessionId, final UninstallerType uninstallerType) {
    __db.assertNotSuspendingTransaction();
    final BaseEntry _stmt = __preparedStmtOfInsertUninstallerType.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sessionId);
    _argIndex = 2;
    final String _tmp;
    _tmp = __UninstallerType_enumToString(uninstallerType);
    _stmt.bindString(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertUninstallerType.release(_stmt);
    }
  }

  /**
   * Stores the failure as a blob produced by the failure converter, keyed by session id; a
   * conflicting row is ignored.
   */
  @Override
  public void insertUninstallFailure(final String sessionId, final UninstallFailure failure) {
    __db.assertNotSuspendingTransaction();
    final BaseEntry _stmt = __preparedStmtOfInsertUninstallFailure.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sessionId);
    _argIndex = 2;
    final byte[] _tmp;
    // Conversion happens before the transaction begins, so a converter exception leaves the
    // database untouched, and the finally block below still releases the statement.
    _tmp = UninstallFailureConverters.INSTANCE.toByteArray$ackpine_core(failure);
    _stmt.bindBlob(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertUninstallFailure.release(_stmt);
    }
  }

  /**
   * Reads the failure for a session without a transaction; only the first matching row is used.
   */
  @Override
  public UninstallFailure getFailure(final String sessionId) {
    final String _sql = "SELECT failure FROM sessions_uninstall_failures WHERE session_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = MathUtils.query(__db, _statement, false);
    try {
      final UninstallFailure _result;
      if (_cursor.moveToFirst()) {
        final byte[] _tmp;
        // A SQL NULL in the failure column is kept as null instead of being passed to the
        // converter.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getBlob(0);
        }
        // Both a missing row and a NULL blob give a null result, so callers cannot tell the two
        // apart.
        if (_tmp != null) {
          _result = UninstallFailureConverters.INSTANCE.fromByteArray$ackpine_core(_tmp);
        } else {
          _result = null;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Wraps the superclass's failure update in a transaction, so its writes commit together or are
   * all dropped on an exception.
   */
  @Override
  public void setFailure(final String sessionId, final UninstallFailure failure) {
    __db.beginTransaction();
    try {
      super.setFailure(sessionId, failure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
