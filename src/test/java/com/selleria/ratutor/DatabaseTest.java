/*
 * Round-trips stored answers and download records through BerlinViewModel into the Room database
 * under Robolectric. await observes a LiveData and polls, sleeping and draining the main looper,
 * until the value satisfies a predicate. The tests read lists through await, while checkQuestion
 * and deleteSingleQuestion are asserted right after each call.
 */
package com.selleria.ratutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.models.workshopModels.Question;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Answers and downloads go into Room through BerlinViewModel and come back out. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppTest {

    /** The latest value of a LiveData once the write queue and the main looper have run. */
    static <T> T await(LiveData<T> live, java.util.function.Predicate<T> done) throws InterruptedException {
        // The observer writes into an AtomicReference because LiveData delivers values on the main
        // looper while this loop also sleeps.
        AtomicReference<T> value = new AtomicReference<>();
        // The observer is never removed, so it stays registered on the LiveData after await
        // returns.
        live.observeForever(value::set);
        // There are at most 200 rounds of 10 ms each, about two seconds. A null value counts as
        // not done, so the predicate never sees null.
        for (int i = 0; i < 200 && (value.get() == null || !done.test(value.get())); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout the last value seen is returned, possibly null or not matching the predicate,
        // and the caller's assertions then fail.
        return value.get();
    }

    @Test
    public void storedAnswerComesBackAndResetDeletesIt() throws Exception {
        BerlinViewModel model = new BerlinViewModel((Application) RuntimeEnvironment.getApplication());
        Question question = new Question();
        question.setOid("5001");
        question.setSelected_answer("1");
        question.setAnsweredCorrect(true);
        model.insertQuestion(new QuestionSingle(5001, question));

        // Waits for a non-empty list, since the insert may reach the database after this call
        // returns.
        List<QuestionSingle> stored = await(model.getAllQuestion(), list -> !list.isEmpty());
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).getQuestion().getSelected_answer());
        assertTrue(stored.get(0).getQuestion().isAnsweredCorrect());
        // checkQuestion returns the count of stored rows for that id: 1 here and 0 after the
        // delete.
        assertEquals(1, model.checkQuestion(5001));

        model.deleteSingleQuestion(5001);
        assertEquals(0, model.checkQuestion(5001));
    }

    @Test
    public void recordedDownloadKeepsItsLatestArchiveDate() throws Exception {
        BerlinViewModel model = new BerlinViewModel((Application) RuntimeEnvironment.getApplication());
        // Two records for workshop 101 are written in turn, with archive dates 1000 and 2000.
        model.updateDownloadingDetails(new DownloadingDetail(101, "101", 1000L));
        model.updateDownloadingDetails(new DownloadingDetail(101, "101", 2000L));

        // The predicate waits for date 2000 because the list may first show the row from the
        // earlier write.
        List<DownloadingDetail> rows = await(model.getAllDownloadingDetails(),
                list -> !list.isEmpty() && list.get(0).getArchieve_date() == 2000L);
        // A single row with date 2000 shows that the second write replaced the first instead of
        // adding a row.
        assertEquals(1, rows.size());
        assertEquals("101", rows.get(0).getWorkshop_oid_fk());
        assertEquals(2000L, rows.get(0).getArchieve_date());
    }
}
