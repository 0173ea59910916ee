package app.database.schema;

import sqlite.SqlDb;

import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.work.impl.WorkDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalnelin.hindibollywoodringtone.database.AppDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * One delegate serves two databases, chosen by variant. Every method switches on it, and any value
 * other than 0 takes the app-database branch.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Declared as SupportDatabase, but every method casts it to the class that matches variant.
     * The two constructors keep the pair consistent, and a mismatch would throw
     * ClassCastException.
     */
    public final RoomDatabase database;
    // 0 = WorkManager database, 1 = app database
    public final int variant;

    /**
     * Variant 1 sends every method into the default branches, which cast database to AppDb_Impl.
     */
    public SchemaDelegate(AppDb_Impl database) {
        super(5);
        this.variant = 1;
        this.database = database;
    }

    /**
     * Variant 0 selects the WorkManager branches, which cast database to WorkDatabase_Impl.
     */
    public SchemaDelegate(WorkDatabase_Impl database) {
        super(12);
        this.variant = 0;
        this.database = database;
    }

    /**
     * Creates the full schema. IF NOT EXISTS on every statement lets it run against a database
     * that already holds some of these tables without failing.
     */
    @Override // com.google.android.gms.internal.ads.v1_2
    public final void createAllTables(SupportSQLiteDatabase db) {
        SqlDb sqlDb = new SqlDb(db);
        switch (this.variant) {
            case 0:
                // Dependency names WorkSpec before WorkSpec is created. SQLite accepts a reference
                // to a table that does not exist yet, because foreign keys are only checked when
                // rows are changed.
                sqlDb.s("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each column that references WorkSpec gets its own index. Then a delete or id
                // update on WorkSpec can find the dependent rows without scanning the whole child
                // table.
                sqlDb.s("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                sqlDb.s("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                sqlDb.s("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                sqlDb.s("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                sqlDb.s("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                sqlDb.s("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.s("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                sqlDb.s("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.s("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.s("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                sqlDb.s("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.s("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                sqlDb.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table keeps a single row, with id 42. INSERT OR REPLACE overwrites
                // that row on a rerun instead of failing on the duplicate key, and the stored hash
                // has to change whenever this schema changes.
                sqlDb.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            default:
                sqlDb.s("CREATE TABLE IF NOT EXISTS `MediaData` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `mediapath` TEXT NOT NULL, `imagepath` TEXT NOT NULL, `rank` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `playingDuration` TEXT NOT NULL, `isplaying` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT means ids are never reused after rows are deleted. MediaData's id
                // has no AUTOINCREMENT, so a deleted largest id there can come back.
                sqlDb.s("CREATE TABLE IF NOT EXISTS `FavouriteData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaid` INTEGER NOT NULL)");
                sqlDb.s("CREATE TABLE IF NOT EXISTS `TagData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediamapid` INTEGER NOT NULL, `name` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
                sqlDb.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59fe5cd2eff7a16e44fbe9fa5aadbebf')");
                return;
        }
    }

    /**
     * Drops every table of the chosen schema; IF EXISTS tolerates tables that are already gone.
     * room_master_table is left in place, so only the data tables are removed.
     */
    @Override // com.google.android.gms.internal.ads.v1_2
    public final void dropAllTables(SupportSQLiteDatabase db) {
        SqlDb sqlDb = new SqlDb(db);
        int i;
        switch (this.variant) {
            case 0:
                sqlDb.s("DROP TABLE IF EXISTS `Dependency`");
                sqlDb.s("DROP TABLE IF EXISTS `WorkSpec`");
                sqlDb.s("DROP TABLE IF EXISTS `WorkTag`");
                sqlDb.s("DROP TABLE IF EXISTS `SystemIdInfo`");
                sqlDb.s("DROP TABLE IF EXISTS `WorkName`");
                sqlDb.s("DROP TABLE IF EXISTS `WorkProgress`");
                sqlDb.s("DROP TABLE IF EXISTS `Preference`");
                return;
            default:
                sqlDb.s("DROP TABLE IF EXISTS `MediaData`");
                sqlDb.s("DROP TABLE IF EXISTS `FavouriteData`");
                sqlDb.s("DROP TABLE IF EXISTS `TagData`");
                // A null list means no callbacks were registered, and the loop is skipped.
                List list2 = ((AppDb_Impl) this.database).getCallbacks();
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Issues no SQL itself; only the registered callbacks are visited, in list order.
     */
    @Override // com.google.android.gms.internal.ads.v1_2
    public final void onCreate(SupportSQLiteDatabase db) {
        SqlDb sqlDb = new SqlDb(db);
        int i;
        switch (this.variant) {
            case 0:
                return;
            default:
                List list2 = ((AppDb_Impl) this.database).getCallbacks();
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs when a connection is opened. The connection is stored on the database object first, so
     * k(sqlDb) and the callbacks run against the same handle the database now holds.
     */
    @Override // com.google.android.gms.internal.ads.v1_2
    public final void onOpen(SupportSQLiteDatabase db) {
        SqlDb sqlDb = new SqlDb(db);
        switch (this.variant) {
            case 0:
                sqlDb.s("PRAGMA foreign_keys = ON");
                return;
            default:
                ((AppDb_Impl) this.database).setDatabase(db);
                ((AppDb_Impl) this.database).initInvalidationTracker(db);
                List list2 = ((AppDb_Impl) this.database).getCallbacks();
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        // Called once per registered callback, always with the connection just
                        // opened.
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both variants make the identical call; only the schema-specific methods differ between the
     * branches.
     */
    @Override // com.google.android.gms.internal.ads.v1_2
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        SqlDb sqlDb = new SqlDb(db);
        switch (this.variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    /**
     * Checks the tables against the expected schema one table at a time. It returns at the first
     * mismatch, so the tables after that one go unchecked, and the message carries both the
     * expected and the found description. The result is valid only when every table in the branch
     * matches.
     */
    @Override // com.google.android.gms.internal.ads.v1_2
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        SqlDb sqlDb = new SqlDb(db);
        switch (this.variant) {
            case 0:
                HashMap hashMap = new HashMap(2);
                // The first int follows each column's place in the PRIMARY KEY: 1 and 2 for the
                // two-column key here, 1 for a single key column, and 0 for other columns. The
                // trailing boolean mirrors NOT NULL, so nullable columns such as
                // input_merger_class_name pass false. Any change to the CREATE statements in a
                // must be matched in these entries, or validation fails.
                hashMap.put("work_spec_id", new tableinfo.Column(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap.put("prerequisite_id", new tableinfo.Column(2, 1, "prerequisite_id", "TEXT", null, true));
                HashSet hashSet = new HashSet(2);
                hashSet.add(new tableinfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet.add(new tableinfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(2);
                hashSet2.add(new tableinfo.Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                hashSet2.add(new tableinfo.Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                tableinfo.TableInfo tableInfo = new tableinfo.TableInfo("Dependency", hashMap, hashSet, hashSet2);
                tableinfo.TableInfo read = tableinfo.TableInfo.read(sqlDb, "Dependency");
                // A mismatch in Dependency returns at once, so WorkSpec and the later tables are
                // not read.
                if (!tableInfo.equals(read)) {
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(25);
                hashMap2.put("id", new tableinfo.Column(1, 1, "id", "TEXT", null, true));
                hashMap2.put("state", new tableinfo.Column(0, 1, "state", "INTEGER", null, true));
                hashMap2.put("worker_class_name", new tableinfo.Column(0, 1, "worker_class_name", "TEXT", null, true));
                hashMap2.put("input_merger_class_name", new tableinfo.Column(0, 1, "input_merger_class_name", "TEXT", null, false));
                hashMap2.put("input", new tableinfo.Column(0, 1, "input", "BLOB", null, true));
                hashMap2.put("output", new tableinfo.Column(0, 1, "output", "BLOB", null, true));
                hashMap2.put("initial_delay", new tableinfo.Column(0, 1, "initial_delay", "INTEGER", null, true));
                hashMap2.put("interval_duration", new tableinfo.Column(0, 1, "interval_duration", "INTEGER", null, true));
                hashMap2.put("flex_duration", new tableinfo.Column(0, 1, "flex_duration", "INTEGER", null, true));
                hashMap2.put("run_attempt_count", new tableinfo.Column(0, 1, "run_attempt_count", "INTEGER", null, true));
                hashMap2.put("backoff_policy", new tableinfo.Column(0, 1, "backoff_policy", "INTEGER", null, true));
                hashMap2.put("backoff_delay_duration", new tableinfo.Column(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                hashMap2.put("period_start_time", new tableinfo.Column(0, 1, "period_start_time", "INTEGER", null, true));
                hashMap2.put("minimum_retention_duration", new tableinfo.Column(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                hashMap2.put("schedule_requested_at", new tableinfo.Column(0, 1, "schedule_requested_at", "INTEGER", null, true));
                hashMap2.put("run_in_foreground", new tableinfo.Column(0, 1, "run_in_foreground", "INTEGER", null, true));
                hashMap2.put("out_of_quota_policy", new tableinfo.Column(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                hashMap2.put("required_network_type", new tableinfo.Column(0, 1, "required_network_type", "INTEGER", null, false));
                hashMap2.put("requires_charging", new tableinfo.Column(0, 1, "requires_charging", "INTEGER", null, true));
                hashMap2.put("requires_device_idle", new tableinfo.Column(0, 1, "requires_device_idle", "INTEGER", null, true));
                hashMap2.put("requires_battery_not_low", new tableinfo.Column(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                hashMap2.put("requires_storage_not_low", new tableinfo.Column(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                hashMap2.put("trigger_content_update_delay", new tableinfo.Column(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                hashMap2.put("trigger_max_content_delay", new tableinfo.Column(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                hashMap2.put("content_uri_triggers", new tableinfo.Column(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec references no other table, so its expected foreign-key set is empty. An
                // empty set still takes part in the equality check.
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(2);
                hashSet4.add(new tableinfo.Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                hashSet4.add(new tableinfo.Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                tableinfo.TableInfo tableInfo2 = new tableinfo.TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
                tableinfo.TableInfo read2 = tableinfo.TableInfo.read(sqlDb, "WorkSpec");
                if (!tableInfo2.equals(read2)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("tag", new tableinfo.Column(1, 1, "tag", "TEXT", null, true));
                hashMap3.put("work_spec_id", new tableinfo.Column(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new tableinfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new tableinfo.Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                tableinfo.TableInfo tableInfo3 = new tableinfo.TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
                tableinfo.TableInfo read3 = tableinfo.TableInfo.read(sqlDb, "WorkTag");
                if (!tableInfo3.equals(read3)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("work_spec_id", new tableinfo.Column(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap4.put("system_id", new tableinfo.Column(0, 1, "system_id", "INTEGER", null, true));
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new tableinfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet8 = new HashSet(0);
                tableinfo.TableInfo tableInfo4 = new tableinfo.TableInfo("SystemIdInfo", hashMap4, hashSet7, hashSet8);
                tableinfo.TableInfo read4 = tableinfo.TableInfo.read(sqlDb, "SystemIdInfo");
                if (!tableInfo4.equals(read4)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("name", new tableinfo.Column(1, 1, "name", "TEXT", null, true));
                hashMap5.put("work_spec_id", new tableinfo.Column(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet hashSet9 = new HashSet(1);
                hashSet9.add(new tableinfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new tableinfo.Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                tableinfo.TableInfo tableInfo5 = new tableinfo.TableInfo("WorkName", hashMap5, hashSet9, hashSet10);
                tableinfo.TableInfo read5 = tableinfo.TableInfo.read(sqlDb, "WorkName");
                if (!tableInfo5.equals(read5)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(2);
                hashMap6.put("work_spec_id", new tableinfo.Column(1, 1, "work_spec_id", "TEXT", null, true));
                hashMap6.put("progress", new tableinfo.Column(0, 1, "progress", "BLOB", null, true));
                HashSet hashSet11 = new HashSet(1);
                hashSet11.add(new tableinfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet12 = new HashSet(0);
                tableinfo.TableInfo tableInfo6 = new tableinfo.TableInfo("WorkProgress", hashMap6, hashSet11, hashSet12);
                tableinfo.TableInfo read6 = tableinfo.TableInfo.read(sqlDb, "WorkProgress");
                if (!tableInfo6.equals(read6)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("key", new tableinfo.Column(1, 1, "key", "TEXT", null, true));
                hashMap7.put("long_value", new tableinfo.Column(0, 1, "long_value", "INTEGER", null, false));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                tableinfo.TableInfo tableInfo7 = new tableinfo.TableInfo("Preference", hashMap7, hashSet13, hashSet14);
                tableinfo.TableInfo read7 = tableinfo.TableInfo.read(sqlDb, "Preference");
                // Preference is the last WorkManager table, so reaching a match here means all
                // seven tables matched.
                return !tableInfo7.equals(read7) ? new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7) : new ValidationResult(true, null);
            default:
                // The three app tables have no foreign keys or indexes, so every expected set here
                // is empty; adding an index to a CREATE statement requires adding it here too.
                HashMap hashMap8 = new HashMap(9);
                hashMap8.put("id", new tableinfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap8.put("name", new tableinfo.Column(0, 1, "name", "TEXT", null, true));
                hashMap8.put("duration", new tableinfo.Column(0, 1, "duration", "INTEGER", null, true));
                hashMap8.put("mediapath", new tableinfo.Column(0, 1, "mediapath", "TEXT", null, true));
                hashMap8.put("imagepath", new tableinfo.Column(0, 1, "imagepath", "TEXT", null, true));
                hashMap8.put("rank", new tableinfo.Column(0, 1, "rank", "INTEGER", null, true));
                hashMap8.put("is_favorite", new tableinfo.Column(0, 1, "is_favorite", "INTEGER", null, true));
                hashMap8.put("playingDuration", new tableinfo.Column(0, 1, "playingDuration", "TEXT", null, true));
                hashMap8.put("isplaying", new tableinfo.Column(0, 1, "isplaying", "INTEGER", null, true));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                tableinfo.TableInfo tableInfo8 = new tableinfo.TableInfo("MediaData", hashMap8, hashSet15, hashSet16);
                tableinfo.TableInfo read8 = tableinfo.TableInfo.read(sqlDb, "MediaData");
                if (!tableInfo8.equals(read8)) {
                    return new ValidationResult(false, "MediaData(com.zalnelin.hindibollywoodringtone.model.MediaData).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(2);
                // AUTOINCREMENT from the CREATE statement has no counterpart in the expected
                // Column. The check covers name, type, key position and nullability.
                hashMap9.put("id", new tableinfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap9.put("mediaid", new tableinfo.Column(0, 1, "mediaid", "INTEGER", null, true));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                tableinfo.TableInfo tableInfo9 = new tableinfo.TableInfo("FavouriteData", hashMap9, hashSet17, hashSet18);
                tableinfo.TableInfo read9 = tableinfo.TableInfo.read(sqlDb, "FavouriteData");
                if (!tableInfo9.equals(read9)) {
                    return new ValidationResult(false, "FavouriteData(com.zalnelin.hindibollywoodringtone.model.FavouriteData).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(5);
                hashMap10.put("id", new tableinfo.Column(1, 1, "id", "INTEGER", null, true));
                hashMap10.put("mediamapid", new tableinfo.Column(0, 1, "mediamapid", "INTEGER", null, true));
                hashMap10.put("name", new tableinfo.Column(0, 1, "name", "TEXT", null, true));
                hashMap10.put("sequence", new tableinfo.Column(0, 1, "sequence", "INTEGER", null, true));
                hashMap10.put("isSelected", new tableinfo.Column(0, 1, "isSelected", "INTEGER", null, true));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                tableinfo.TableInfo tableInfo10 = new tableinfo.TableInfo("TagData", hashMap10, hashSet19, hashSet20);
                tableinfo.TableInfo read10 = tableinfo.TableInfo.read(sqlDb, "TagData");
                // TagData is the last app table, so a match here means all three matched.
                return !tableInfo10.equals(read10) ? new ValidationResult(false, "TagData(com.zalnelin.hindibollywoodringtone.model.TagData).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10) : new ValidationResult(true, null);
        }
    }
}
