/*
 * Drives the case list and the case viewer of workshop 101 under Robolectric, opening them through
 * openCases and openCase. It checks what the screens show: case titles, the patient info balloon,
 * the order of tile types in the strip, slice changes from the seek bar, overlay drawing,
 * contrast, a drop into the split lower pane, and the text of time-gap, text-serie and summary
 * tiles. The static helpers find views across all open windows, read which slice file a bitmap
 * came from, tap a strip tile once it has a view holder, and count the paths a view draws onto a
 * canvas.
 */
package com.selleria.ratutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.projectUtils.SerieTouchImageView;
import com.selleria.ratutor.ui.activities.CaseViewActivity;
import com.selleria.ratutor.ui.activities.CasesActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

/** The case list and the case viewer, opened as the tabs open them. */
@RunWith(RobolectricTestRunner.class)
public class CaseViewTest extends AppTest {

    /** A view in the newest window that has it: dialogs and balloons are windows of their own. */
    @SuppressWarnings("unchecked")
    static <T extends View> T inWindows(int id) {
        // Reads WindowManagerGlobal's private list of window root views by reflection, covering
        // the activity, dialogs and popups in the order they were added. Copying it first keeps
        // the reverse below from reordering the framework's own list.
        ArrayList<View> roots = new ArrayList<>((ArrayList<View>) ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(CaseViewTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews"));
        // Reversed so the newest window is searched first: an id present both in the activity and
        // in a newer popup resolves to the popup.
        Collections.reverse(roots);
        for (View root : roots) {
            if (root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        // The resource entry name rather than the int id makes the failure message readable.
        throw new AssertionError("no window shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's bitmap shadow records the path a bitmap was decoded from, so the slice on
     * screen is identified by its file, e.g. a path ending in 2001/slice1.png.
     */
    static String slice(SerieTouchImageView image) {
        return shadowOf(((BitmapDrawable) image.getDrawableImage()).getBitmap()).getCreatedFromPath();
    }

    static void tapTile(CaseViewActivity caseView, int position) throws InterruptedException {
        RecyclerView strip = caseView.findViewById(R.id.serie_without_intro_recyclerview);
        // RecyclerView only creates holders for positions that are laid out on screen, so the tile
        // is scrolled into view first.
        strip.scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null until the scroll's layout pass has run,
        // hence the wait before clicking.
        waitFor(() -> strip.findViewHolderForAdapterPosition(position) != null);
        strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.serie_item_layout).performClick();
        // The condition already holds, so this only gives waitFor's own pass a chance to run the
        // work queued by the click before the caller asserts.
        waitFor(() -> true);
    }

    @Test
    public void caseListShowsNumberedCasesInPositionOrder() throws Exception {
        // Workshop 101 holds two cases, and each title carries its position as a prefix, so the
        // titles show the order the rows must follow.
        CasesActivity cases = openCases("101");
        RecyclerView list = cases.findViewById(R.id.cases_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1 - Hands in RA", MainScreenTest.rowTitle(list, 0));
        assertEquals("2 - Follow-up", MainScreenTest.rowTitle(list, 1));
    }

    @Test
    public void resetDeletesTheWorkshopsAnswersAndConfirms() throws Exception {
        // An answer for question 5001 is stored first so that the reset button has something to
        // delete and starts enabled.
        BerlinViewModel answers = new BerlinViewModel((Application) RuntimeEnvironment.getApplication());
        Question question = new Question();
        question.setOid("5001");
        answers.insertQuestion(new QuestionSingle(5001, question));
        // Waiting until checkQuestion counts one row ensures the insert has landed before the
        // screen opens and reads the answers.
        waitFor(() -> answers.checkQuestion(5001) == 1);
        CasesActivity cases = openCases("101");
        assertTrue(cases.findViewById(R.id.reset_btn).isEnabled());

        cases.findViewById(R.id.reset_btn).performClick();
        // The dialog's text is reached through the root view of details_Tv. The confirmation must
        // name the workshop the answers belong to.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.details_Tv).getRootView(), R.id.details_Tv).contains("Hand Radiographs"));
        // Pressing reset_tv deletes the answer at once; the count drops to 0 and a second dialog
        // with ok_btn confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.reset_tv).performClick();
        assertEquals(0, answers.checkQuestion(5001));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        // With nothing left to reset, the button must turn disabled.
        assertTrue(!cases.findViewById(R.id.reset_btn).isEnabled());
    }

    @Test
    public void caseViewShowsNamePatientIconAndInfo() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        assertEquals("1 - Hands in RA", text(caseView.getWindow().getDecorView(), R.id.case_name_tv));
        assertEquals(View.VISIBLE, caseView.findViewById(R.id.info_imageview).getVisibility());
        caseView.findViewById(R.id.info_imageview).performClick();
        // The info balloon is a window of its own, so its age, gender and history views are found
        // with inWindows rather than through the activity.
        assertEquals("45", text(inWindows(R.id.age_tv).getRootView(), R.id.age_tv));
        assertEquals("Male", text(inWindows(R.id.gender_tv).getRootView(), R.id.gender_tv));
        assertTrue(shadowOf((WebView) inWindows(R.id.history_webview)).getLastLoadDataWithBaseURL().data.contains("Pain in both hands"));

        CaseViewActivity noAge = openCase(openCases("101"), 1);
        // For the second case the icon must be INVISIBLE, not GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, noAge.findViewById(R.id.info_imageview).getVisibility());
    }

    @Test
    public void stripHoldsSeriesQuestionsTimeGapAndSummaryInOrder() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        RecyclerView.Adapter<?> strip = ((RecyclerView) caseView.findViewById(R.id.serie_without_intro_recyclerview)).getAdapter();
        // Position 5 here is the text serie, 8 the time gap and 9 the summary, the positions the
        // tile tests below tap.
        int[] types = new int[strip.getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = strip.getItemViewType(i);
        }
        // multi-slice serie, its two questions, single serie, question, text serie, two questions, time gap, summary
        assertEquals("[1, 2, 2, 2, 2, 2, 2, 2, 3, 2]", java.util.Arrays.toString(types));
    }

    @Test
    public void seekBarShowsAnotherSlice() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        // The upper pane starts on the first slice of serie 2001.
        SerieTouchImageView image = caseView.findViewById(R.id.upper_intro_serie_image_view);
        assertTrue(slice(image).endsWith("2001/slice1.png"));
        ((SeekBar) caseView.findViewById(R.id.upper_intro_seekbar)).setProgress(2);
        // Setting progress 2 must show the third slice, slice3.png, so progress counts slices from
        // zero.
        waitFor(() -> true);
        assertTrue(slice(image).endsWith("2001/slice3.png"));
    }

    @Test
    public void overlayButtonShowsAndHidesTheOverlayDrawing() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        View button = caseView.findViewById(R.id.show_overlay_layout);
        // A click on a disabled view does nothing, so the test waits until the button is enabled.
        waitFor(button::isEnabled);
        // No paths are drawn before the first click; each click then toggles the overlay on or
        // off.
        assertEquals(0, pathsDrawn(caseView.findViewById(R.id.upper_intro_serie_image_view)));
        button.performClick();
        assertTrue(pathsDrawn(caseView.findViewById(R.id.upper_intro_serie_image_view)) > 0);
        button.performClick();
        assertEquals(0, pathsDrawn(caseView.findViewById(R.id.upper_intro_serie_image_view)));
    }

    /** Forced overlays shown once the serie's required question is answered stay after the optional one. */
    @Test
    public void forcedOverlaysStayAfterTheRequiredQuestionIsAnswered() throws Exception {
        // The asset edits run before the case opens: serie 2001 gets a forced overlay, question
        // 5001 becomes optional and 5002 required.
        edit("workshops/101/1001/Case.xml", "forceoverlay=\"false\" oid=\"2001\"", "forceoverlay=\"true\" oid=\"2001\"");
        edit("workshops/101/WorkShop.xml", "q5001\" isrequired=\"true\"", "q5001\" isrequired=\"false\"");
        edit("workshops/101/WorkShop.xml", "q5002\" isrequired=\"false\"", "q5002\" isrequired=\"true\"");
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        View image = caseView.findViewById(R.id.upper_intro_serie_image_view);
        // Answering the single-choice question and confirming must make the forced overlay appear;
        // the wait below checks for drawn paths.
        Dialog single = QuestionsTest.ask(caseView, 2);
        QuestionsTest.choose(single, 1);
        QuestionsTest.ok(single);
        single.dismiss();
        waitFor(() -> pathsDrawn(image) > 0);
        // The yes/no question is answered afterwards. The overlay must survive this second answer.
        Dialog yesNo = QuestionsTest.ask(caseView, 1);
        yesNo.findViewById(R.id.answer_yes_tv).performClick();
        QuestionsTest.ok(yesNo);
        yesNo.dismiss();
        // Advancing the main looper a full second lets delayed main-thread work run, so an overlay
        // removed with a delay would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pathsDrawn(image) > 0);
        assertTrue(caseView.findViewById(R.id.show_overlay_layout).isEnabled());
    }

    static int pathsDrawn(View view) {
        // The canvas matches the view's size, which requires the view to be laid out;
        // Bitmap.createBitmap rejects a width or height of 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The legacy canvas shadow records each drawPath call, so the result is the number of
        // paths the view drew; 0 means no overlay.
        return ((ShadowLegacyCanvas) Shadow.extract(canvas)).getPathPaintHistoryCount();
    }

    @Test
    public void contrastSliderChangesTheImage() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        SerieTouchImageView image = caseView.findViewById(R.id.upper_intro_serie_image_view);
        // The settings icon opens the contrast controls in their own window, which inWindows finds
        // below.
        caseView.findViewById(R.id.setting_imageview).performClick();
        waitFor(() -> true);
        Bitmap before = ((BitmapDrawable) image.getDrawable()).getBitmap();
        ((SeekBar) inWindows(R.id.contrast_seekbar)).setProgress(150);
        // The bitmap is read again after the slider moves. The comparison is by identity, so the
        // slider must install a new bitmap rather than change the old one.
        Bitmap after = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertNotEquals(before, after);
        // The shadow's description records how the new bitmap was drawn, and it must show a
        // ColorMatrixColorFilter.
        assertTrue(shadowOf(after).getDescription().contains("ColorMatrixColorFilter"));
    }

    @Test
    public void thumbnailDroppedOnTheLowerPaneShowsThereInSplitMode() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        // Split mode has to be on before the lower pane can receive a drop.
        caseView.findViewById(R.id.split_imageview).performClick();
        RecyclerView strip = caseView.findViewById(R.id.serie_without_intro_recyclerview);
        waitFor(() -> strip.findViewHolderForAdapterPosition(3) != null);
        // Tile 3 is the single serie, 2002. A long press starts dragging it.
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.serie_item_layout).performLongClick();
        // 400 ms of main-looper time lets any work the long press posted with a delay run before
        // the drop.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // Robolectric delivers no real drag, so an ACTION_DROP event is built through DragEvent's
        // hidden constructor and fields and dispatched straight to the lower drop target.
        DragEvent drop = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        caseView.findViewById(R.id.dummyviewbottom).dispatchDragEvent(drop);
        waitFor(() -> true);
        assertEquals(View.VISIBLE, caseView.findViewById(R.id.bottom_without_intro).getVisibility());
        // The lower pane must show the dropped serie's first slice, while the upper pane keeps
        // 2001/slice1.png.
        assertTrue(slice(caseView.findViewById(R.id.bottom_intro_serie_image_view)).endsWith("2002/slice1.png"));
        assertTrue(slice(caseView.findViewById(R.id.upper_intro_serie_image_view)).endsWith("2001/slice1.png"));
        // the upper pane's seek bar still moves through its own serie
        ((SeekBar) caseView.findViewById(R.id.upper_intro_seekbar)).setProgress(2);
        waitFor(() -> true);
        // Progress 2 gives slice3 of 2001, as in the single-pane test, so the drop did not rebind
        // the upper seek bar to the new serie.
        assertTrue(slice(caseView.findViewById(R.id.upper_intro_serie_image_view)).endsWith("2001/slice3.png"));
    }

    @Test
    public void timeGapTileShowsItsText() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        tapTile(caseView, 8);
        // Tile 8, the time gap, shows its text in a separate window.
        assertEquals("Three months later: the erosions have grown.", text(inWindows(R.id.timegap_tv).getRootView(), R.id.timegap_tv));
    }

    @Test
    public void textSerieAndSummaryShowTitleAndDescription() throws Exception {
        CaseViewActivity caseView = openCase(openCases("101"), 0);
        // Tile 5 is the text serie. It reuses the upper pane's title view and description web
        // view.
        tapTile(caseView, 5);
        assertEquals("Clinical notes", text(caseView.getWindow().getDecorView(), R.id.upper_intro_title_without_intro_tv));
        WebView description = caseView.findViewById(R.id.upper_intro_description_without_intro_webview);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Morning stiffness"));

        // Tile 9, the summary, loads into the same title and web view, so the second check proves
        // the content was replaced.
        tapTile(caseView, 9);
        assertEquals("Summary of Hands in RA", text(caseView.getWindow().getDecorView(), R.id.upper_intro_title_without_intro_tv));
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Key points of Hands in RA"));
    }
}
