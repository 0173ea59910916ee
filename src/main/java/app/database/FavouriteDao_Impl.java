/*
 * Implements the favourite and tag queries on a RoomDatabase. Each write runs inside its own
 * transaction. Fixed statements are kept as shared statements that are acquired, bound, run and
 * released around that transaction, while removeTags and the tag-filtered query build their SQL
 * with one placeholder per tag on each call. Reads of whole MediaData rows and of tag names go
 * through the static helpers of MediaDao_Impl, which close the cursor and release the query. Each
 * FavouriteDao method asserts it is not called inside a suspending transaction.
 */
package app.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnelin.hindibollywoodringtone.model.FavouriteData;
import com.zalnelin.hindibollywoodringtone.model.MediaData;
import java.util.Collections;
import java.util.List;

/** FavouriteDao in the form Room's compiler gives it. */
public final class FavouriteDao_Impl implements FavouriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouriteData> __insertionAdapterOfFavouriteData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavourite;

  private final EntityInsertionAdapter<String> __insertionAdapterOfTagData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllMediaFromAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllTags;

  public FavouriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteData = new EntityInsertionAdapter<FavouriteData>(__db) {
      @Override
      protected String createQuery() {
        // nullif binds an id of 0 as NULL, so the table can assign one. A nonzero id is inserted
        // as given, and a conflict aborts the insert.
        return "INSERT OR ABORT INTO `FavouriteData` (`id`,`mediaid`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FavouriteData entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMediaid());
      }
    };
    this.__preparedStmtOfDeleteFavourite = statement(__db, "DELETE FROM FavouriteData WHERE mediaid = ?");
    // A tag's sequence is the number of tags stored before it
    this.__insertionAdapterOfTagData = new EntityInsertionAdapter<String>(__db) {
      @Override
      protected String createQuery() {
        // The count subquery runs for each inserted row, and addTags inserts its list one row at a
        // time. With two tags already stored, adding "a" and "b" gives them sequences 2 and 3.
        return "INSERT INTO TagData (mediamapid, name, sequence, isSelected) VALUES (0, ?, (SELECT COUNT(*) FROM TagData), 1)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, String entity) {
        statement.bindString(1, entity);
      }
    };
    this.__preparedStmtOfRemoveAllMediaFromAll = statement(__db, "DELETE FROM MediaData");
    this.__preparedStmtOfRemoveAllTags = statement(__db, "DELETE FROM TagData");
  }

  /**
   * Wraps a fixed SQL string in a SharedSQLiteStatement so Room can reuse its compiled form across
   * calls instead of compiling it every time.
   */
  private static SharedSQLiteStatement statement(RoomDatabase __db, final String sql) {
    return new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return sql;
      }
    };
  }

  /** Runs an UPDATE/DELETE statement in a transaction. */
  private void update(SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, so an exception from
      // the statement rolls the change back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavourite(final FavouriteData favourite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteData.insert(favourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavourite(final int mediaId) {
    // Release happens in finally even when update throws, so the shared statement is never left
    // acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavourite.acquire();
    _stmt.bindLong(1, mediaId);
    try {
      update(_stmt);
    } finally {
      __preparedStmtOfDeleteFavourite.release(_stmt);
    }
  }

  @Override
  public void addTags(final List<String> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failing tag also undoes the tags
      // inserted before it in this call.
      __insertionAdapterOfTagData.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllMediaFromAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllMediaFromAll.acquire();
    try {
      update(_stmt);
    } finally {
      __preparedStmtOfRemoveAllMediaFromAll.release(_stmt);
    }
  }

  @Override
  public void removeAllTags() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllTags.acquire();
    try {
      update(_stmt);
    } finally {
      __preparedStmtOfRemoveAllTags.release(_stmt);
    }
  }

  @Override
  public void removeTags(final List<String> tags) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TagData WHERE name IN (");
    // One placeholder is added per tag, so two tags give IN (?,?). An empty list gives IN (),
    // which SQLite accepts and which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, tags.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : tags) {
      _stmt.bindString(_argIndex++, _item);
    }
    update(_stmt);
  }

  @Override
  public FavouriteData findFavouriteData(final int mediaId) {
    // With several rows for the same mediaid, only the first one returned is used. When no row
    // matches, the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FavouriteData WHERE mediaid = ? LIMIT 1", 1);
    _statement.bindLong(1, mediaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMediaid = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaid");
      return _cursor.moveToFirst()
          ? new FavouriteData(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfMediaid))
          : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaData> getMediaFromAll() {
    return MediaDao_Impl.queryMedia(__db, RoomSQLiteQuery.acquire("SELECT * FROM MediaData", 0));
  }

  @Override
  public List<MediaData> getMediaByCommaSeparatedTags(final List<String> tags) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only tag rows whose mediamapid equals a media id match. Tags added by addTags have
    // mediamapid 0, so they select nothing unless a media row has id 0.
    _stringBuilder.append("SELECT * FROM MediaData WHERE id IN (SELECT mediamapid FROM TagData WHERE name IN (");
    StringUtil.appendPlaceholders(_stringBuilder, tags.size());
    _stringBuilder.append("))");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), tags.size());
    int _argIndex = 1;
    for (String _item : tags) {
      _statement.bindString(_argIndex++, _item);
    }
    return MediaDao_Impl.queryMedia(__db, _statement);
  }

  @Override
  public List<String> getAllTags() {
    // Ordering by sequence returns the names in the order addTags stored them.
    return MediaDao_Impl.queryStrings(__db, RoomSQLiteQuery.acquire("SELECT name FROM TagData ORDER BY sequence", 0));
  }

  /**
   * Room asks each DAO for its type converters, and this one needs none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
