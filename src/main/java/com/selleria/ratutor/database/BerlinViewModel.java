/*
 * Gives screens one lifecycle-aware object that forwards answer and download calls to two
 * repositories, both built from the Application. Every method passes straight through except the
 * download update, which issues an insert and then an update for the same record.
 */
package com.selleria.ratutor.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.database.entities.QuestionSingle;

import java.util.List;

/**
 * What the screens call for stored answers and recorded downloads.
 */
public class BerlinViewModel extends AndroidViewModel {

    private final QuestionRepository questionRepository;
    private final DownloadingDetailsRepository downloadingDetailsRepository;

    public BerlinViewModel(@NonNull Application application) {
        super(application);
        // Built from the Application rather than an Activity, so the repositories outlive screen
        // rotations along with this view model.
        questionRepository = new QuestionRepository(application);
        downloadingDetailsRepository = new DownloadingDetailsRepository(application);
    }

    public int checkQuestion(int question_oid) {
        return questionRepository.checkQuestion(question_oid);
    }

    public void insertQuestion(QuestionSingle questionSingle) {
        questionRepository.insertQuestion(questionSingle);
    }

    public void updateQuestion(QuestionSingle questionSingle) {
        questionRepository.updateQuestion(questionSingle);
    }

    public LiveData<List<QuestionSingle>> getAllQuestion() {
        return questionRepository.getAllQuestions();
    }

    public void deleteSingleQuestion(int question_oid) {
        questionRepository.deleteSingleQuestions(question_oid);
    }

    public LiveData<List<DownloadingDetail>> getAllDownloadingDetails() {
        return downloadingDetailsRepository.getAllDownloadingDetails();
    }

    /**
     * Records a download: a new workshop gets a row, a known one its new archive date.
     */
    public void updateDownloadingDetails(DownloadingDetail downloadingDetail) {
        // The insert comes before the update. Where these calls reach DB_Dao, the IGNORE insert
        // adds only an oid not yet stored, and the update, matched by primary key, then rewrites
        // that row either way.
        downloadingDetailsRepository.insertDownloadingDetails(downloadingDetail);
        downloadingDetailsRepository.updateDownloadingDetails(downloadingDetail);
    }
}
