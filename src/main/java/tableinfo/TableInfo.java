package tableinfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sqlite.SqlDb;

/**
 * A table's expected or found shape, compared and printed as Room's TableInfo.
 */
public final class TableInfo {
    public final androidx.room.util.TableInfo room;

    private TableInfo(androidx.room.util.TableInfo room) {
        this.room = room;
    }

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        Map<String, androidx.room.util.TableInfo.Column> roomColumns = new HashMap<>();
        columns.forEach((key, column) -> roomColumns.put(key, column.room));
        Set<androidx.room.util.TableInfo.ForeignKey> roomKeys = new HashSet<>();
        foreignKeys.forEach(key -> roomKeys.add(key.room));
        Set<androidx.room.util.TableInfo.Index> roomIndices = new HashSet<>();
        indices.forEach(index -> roomIndices.add(index.room));
        room = new androidx.room.util.TableInfo(name, roomColumns, roomKeys, roomIndices);
    }

    public static TableInfo read(SqlDb sqlDb, String name) {
        return new TableInfo(androidx.room.util.TableInfo.read(sqlDb.db, name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableInfo && room.equals(((TableInfo) other).room);
    }

    @Override
    public int hashCode() {
        return room.hashCode();
    }

    @Override
    public String toString() {
        return room.toString();
    }
}
