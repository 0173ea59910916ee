/*
 * Implements the MediaData table operations on a RoomDatabase and exposes two static cursor
 * readers that FavouriteDao_Impl also uses. bindMediaData fills parameters 1 to 9 in column order
 * for both the insert and the update. The update then binds the id again as parameter 10 for its
 * WHERE clause. Each write runs in one transaction. Reads go through queryMedia or queryStrings,
 * which read every row into a new list and always close the cursor and release the query, even
 * when reading throws.
 */
package app.database;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnelin.hindibollywoodringtone.model.MediaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MediaDao in the form Room's compiler gives it. */
public final class MediaDao_Impl implements MediaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaData> __insertionAdapterOfMediaData;

  private final EntityDeletionOrUpdateAdapter<MediaData> __updateAdapterOfMediaData;

  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaData = new EntityInsertionAdapter<MediaData>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, an incoming row whose id already exists replaces the stored one,
        // including its is_favorite and isplaying values. So insertAll sets those flags to
        // whatever the list carries.
        return "INSERT OR REPLACE INTO `MediaData` (`id`,`name`,`duration`,`mediapath`,`imagepath`,`rank`,`is_favorite`,`playingDuration`,`isplaying`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MediaData entity) {
        bindMediaData(statement, entity);
      }
    };
    this.__updateAdapterOfMediaData = new EntityDeletionOrUpdateAdapter<MediaData>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched with the same value, so an update never moves a row to
        // another id. When no row has that id, nothing changes.
        return "UPDATE OR ABORT `MediaData` SET `id` = ?,`name` = ?,`duration` = ?,`mediapath` = ?,`imagepath` = ?,`rank` = ?,`is_favorite` = ?,`playingDuration` = ?,`isplaying` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MediaData entity) {
        bindMediaData(statement, entity);
        statement.bindLong(10, entity.getId());
      }
    };
  }

  /**
   * Booleans are stored as 1 or 0. name, mediapath, imagepath and playingDuration go through
   * bindString, which expects non-null text.
   */
  static void bindMediaData(SupportSQLiteStatement statement, MediaData entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindLong(3, entity.getDuration());
    statement.bindString(4, entity.getMediapath());
    statement.bindString(5, entity.getImagepath());
    statement.bindLong(6, entity.getRank());
    statement.bindLong(7, entity.is_favorite() ? 1 : 0);
    statement.bindString(8, entity.getPlayingDuration());
    statement.bindLong(9, entity.getIsplaying() ? 1 : 0);
  }

  @Override
  public void insertAll(final List<MediaData> media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaData.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMedia(final MediaData media) {
    if (media == null) {
      return;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMediaData.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MediaData getMediaById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MediaData WHERE id = ?", 1);
    _statement.bindLong(1, id);
    final List<MediaData> _result = queryMedia(__db, _statement);
    // Returns the first matching row, or null when no row has that id.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<MediaData> getFavourites() {
    // The inner join leaves out media without a favourite row and favourite rows whose media row
    // is missing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MediaData.* FROM MediaData INNER JOIN FavouriteData ON FavouriteData.mediaid = MediaData.id ORDER BY FavouriteData.id", 0);
    return queryMedia(__db, _statement);
  }

  @Override
  public List<String> getImagePaths() {
    // NULL image paths are left out as well as empty ones, because comparing NULL with '' is never
    // true.
    return queryStrings(__db, RoomSQLiteQuery.acquire("SELECT imagepath FROM MediaData WHERE imagepath != '' ORDER BY `rank`", 0));
  }

  /** Runs a query of one text column; the result is an ArrayList. */
  static List<String> queryStrings(RoomDatabase __db, RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, and column 0 is read because each query
      // passed here selects a single text column.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Runs a query of whole MediaData rows; the result is an ArrayList. */
  static List<MediaData> queryMedia(RoomDatabase __db, RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a query may select them in any order or add extra ones.
      // A missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMediapath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediapath");
      final int _cursorIndexOfImagepath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagepath");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfPlayingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "playingDuration");
      final int _cursorIndexOfIsplaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isplaying");
      final List<MediaData> _result = new ArrayList<MediaData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes seven columns; playingDuration and isplaying are set afterwards.
        // Any nonzero integer in a flag column reads as true.
        final MediaData _item = new MediaData(_cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfDuration),
            _cursor.getString(_cursorIndexOfMediapath), _cursor.getString(_cursorIndexOfImagepath),
            _cursor.getLong(_cursorIndexOfRank), _cursor.getInt(_cursorIndexOfIsFavorite) != 0);
        _item.setPlayingDuration(_cursor.getString(_cursorIndexOfPlayingDuration));
        _item.setIsplaying(_cursor.getInt(_cursorIndexOfIsplaying) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks each DAO for its type converters, and this one needs none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
