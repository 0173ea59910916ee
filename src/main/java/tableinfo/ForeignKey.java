package tableinfo;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * An expected foreign key, as Room's TableInfo.ForeignKey.
 */
public final class ForeignKey {
    public final TableInfo.ForeignKey room;

    public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columns, List<String> referenceColumns) {
        room = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columns, referenceColumns);
    }
}
