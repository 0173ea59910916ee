package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema code's handle on an open database: s(sql) runs one statement on it.
 */
public final class SqlDb {
    public final SupportSQLiteDatabase db;

    public SqlDb(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void s(String sql) {
        db.execSQL(sql);
    }
}
