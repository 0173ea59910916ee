package tableinfo;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * An expected (non-unique) index, as Room's TableInfo.Index.
 */
public final class Index {
    public final TableInfo.Index room;

    public Index(String name, List<String> columns) {
        room = new TableInfo.Index(name, false, columns);
    }
}
