/*
 * Wraps the DB_Dao for QuestionSingle records. Insert and update go through databaseWriteExecutor
 * and return at once, while the count and both deletes run on the caller's thread and block it.
 */
package com.selleria.ratutor.database;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.selleria.ratutor.database.entities.QuestionSingle;

import java.util.List;

public class QuestionRepository {
    private DB_Dao mDB_dao;


    public QuestionRepository(Application application) {
        BerlinRoomDatabase db = BerlinRoomDatabase.getDatabase(application.getApplicationContext());
        mDB_dao = db.db_dao();

    }

    /**
     * Package-private blocking count of questions with this oid, returned as 0 or more.
     */
    int checkQuestion(int question_oid) {
        return mDB_dao.checkSingleQuestion(question_oid);
    }


    public void insertQuestion(QuestionSingle questionSingle) {
        BerlinRoomDatabase.databaseWriteExecutor.execute(() -> {
            mDB_dao.insertQuestion(questionSingle);
        });
    }

    public void updateQuestion(QuestionSingle questionSingle) {
        BerlinRoomDatabase.databaseWriteExecutor.execute(() -> {
            mDB_dao.updateQuestion(questionSingle);
        });
    }

    LiveData<List<QuestionSingle>> getAllQuestions() {
        return mDB_dao.getAllQuestions();
    }

    public void deleteAllQuestions()
    {
        mDB_dao.deleteAllQuestion();
    }

    public void deleteSingleQuestions(int question_oid)
    {
        mDB_dao.deleteSingleQuestion(question_oid);
    }



}
