/*
 * Room-style data access for Stat rows: single and bulk inserts, two fixed statements, two flag
 * updates keyed by session id, a row read and a count, all against one RoomDatabase. The fixed
 * statements are built once in the constructor and reused through acquire and release, while the
 * two list-based updates compile a new statement on each call with one placeholder per id. Every
 * write runs between beginTransaction and endTransaction, marked successful only after execution
 * returns, so a thrown exception leaves nothing committed. All SQL text and column names come from
 * StringDecoder.decode, and each method times itself with the same elapsed-millisecond check.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatDao {
    private final RoomDatabase database;

    /**
     * Supplies Room with the insert SQL and fills its parameters 1 to 7 from a Stat: id,
     * sessionId, eventName, content, statCacheTime, uploadEnable, uploadSuccess, in that order.
     */
    private final EntityInsertionAdapter<Stat> statInsertionAdapter;

    /**
     * Shared statement run by deleteUploaded; its SQL is the decoded string returned from its
     * createQuery.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared statement run by resetUnsentFlags, built the same way as deleteAllStatement.
     */
    private final SharedSQLiteStatement resetStatement;

    public StatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.statInsertionAdapter = new EntityInsertionAdapter<Stat>(database) {
            @Override
            public String createQuery() {
                long __startTime = System.currentTimeMillis();
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                // __endTime is elapsed milliseconds since __startTime; the println runs only when
                // it exceeds the long constant, and the same check closes every method in this
                // class.
                long __endTime = System.currentTimeMillis() - __startTime;
                if (__endTime > 1712037131474L) {
                    System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return decode;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat entity) {
                long __startTime = System.currentTimeMillis();
                // bind hands off to bindValues so the parameter order is defined in one place.
                bindValues(statement, entity);
                long __endTime = System.currentTimeMillis() - __startTime;
                if (__endTime > 1712037131474L) {
                    System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void bindValues(SupportSQLiteStatement statement, Stat entity) {
                long __startTime = System.currentTimeMillis();
                statement.bindLong(1, entity.id);
                // A null string is bound as SQL NULL through bindNull instead of being passed to
                // bindString.
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                if (entity.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.eventName);
                }
                if (entity.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.content);
                }
                statement.bindLong(5, entity.statCacheTime);
                final int _tmp;
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false; getPendingStats turns any non-zero value back into true.
                _tmp = entity.uploadEnable ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.uploadSuccess ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                long __endTime = System.currentTimeMillis() - __startTime;
                if (__endTime > 1712037131474L) {
                    System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long __startTime = System.currentTimeMillis();
                // The first decode result is discarded; only the second becomes the statement's
                // SQL.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                long __endTime = System.currentTimeMillis() - __startTime;
                if (__endTime > 1712037131474L) {
                    System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return decode;
            }
        };
        this.resetStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long __startTime = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                long __endTime = System.currentTimeMillis() - __startTime;
                if (__endTime > 1712037131474L) {
                    System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return decode;
            }
        };
    }

    @Override
    public void insertStat(Stat stat) {
        long __startTime = System.currentTimeMillis();
        // Room's guard that throws if this blocking call is made while a suspending transaction is
        // open, so callers must invoke it outside one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the row back.
            this.statInsertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1712037131475L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void insertStats(List<Stat> stats) {
        long __startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list shares one transaction: if any row fails, none of the list is kept.
            this.statInsertionAdapter.insert(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1712037131475L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long __startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back for reuse even when execution throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1712037131475L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void markAsSent(List<String> sessionIds) {
        long __startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // The SQL must be rebuilt per call because its placeholder count follows the list size:
        // decoded prefix, then comma-separated ? marks, then decoded suffix; three ids give ?,?,?
        // between them.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty list appends no placeholders, leaving nothing between prefix and suffix.
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // SQLite parameters are 1-based; the index advances once per id, null ids included, so
        // each id stays matched to its own placeholder.
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Compiling and binding happen before the transaction opens; only execution runs inside
        // it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1712037131475L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void markAsUploaded(List<String> sessionIds) {
        long __startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Built the same way as in markAsSent: a new statement per call with one placeholder per
        // id.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // For ids ["a", null], parameter 1 gets "a" and parameter 2 gets SQL NULL.
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1712037131475L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void resetUnsentFlags() {
        long __startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Same acquire, execute and release pattern as deleteUploaded, using resetStatement.
        SupportSQLiteStatement _stmt = this.resetStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.resetStatement.release(_stmt);
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1712037131475L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long __startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Zero bind arguments: the query has no parameters to fill.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The read runs outside any transaction with no cancellation signal; the finally block
        // closes the cursor and releases the pooled query.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if the result lacks any of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Sized from the row count; no rows yields an empty list, never null.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // Text columns are checked with isNull first so SQL NULL becomes a null field
                // rather than a string.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                // Any non-zero integer counts as true, the reverse of the 1 or 0 written by
                // bindValues.
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when a column lookup or row read throws, so the cursor and query are
            // always freed.
            _cursor.close();
            _statement.release();
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1712037131475L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int countUnsent() {
        long __startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Parameterless query; only the first column of the first row is read as the count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // An empty result yields 0 rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1712037131475L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the shared immutable list from Collections.emptyList, so callers cannot add to it;
     * the timing check around it works as in every other method here.
     */
    public static List<Class<?>> emptyClassList() {
        long __startTime = System.currentTimeMillis();
        List<Class<?>> collections = Collections.emptyList();
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1712037131475L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collections;
    }
}
