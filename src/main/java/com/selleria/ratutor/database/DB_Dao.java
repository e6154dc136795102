/*
 * Declares the Room queries on the questions and downloading_details tables: inserts that skip
 * keys already taken, updates by primary key, deletes, and reads.
 */
package com.selleria.ratutor.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.database.entities.QuestionSingle;

import java.util.List;

/**
 * Stored answers and recorded downloads. DB_Dao_Impl implements it.
 */
@Dao
public interface DB_Dao {

    /**
     * A question_oid that is already stored leaves the old row untouched and raises no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertQuestion(QuestionSingle questionSingle);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertDownloadingDetails(DownloadingDetail downloadingDetail);

    /**
     * Matches the row by question_oid; if no such row exists, nothing is written.
     */
    @Update
    void updateQuestion(QuestionSingle questionSingle);

    @Update
    void updateDownloadingDetails(DownloadingDetail mDownloadingDetails);

    @Query("DELETE FROM questions WHERE question_oid=?")
    void deleteSingleQuestion(int question_oid);

    @Query("DELETE FROM questions")
    void deleteAllQuestion();

    @Query("DELETE FROM downloading_details")
    void deleteAllDownloadingDetails();

    /**
     * question_oid is the primary key, so the count is 0 or 1.
     */
    @Query("SELECT COUNT()  FROM questions WHERE question_oid=?")
    int checkSingleQuestion(int question_oid);

    @Query("SELECT * FROM questions")
    LiveData<List<QuestionSingle>> getAllQuestions();

    @Query("SELECT * FROM downloading_details WHERE oid=?")
    LiveData<DownloadingDetail> getSingleDownloadingDetails(long oid);

    @Query("SELECT * FROM downloading_details")
    LiveData<List<DownloadingDetail>> getAllDownloadingDetails();

    /**
     * Unlike the LiveData reads, this runs at once on the calling thread; the database builder
     * permits that on the main thread.
     */
    @Query("SELECT * FROM downloading_details")
    List<DownloadingDetail> getAllDownloadingDetailsSimple();
}
