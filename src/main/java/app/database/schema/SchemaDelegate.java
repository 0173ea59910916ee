/*
 * Supplies Room's open helper with the schema steps for one of two databases, chosen by the
 * constructor that builds it: a WorkManager job schema (variant 0) or the app's media, favourite
 * and tag schema (variant 1). The helper calls createAllTables and then onCreate for a new file,
 * onPreMigrate and dropAllTables around migrations, onValidateSchema to compare the tables on disk
 * with the expected layout, and onOpen once a connection is ready. Every method switches on
 * variant, and any value other than 0 takes the app-database branch. The two final fields are set
 * together and never change, so every cast in the app branches relies on that pairing.
 */
package app.database.schema;

import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.work.impl.WorkDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalnelin.hindibollywoodringtone.database.AppDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * One delegate class serves both schemas. Each switch treats variant 0 as the work schema and its
 * default branch as the app schema, so the DDL, the drop list and the validation tables for a
 * schema must be edited together.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Declared as RoomDatabase, but every method casts it to the class that matches variant.
     * The two constructors keep the pair consistent, and a mismatch would throw
     * ClassCastException.
     */
    public final RoomDatabase database;
    // 0 = WorkManager database, 1 = app database
    public final int variant;

    public SchemaDelegate(AppDb_Impl database) {
        // The value passed to the Delegate constructor is the schema version this app-database
        // layout describes. It must rise when the tables created and validated below change.
        super(5);
        this.variant = 1;
        this.database = database;
    }

    /**
     * Builds the delegate for the work schema. Pairing this database type with variant 0 lets the
     * variant-0 branches run without casting the field.
     */
    public SchemaDelegate(WorkDatabase_Impl database) {
        // Schema version for the work layout. It is independent of the app database's version 5.
        super(12);
        this.variant = 0;
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Variant 0 creates seven tables plus indices and the master table. The default branch
        // creates three tables and the master table.
        switch (this.variant) {
            case 0:
                // SQLite accepts a foreign key that names a table not created yet, so Dependency
                // can be created before WorkSpec. Its composite key makes each (work_spec_id,
                // prerequisite_id) pair unique, and both columns cascade on update and delete.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // The primary key index on Dependency begins with work_spec_id, yet this separate
                // index is still declared. onValidateSchema expects exactly these two index names.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // WorkSpec has 25 columns, and only input_merger_class_name, required_network_type
                // and content_uri_triggers allow NULL. The validator's entries for these three
                // pass false for not-null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Both WorkSpec indices are non-unique, matching the false flag given to each
                // TableInfo.Index in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // SystemIdInfo keys on work_spec_id alone, so each work spec maps to at most one
                // system_id row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference has no foreign key. long_value is nullable, so a key can exist with
                // no stored number.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Room's open helper reads room_master_table on later opens to check that the
                // schema on disk matches this build.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash for the work schema. INSERT OR REPLACE overwrites
                // any earlier row with the same id instead of failing on the duplicate key.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            // Default branch: any variant other than 0 creates the app tables.
            default:
                // MediaData's id is a plain INTEGER primary key without AUTOINCREMENT. Every
                // column is NOT NULL, so inserts must give a value for each of the nine columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MediaData` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `mediapath` TEXT NOT NULL, `imagepath` TEXT NOT NULL, `rank` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `playingDuration` TEXT NOT NULL, `isplaying` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // FavouriteData and TagData use AUTOINCREMENT ids. mediaid and mediamapid are
                // plain integers with no foreign key, so the database does not check that the
                // referenced media row exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaid` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TagData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediamapid` INTEGER NOT NULL, `name` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same master-table row as in the work branch, but with the app schema's hash.
                // Each schema stores its own hash under id 42 in its own file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59fe5cd2eff7a16e44fbe9fa5aadbebf')");
                return;
        }
    }

    /**
     * Drops only the tables this delegate created. room_master_table is left in place, and
     * createAllTables rewrites its row through INSERT OR REPLACE.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                // IF EXISTS lets the drops run on a partly built file without failing on a missing
                // table.
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                return;
            // Default branch: drops the three app tables and then notifies any registered
            // callbacks.
            default:
                db.execSQL("DROP TABLE IF EXISTS `MediaData`");
                db.execSQL("DROP TABLE IF EXISTS `FavouriteData`");
                db.execSQL("DROP TABLE IF EXISTS `TagData`");
                // The cast to AppDb_Impl is valid only because variant 1 is set by the constructor
                // that takes that type.
                List callbacks = ((AppDb_Impl) this.database).getCallbacks();
                // getCallbacks may return null when no callbacks are registered, and the loop is
                // skipped in that case. Callbacks run in list order on the same connection.
                if (callbacks != null) {
                    Iterator it = callbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs after the tables are created on a new file. Only the app-database branch forwards this
     * event to callbacks.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            // The work branch does nothing on creation.
            case 0:
                return;
            default:
                // Each registered callback's onCreate receives the new connection, in list order.
                // A null list is skipped.
                List callbacks = ((AppDb_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    Iterator it = callbacks.iterator();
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
     * initInvalidationTracker(db) and the callbacks run against the same handle the database now holds.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                db.execSQL("PRAGMA foreign_keys = ON");
                return;
            default:
                ((AppDb_Impl) this.database).setDatabase(db);
                ((AppDb_Impl) this.database).initInvalidationTracker(db);
                // Callbacks are read after the invalidation tracker is set up, so an onOpen
                // callback that queries runs with tracking already on.
                List callbacks = ((AppDb_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    Iterator it = callbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs before migrations in both branches. Dropping the FTS sync triggers first means a
     * migration that alters tables does not trip over triggers tied to the old layout.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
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
     * Builds the expected TableInfo for each table in turn and compares it with TableInfo.read
     * from the live file. It returns a failing result at the first table that differs, so the
     * message names only that table. For example, if WorkSpec on disk lacked out_of_quota_policy,
     * the read info would hold 24 columns against the expected 25, equals would fail, and the
     * result would list both layouts.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                // The initial capacity of each map and set only sizes the collection. Here 2
                // matches the two Dependency columns, and the entries added are what the
                // comparison uses.
                HashMap columnsDependency = new HashMap(2);
                // The first int follows each column's place in the PRIMARY KEY: 1 and 2 for the
                // two-column key here, 1 for a single key column, and 0 for other columns. The
                // boolean mirrors NOT NULL, so nullable columns such as
                // input_merger_class_name pass false. Any change to the CREATE statements in createAllTables
                // must be matched in these entries, or validation fails.
                columnsDependency.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                columnsDependency.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
                // Two foreign keys, one for each column, both pointing at WorkSpec.id. A single
                // combined key would not equal what the CREATE statement produced.
                HashSet foreignKeysDependency = new HashSet(2);
                foreignKeysDependency.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                foreignKeysDependency.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                // Index names and columns must match the CREATE INDEX statements exactly. A
                // renamed index makes validation fail even if its columns are the same.
                HashSet indicesDependency = new HashSet(2);
                indicesDependency.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                indicesDependency.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                TableInfo infoDependency = new TableInfo("Dependency", columnsDependency, foreignKeysDependency, indicesDependency);
                // TableInfo.read loads the table's columns, foreign keys and indices from the open
                // connection.
                TableInfo existingDependency = TableInfo.read(db, "Dependency");
                if (!infoDependency.equals(existingDependency)) {
                    // The failure message puts the expected and the found layout side by side,
                    // which is the main clue when a migration leaves a table in the wrong shape.
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + infoDependency + "\n Found:\n" + existingDependency);
                }
                // 25 entries follow, one per WorkSpec column. Only the id column carries key
                // position 1.
                HashMap columnsWorkSpec = new HashMap(25);
                columnsWorkSpec.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columnsWorkSpec.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                columnsWorkSpec.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                columnsWorkSpec.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                columnsWorkSpec.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                columnsWorkSpec.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                columnsWorkSpec.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                columnsWorkSpec.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                // WorkSpec declares no foreign keys, so it gets an empty set. An empty set must
                // still be passed for the comparison with the table on disk.
                HashSet foreignKeysWorkSpec = new HashSet(0);
                HashSet indicesWorkSpec = new HashSet(2);
                indicesWorkSpec.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                indicesWorkSpec.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                TableInfo infoWorkSpec = new TableInfo("WorkSpec", columnsWorkSpec, foreignKeysWorkSpec, indicesWorkSpec);
                TableInfo existingWorkSpec = TableInfo.read(db, "WorkSpec");
                // Checking WorkSpec after Dependency follows the order of the checks, not the
                // foreign key order. The checks do not depend on each other, so a mismatch in
                // either one fails validation.
                if (!infoWorkSpec.equals(existingWorkSpec)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + infoWorkSpec + "\n Found:\n" + existingWorkSpec);
                }
                HashMap columnsWorkTag = new HashMap(2);
                columnsWorkTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                columnsWorkTag.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                // WorkTag, WorkName, SystemIdInfo and WorkProgress each expect one cascading
                // foreign key to WorkSpec.id.
                HashSet foreignKeysWorkTag = new HashSet(1);
                foreignKeysWorkTag.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet indicesWorkTag = new HashSet(1);
                indicesWorkTag.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                TableInfo infoWorkTag = new TableInfo("WorkTag", columnsWorkTag, foreignKeysWorkTag, indicesWorkTag);
                TableInfo existingWorkTag = TableInfo.read(db, "WorkTag");
                if (!infoWorkTag.equals(existingWorkTag)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + infoWorkTag + "\n Found:\n" + existingWorkTag);
                }
                HashMap columnsSystemIdInfo = new HashMap(2);
                columnsSystemIdInfo.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                columnsSystemIdInfo.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysSystemIdInfo = new HashSet(1);
                foreignKeysSystemIdInfo.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // SystemIdInfo and WorkProgress declare no secondary index. Their primary key is
                // their only key on work_spec_id.
                HashSet indicesSystemIdInfo = new HashSet(0);
                TableInfo infoSystemIdInfo = new TableInfo("SystemIdInfo", columnsSystemIdInfo, foreignKeysSystemIdInfo, indicesSystemIdInfo);
                TableInfo existingSystemIdInfo = TableInfo.read(db, "SystemIdInfo");
                if (!infoSystemIdInfo.equals(existingSystemIdInfo)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + infoSystemIdInfo + "\n Found:\n" + existingSystemIdInfo);
                }
                HashMap columnsWorkName = new HashMap(2);
                columnsWorkName.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                columnsWorkName.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet foreignKeysWorkName = new HashSet(1);
                foreignKeysWorkName.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet indicesWorkName = new HashSet(1);
                indicesWorkName.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                TableInfo infoWorkName = new TableInfo("WorkName", columnsWorkName, foreignKeysWorkName, indicesWorkName);
                TableInfo existingWorkName = TableInfo.read(db, "WorkName");
                if (!infoWorkName.equals(existingWorkName)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + infoWorkName + "\n Found:\n" + existingWorkName);
                }
                HashMap columnsWorkProgress = new HashMap(2);
                columnsWorkProgress.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                columnsWorkProgress.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
                HashSet foreignKeysWorkProgress = new HashSet(1);
                foreignKeysWorkProgress.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet indicesWorkProgress = new HashSet(0);
                TableInfo infoWorkProgress = new TableInfo("WorkProgress", columnsWorkProgress, foreignKeysWorkProgress, indicesWorkProgress);
                TableInfo existingWorkProgress = TableInfo.read(db, "WorkProgress");
                if (!infoWorkProgress.equals(existingWorkProgress)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + infoWorkProgress + "\n Found:\n" + existingWorkProgress);
                }
                // Preference is the last work table. Its result is returned directly, so success
                // for the work schema means all seven tables matched.
                HashMap columnsPreference = new HashMap(2);
                columnsPreference.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                // Nullable and not a key column, matching the CREATE statement where long_value
                // has no NOT NULL.
                columnsPreference.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
                HashSet foreignKeysPreference = new HashSet(0);
                HashSet indicesPreference = new HashSet(0);
                TableInfo infoPreference = new TableInfo("Preference", columnsPreference, foreignKeysPreference, indicesPreference);
                TableInfo existingPreference = TableInfo.read(db, "Preference");
                // Returns a passing result with a null message only when Preference also matches.
                // Otherwise it returns a failing result for Preference.
                return !infoPreference.equals(existingPreference) ? new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + infoPreference + "\n Found:\n" + existingPreference) : new ValidationResult(true, null);
            // Default branch: validates the three app tables in the order they were created.
            default:
                // Nine entries, with id as the only primary key column at position 1 and every
                // column not-null, mirroring the MediaData CREATE statement.
                HashMap columnsMediaData = new HashMap(9);
                columnsMediaData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsMediaData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columnsMediaData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                columnsMediaData.put("mediapath", new TableInfo.Column("mediapath", "TEXT", true, 0, null, 1));
                columnsMediaData.put("imagepath", new TableInfo.Column("imagepath", "TEXT", true, 0, null, 1));
                columnsMediaData.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                columnsMediaData.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
                columnsMediaData.put("playingDuration", new TableInfo.Column("playingDuration", "TEXT", true, 0, null, 1));
                columnsMediaData.put("isplaying", new TableInfo.Column("isplaying", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysMediaData = new HashSet(0);
                HashSet indicesMediaData = new HashSet(0);
                TableInfo infoMediaData = new TableInfo("MediaData", columnsMediaData, foreignKeysMediaData, indicesMediaData);
                // Compared the same way as the work tables. Adding a field to MediaData without
                // updating both this map and the CREATE statement makes every open fail
                // validation.
                TableInfo existingMediaData = TableInfo.read(db, "MediaData");
                if (!infoMediaData.equals(existingMediaData)) {
                    return new ValidationResult(false, "MediaData(com.zalnelin.hindibollywoodringtone.model.MediaData).\n Expected:\n" + infoMediaData + "\n Found:\n" + existingMediaData);
                }
                // FavouriteData expects only id and mediaid, with no foreign key or index, since
                // the CREATE statement declares none.
                HashMap columnsFavouriteData = new HashMap(2);
                columnsFavouriteData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsFavouriteData.put("mediaid", new TableInfo.Column("mediaid", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysFavouriteData = new HashSet(0);
                HashSet indicesFavouriteData = new HashSet(0);
                TableInfo infoFavouriteData = new TableInfo("FavouriteData", columnsFavouriteData, foreignKeysFavouriteData, indicesFavouriteData);
                TableInfo existingFavouriteData = TableInfo.read(db, "FavouriteData");
                if (!infoFavouriteData.equals(existingFavouriteData)) {
                    return new ValidationResult(false, "FavouriteData(com.zalnelin.hindibollywoodringtone.model.FavouriteData).\n Expected:\n" + infoFavouriteData + "\n Found:\n" + existingFavouriteData);
                }
                // TagData expects five not-null columns. The capacity of 5 matches that count.
                HashMap columnsTagData = new HashMap(5);
                columnsTagData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsTagData.put("mediamapid", new TableInfo.Column("mediamapid", "INTEGER", true, 0, null, 1));
                columnsTagData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columnsTagData.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
                columnsTagData.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysTagData = new HashSet(0);
                HashSet indicesTagData = new HashSet(0);
                TableInfo infoTagData = new TableInfo("TagData", columnsTagData, foreignKeysTagData, indicesTagData);
                TableInfo existingTagData = TableInfo.read(db, "TagData");
                // TagData is the last app table, so a passing result here means all three app
                // tables matched.
                return !infoTagData.equals(existingTagData) ? new ValidationResult(false, "TagData(com.zalnelin.hindibollywoodringtone.model.TagData).\n Expected:\n" + infoTagData + "\n Found:\n" + existingTagData) : new ValidationResult(true, null);
        }
    }
}
