/*
 * Drives the case viewer of the sample workshops in Robolectric to check how question tiles are
 * answered, graded, stored and unlocked. Each test opens a case with openCases and openCase, taps
 * a question tile to get its dialog, picks or types an answer and presses OK. It then reads tile
 * thumbnails and clickable flags straight from the activity's private serieWithoutIntroList.
 * Grading is seen only through the thumbnail URI each tile shows, compared with four constants.
 * Because the screen updates after delays, ok runs the main looper in small real-time slices and
 * other checks poll with waitFor; some tests first rewrite the stub XML with edit to build cases
 * the samples lack.
 */
package com.selleria.ratutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.ui.activities.CaseViewActivity;
import com.selleria.ratutor.ui.activities.CasesActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Questions in the case viewer: the five types, both feedback modes and stored answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest extends AppTest {
    /**
     * Whole-string URIs compared against tile thumbnails. Their numeric parts are resource ids of
     * the app build, so they must be kept in step with it.
     */
    static final String NEW = "android.resource://com.selleria.ratutor/2131165447";
    static final String RIGHT = "android.resource://com.selleria.ratutor/2131165445";
    static final String WRONG = "android.resource://com.selleria.ratutor/2131165443";
    static final String ANSWERED = "android.resource://com.selleria.ratutor/2131165444";

    /**
     * Each call reads the field anew, so tests call strip again after every action rather than
     * keeping a list.
     */
    static List<SerieWithoutIntroModel> strip(CaseViewActivity caseView) {
        return ReflectionHelpers.getField(caseView, "serieWithoutIntroList");
    }

    static String thumb(CaseViewActivity caseView, int tile) {
        return strip(caseView).get(tile).getThumbnail();
    }

    /** Taps a question tile and returns its dialog. */
    static Dialog ask(CaseViewActivity caseView, int tile) throws InterruptedException {
        // The previous dialog is remembered so that the wait ends only for a new one; otherwise an
        // earlier dialog that is still showing would be returned at once.
        Dialog before = ShadowDialog.getLatestDialog();
        CaseViewTest.tapTile(caseView, tile);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The RecyclerView binds rows during layout, so the holder is null until then; waiting for it
     * keeps the later click from failing on null.
     */
    static RecyclerView.ViewHolder answerRow(Dialog dialog, int answer) throws InterruptedException {
        RecyclerView list = dialog.findViewById(R.id.answer_recyclerview);
        waitFor(() -> list.findViewHolderForAdapterPosition(answer) != null);
        return list.findViewHolderForAdapterPosition(answer);
    }

    /**
     * Clicks rows in the given order, so a repeated index clicks that row twice: 0, 1, 2, 2 ticks
     * the third answer and then unticks it.
     */
    static void choose(Dialog dialog, int... answers) throws InterruptedException {
        for (int answer : answers) {
            answerRow(dialog, answer).itemView.performClick();
        }
    }

    /** Binds a shown row again, as the list does when it recycles or refreshes it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void rebind(RecyclerView list, RecyclerView.ViewHolder row, int position) {
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, position);
    }

    /** Answers the required yes/no question in tile 1 and the single choice it locks in tile 2. */
    static void answerFirstTwo(CaseViewActivity caseView, int yesOrNo, int choice) throws InterruptedException {
        // Tile 1 is answered first because it locks tile 2, so the order of the two dialogs
        // matters.
        Dialog yesNo = ask(caseView, 1);
        yesNo.findViewById(yesOrNo).performClick();
        ok(yesNo);
        Dialog single = ask(caseView, 2);
        choose(single, choice);
        ok(single);
    }

    /** Presses OK and gives the screen (and the database) the moment its delayed updates take. */
    static void ok(Dialog dialog) throws InterruptedException {
        dialog.findViewById(R.id.ok_tv).performClick();
        // Forty rounds of a 10 ms sleep plus 10 ms of looper time give about 400 ms on both
        // clocks: real time for background and database work, and looper time for posted delayed
        // tasks.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Answers the five questions of the first case of workshop 101 (immediate feedback). */
    CaseViewActivity answerAll(boolean right) throws Exception {
        // In this case tiles 1, 2, 4, 6 and 7 hold the five questions; tiles 0 and 3 are series,
        // which the last question picks from.
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        Dialog yesNo = ask(caseView, 1);
        yesNo.findViewById(right ? R.id.answer_yes_tv : R.id.answer_no_tv).performClick();
        ok(yesNo);
        // With immediate feedback the feedback panel shows in the dialog after OK, and the dialog
        // stays open.
        assertEquals(View.VISIBLE, yesNo.findViewById(R.id.feedback_layout).getVisibility());

        Dialog single = ask(caseView, 2);
        choose(single, right ? 1 : 0);
        ok(single);

        Dialog multi = ask(caseView, 4);
        if (right) {
            // Right: answers 0 and 1 stay ticked after 2 is ticked and unticked. Wrong: only
            // answer 0 is chosen.
            choose(multi, 0, 1, 2, 2);
        } else {
            choose(multi, 0);
        }
        ok(multi);

        Dialog text = ask(caseView, 6);
        ((EditText) text.findViewById(R.id.add_text_edittext)).setText(right ? "Rheumatoid arthritis" : "Gout");
        ok(text);

        Dialog serie = ask(caseView, 7);
        // The series question is answered by tapping a series tile in the strip behind the open
        // dialog: tile 0 is graded right and tile 3 wrong here.
        CaseViewTest.tapTile(caseView, right ? 0 : 3);
        ok(serie);
        return caseView;
    }

    @Test
    public void everyTypeIsGradedRight() throws Exception {
        CaseViewActivity caseView = answerAll(true);
        for (int tile : new int[] {1, 2, 4, 6, 7}) {
            assertEquals("tile " + tile, RIGHT, thumb(caseView, tile));
        }
        // the third answer was ticked and unticked again: it is not kept as chosen
        assertFalse(strip(caseView).get(4).getQuestion().getAnswerArrayList().get(2).isAnswerSelected());
    }

    @Test
    public void everyTypeIsGradedWrong() throws Exception {
        CaseViewActivity caseView = answerAll(false);
        for (int tile : new int[] {1, 2, 4, 6, 7}) {
            assertEquals("tile " + tile, WRONG, thumb(caseView, tile));
        }
    }

    @Test
    public void okWithoutAnAnswerIsRefused() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        // Each pair is a question tile and the string resource of the toast expected when OK is
        // pressed with nothing chosen. The tile must keep the NEW thumbnail afterwards.
        int[][] tiles = {{1, R.string.please_select_answer_first}, {4, R.string.please_select_multiple_answer},
                {6, R.string.please_enter_answer}, {7, R.string.select_perspective_serie_first}};
        for (int[] tile : tiles) {
            Dialog dialog = ask(caseView, tile[0]);
            ok(dialog);
            assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(tile[1])));
            assertEquals(NEW, thumb(caseView, tile[0]));
            // Back closes the refused dialog without answering before the next tile is tapped.
            dialog.findViewById(R.id.back_tv).performClick();
        }
    }

    /** Workshop 102 lists its questions out of position order: each tile still asks its own. */
    @Test
    public void feedbackAtEndRevealsAllAfterTheLastQuestion() throws Exception {
        // In workshop 102 answered tiles show ANSWERED and their dialogs close at once, until the
        // last question is done and every tile shows its grade.
        CaseViewActivity caseView = openCase(openCases("102"), 0);
        // Tiles 1 and 4 hold question oids 5101 and 5103 whatever order the workshop file lists
        // them in.
        assertEquals("5101", strip(caseView).get(1).getQuestion().getOid());
        assertEquals("5103", strip(caseView).get(4).getQuestion().getOid());
        Dialog first = ask(caseView, 1);
        first.findViewById(R.id.answer_no_tv).performClick();
        ok(first);
        assertEquals(ANSWERED, thumb(caseView, 1));
        assertFalse(first.isShowing());

        Dialog second = ask(caseView, 2);
        choose(second, 0);
        ok(second);
        assertEquals(ANSWERED, thumb(caseView, 2));
        assertFalse(second.isShowing());

        Dialog last = ask(caseView, 4);
        // OK with no series tapped is refused with a toast and the dialog stays open. After series
        // tile 0 is tapped, the second OK completes the case.
        ok(last);
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.select_perspective_serie_first)));
        assertTrue(last.isShowing());
        CaseViewTest.tapTile(caseView, 0);
        ok(last);
        // All three grades appear together only now: no on tile 1 is right, choice 0 on tile 2
        // wrong, series 0 on tile 4 right.
        assertEquals(RIGHT, thumb(caseView, 1));
        assertEquals(WRONG, thumb(caseView, 2));
        assertEquals(RIGHT, thumb(caseView, 4));
    }

    @Test
    public void storedAnswerIsRestoredReadOnly() throws Exception {
        CasesActivity cases = openCases("101");
        CaseViewActivity caseView = openCase(cases, 0);
        Dialog yesNo = ask(caseView, 1);
        yesNo.findViewById(R.id.answer_yes_tv).performClick();
        ok(yesNo);
        // With immediate feedback the dialog stays open after OK, so it is closed by hand before
        // the case is opened again.
        yesNo.dismiss();

        // A second viewer opened from the same CasesActivity must show the stored grade and the
        // stored yes.
        CaseViewActivity again = openCase(cases, 0);
        waitFor(() -> RIGHT.equals(thumb(again, 1)));
        Dialog reopened = ask(again, 1);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.yes_check_imageview).getVisibility());
        // Tapping no and pressing OK closes the dialog, but the stored answer keeps the tile
        // RIGHT.
        reopened.findViewById(R.id.answer_no_tv).performClick();
        ok(reopened);
        assertFalse(reopened.isShowing());
        assertEquals(RIGHT, thumb(again, 1));
    }

    @Test
    public void answerRowsShowTheirOwnState() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        answerFirstTwo(caseView, R.id.answer_yes_tv, 1);
        ShadowDialog.getLatestDialog().dismiss();
        // Once tile 2 is answered its dialog reopens with rows that no longer accept clicks.
        assertFalse(answerRow(ask(caseView, 2), 0).itemView.isClickable());

        Dialog multi = ask(caseView, 4);
        choose(multi, 0);
        // Row 0 was ticked; binding the same holder to position 2, which is not ticked, must hide
        // the tick so a reused row does not keep the old row's state.
        RecyclerView.ViewHolder recycled = answerRow(multi, 0);
        rebind(multi.findViewById(R.id.answer_recyclerview), recycled, 2);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.check_imageview).getVisibility());
    }

    /** Answering a question does not open the tiles that a later required one locks. */
    @Test
    public void laterRequiredQuestionKeepsItsTilesLocked() throws Exception {
        // Makes the question with syncid q5003 required before the case opens.
        edit("workshops/101/WorkShop.xml", "q5003\" isrequired=\"false\"", "q5003\" isrequired=\"true\"");
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        RecyclerView tiles = caseView.findViewById(R.id.serie_without_intro_recyclerview);
        // Scrolling binds tile 5 so its locked state is set before any answer is given.
        tiles.scrollToPosition(5);
        waitFor(() -> !strip(caseView).get(5).isClickable());
        answerFirstTwo(caseView, R.id.answer_yes_tv, 1);
        tiles.scrollToPosition(2);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(2) != null);
        // Binding tile 2 again makes the adapter reapply its locks, as a scroll or refresh would.
        // Tile 3 then opens after the first two answers, while tile 5 stays locked.
        rebind(tiles, tiles.findViewHolderForAdapterPosition(2), 2);
        assertTrue(strip(caseView).get(3).isClickable());
        assertFalse(strip(caseView).get(5).isClickable());
    }

    /** At-end feedback with a question in the strip's last tile (no summary tile). */
    @Test
    public void questionInTheLastTileIsShownAndOpensOnceUnlocked() throws Exception {
        // Without the summary block there is no summary tile, so the last question sits in the
        // strip's final tile at position 4.
        edit("workshops/102/1101/Case.xml", "summery_block=\"true\"", "summery_block=\"false\"");
        CaseViewActivity caseView = openCase(openCases("102"), 0);
        RecyclerView tiles = caseView.findViewById(R.id.serie_without_intro_recyclerview);
        tiles.scrollToPosition(4);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(4) != null);
        assertEquals("5103", strip(caseView).get(4).getQuestion().getOid());
        answerFirstTwo(caseView, R.id.answer_no_tv, 0);
        // The first two answers unlock tile 4, and ask then waits until its dialog is showing.
        assertTrue(strip(caseView).get(4).isClickable());
        ask(caseView, 4);
    }

    /** At-end feedback in a case with one question: it is stored, graded and revealed. */
    @Test
    public void singleAtEndQuestionIsStoredAndRevealed() throws Exception {
        // Both edits point the two other questions at series oid 9999, leaving the yes/no question
        // on tile 1 as the only at-end question.
        edit("workshops/102/WorkShop.xml", "series_oid=\"2201\" series_syncid=\"s2201\" syncid=\"q5102\"", "series_oid=\"9999\" series_syncid=\"s2201\" syncid=\"q5102\"");
        edit("workshops/102/WorkShop.xml", "series_oid=\"2202\" series_syncid=\"s2202\" syncid=\"q5103\"", "series_oid=\"9999\" series_syncid=\"s2202\" syncid=\"q5103\"");
        CaseViewActivity yesNo = openCase(openCases("102"), 0);
        Dialog first = ask(yesNo, 1);
        first.findViewById(R.id.answer_no_tv).performClick();
        ok(first);
        waitFor(() -> RIGHT.equals(thumb(yesNo, 1)));

        // The second case takes the yes/no question out and brings q5103 back, so the series
        // question sits at tile 2.
        edit("workshops/102/WorkShop.xml", "series_oid=\"2201\" series_syncid=\"s2201\" syncid=\"q5101\"", "series_oid=\"9999\" series_syncid=\"s2201\" syncid=\"q5101\"");
        edit("workshops/102/WorkShop.xml", "series_oid=\"9999\" series_syncid=\"s2202\"", "series_oid=\"2202\" series_syncid=\"s2202\"");
        CaseViewActivity pick = openCase(openCases("102"), 0);
        assertEquals("5103", strip(pick).get(2).getQuestion().getOid());
        Dialog serie = ask(pick, 2);
        CaseViewTest.tapTile(pick, 0);
        ok(serie);
        waitFor(() -> RIGHT.equals(thumb(pick, 2)));
    }

    /** Feedback whose link markers do not pair up still shows. */
    @Test
    public void feedbackWithUnpairedLinkMarkersShows() throws Exception {
        // The edit puts the two marker characters in reverse order around Erosions. The feedback
        // must still load and contain the word.
        edit("workshops/101/WorkShop.xml", "Right: Erosions.", "Right: &#131;Erosions&#130; seen.");
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        Dialog yesNo = ask(caseView, 1);
        yesNo.findViewById(R.id.answer_yes_tv).performClick();
        ok(yesNo);
        // Reads the HTML last passed to loadDataWithBaseURL through the WebView shadow.
        assertTrue(shadowOf((WebView) yesNo.findViewById(R.id.feedback_webview)).getLastLoadDataWithBaseURL().data.contains("Erosions"));
    }

    @Test
    public void requiredQuestionLocksTheNextSerieUntilAnswered() throws Exception {
        CaseViewActivity caseView = openCase(openCases("102"), 0);
        // Tile 3 starts locked and unlocks only after both questions before it are answered.
        assertFalse(strip(caseView).get(3).isClickable());
        Dialog first = ask(caseView, 1);
        first.findViewById(R.id.answer_no_tv).performClick();
        ok(first);
        Dialog second = ask(caseView, 2);
        choose(second, 1);
        ok(second);
        waitFor(() -> strip(caseView).get(3).isClickable());
        // Once unlocked, the tile's thumbnail is checked only by the ending of its URI.
        assertTrue(thumb(caseView, 3).endsWith("2131165357"));
    }
}
