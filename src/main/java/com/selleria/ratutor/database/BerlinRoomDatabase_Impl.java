/*
 * Opens the berlin_database SQLite file for BerlinRoomDatabase, creates the questions and
 * downloading_details tables on first use, and hands out one shared DB_Dao. Room calls
 * createOpenHelper, whose delegate builds the tables when the file is new. On every open the
 * delegate keeps the handle and starts the invalidation tracker that LiveData queries depend on.
 * The identity hash written into room_master_table must stay equal to the one passed to
 * RoomOpenHelper, because Room compares the two when the file is opened.
 */
package com.selleria.ratutor.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What room-compiler would generate for BerlinRoomDatabase; Room.databaseBuilder loads it by name. */
public final class BerlinRoomDatabase_Impl extends BerlinRoomDatabase {
    /**
     * Volatile, so the unlocked read in db_dao sees a fully built DAO once another thread has
     * published it.
     */
    private volatile DB_Dao _dB_Dao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 is the schema version, the same number declared on BerlinRoomDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // question is TEXT because Converters stores a Question object as its JSON string.
                db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`question_oid` INTEGER NOT NULL, `question` TEXT, PRIMARY KEY(`question_oid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `downloading_details` (`oid` INTEGER NOT NULL, `workshop_oid_fk` TEXT, `archieve_date` INTEGER NOT NULL, PRIMARY KEY(`oid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ratutor-hash-1')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `questions`");
                db.execSQL("DROP TABLE IF EXISTS `downloading_details`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {}

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the open handle before tracking starts; the tracker is what makes LiveData
                // queries on these two tables run again after writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) { DBUtil.dropFtsSyncTriggers(db); }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ratutor-hash-1", "ratutor-legacy-hash-1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The two names must match the CREATE statements above; the empty maps mean there are no
        // views and no shadow tables to follow.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "questions", "downloading_details");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction in the finally rolls both back.
            beginTransaction();
            _db.execSQL("DELETE FROM `questions`");
            _db.execSQL("DELETE FROM `downloading_details`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(DB_Dao.class, DB_Dao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() { return new HashSet<>(); }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public DB_Dao db_dao() {
        // Fast path once the DAO exists. The lock is taken only while it is still null, and the
        // second check under the lock stops two racing threads from each building one.
        if (_dB_Dao != null) return _dB_Dao;
        synchronized (this) {
            if (_dB_Dao == null) _dB_Dao = new DB_Dao_Impl(this);
            return _dB_Dao;
        }
    }
}
