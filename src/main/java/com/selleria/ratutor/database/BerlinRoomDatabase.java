package com.selleria.ratutor.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.database.entities.QuestionSingle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one Room database: stored answers and recorded downloads.
 */
@Database(entities = {QuestionSingle.class, DownloadingDetail.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class BerlinRoomDatabase extends RoomDatabase {

    public abstract DB_Dao db_dao();

    private static volatile BerlinRoomDatabase INSTANCE;

    /**
     * One thread, so writes run in the order they were queued.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    /**
     * The repositories also query on the caller's thread, so main-thread queries are allowed.
     */
    public static BerlinRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (BerlinRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    BerlinRoomDatabase.class, "berlin_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
