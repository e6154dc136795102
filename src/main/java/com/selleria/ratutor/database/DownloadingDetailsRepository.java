/*
 * Wraps the DB_Dao from BerlinRoomDatabase for DownloadingDetail records. Insert and update are
 * posted to databaseWriteExecutor and return at once. The LiveData reads leave the query to Room,
 * and the plain-list read and delete-all run on the caller's thread.
 */
package com.selleria.ratutor.database;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.selleria.ratutor.database.entities.DownloadingDetail;

import java.util.List;

public class DownloadingDetailsRepository {

    private DB_Dao mDB_dao;

    public DownloadingDetailsRepository(Application application) {
        BerlinRoomDatabase db = BerlinRoomDatabase.getDatabase(application.getApplicationContext());
        mDB_dao = db.db_dao();
    }

    LiveData<DownloadingDetail> getSingleDownloadingDetails(long oid) {
        return mDB_dao.getSingleDownloadingDetails(oid);
    }

    public void insertDownloadingDetails(DownloadingDetail mDownloadingDetails) {
        // The detail object is read when the task runs, so changes made to it before then are what
        // gets written.
        BerlinRoomDatabase.databaseWriteExecutor.execute(() -> {
            mDB_dao.insertDownloadingDetails(mDownloadingDetails);
        });
    }

    public void updateDownloadingDetails(DownloadingDetail downloadingDetail) {
        BerlinRoomDatabase.databaseWriteExecutor.execute(() -> {
            mDB_dao.updateDownloadingDetails(downloadingDetail);
        });
    }

    public LiveData<List<DownloadingDetail>> getAllDownloadingDetails() {
        return mDB_dao.getAllDownloadingDetails();
    }

    public List<DownloadingDetail> getAllDownloadingDetailsSimple() {
        return mDB_dao.getAllDownloadingDetailsSimple();
    }

    /**
     * Runs synchronously on the calling thread, unlike insert and update above.
     */
    public void deleteAllDownloadingDetails() {
        mDB_dao.deleteAllDownloadingDetails();
    }
}
