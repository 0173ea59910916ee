package tableinfo;

import androidx.room.util.TableInfo;

/**
 * An expected column, given in the schema code's argument order, as Room's TableInfo.Column.
 */
public final class Column {
    public final TableInfo.Column room;

    public Column(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        room = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
