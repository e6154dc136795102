/*
 * Exercises the main activity under Robolectric against the test data server. It covers the
 * chapter, info, beta and bookmark tabs and their workshop lists, back navigation, recreation, the
 * drawer's intents, server errors, downloading and unzipping with their database records, update
 * detection and the background worker's notification. start opens the chapter tab and waits until
 * workshop 101 is recorded. holdUnzips and runUnzips replace Robolectric's AsyncTask executor, so
 * a test can act while unzip tasks are queued and then run them. downloads reads the records
 * straight from the repository, so any wait condition sees the current table.
 */
package com.selleria.ratutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.DownloadingDetailsRepository;
import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.projectUtils.PeriodicApiCalls_Worker;
import com.selleria.ratutor.ui.activities.CasesActivity;
import com.selleria.ratutor.ui.activities.MainActivity;
import com.selleria.ratutor.viewModel.BackgroundLoadData_ViewModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main screen: tabs, drawer, the workshop lists, downloads and the background check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    /**
     * Requires the row to be laid out; otherwise the holder is null and the call throws
     * NullPointerException. Callers therefore go through tab or a wait first.
     */
    static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.workshop_title_tv)).getText().toString();
    }

    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static RecyclerView tab(MainActivity activity, int menuId, int listId, int rows) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(menuId);
        // Waits until the list exists, has an adapter with exactly the expected number of rows and
        // the last row has a holder. After that, row and rowTitle work for every position below
        // that number.
        waitFor(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                    && list.findViewHolderForAdapterPosition(rows - 1) != null;
        });
        return activity.findViewById(listId);
    }

    /** Starts the app and lets the mandatory workshop finish downloading. */
    static MainActivity start() throws InterruptedException {
        // setup drives the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chapter tab lists three workshops.
        tab(activity, R.id.chapter_menu, R.id.products_recyclerview, 3);
        // Returns once workshop 101 has a download record.
        waitFor(() -> downloads().stream().anyMatch(d -> d.getOid() == 101));
        return activity;
    }

    /** Holds the app's unzip tasks until {@link #runUnzips} runs them. */
    static List<Runnable> holdUnzips() {
        List<Runnable> held = new ArrayList<>();
        // From here on, each AsyncTask the app starts is added to the list instead of running,
        // until runUnzips.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    static void runUnzips(List<Runnable> held) {
        // The executor is switched back to running tasks in place before the held ones run, so
        // tasks they start in turn run at once instead of being held too.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        held.forEach(Runnable::run);
    }

    static void download(RecyclerView list, int position) {
        // Clicking a row opens a dialog, and its now_tv starts the download.
        row(list, position, R.id.root_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.now_tv).performClick();
    }

    static File files() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    static List<DownloadingDetail> downloads() {
        // The records are read synchronously instead of through LiveData, so a call inside a
        // waitFor condition sees the table as it is now.
        return new DownloadingDetailsRepository((Application) RuntimeEnvironment.getApplication()).getAllDownloadingDetailsSimple();
    }

    @Test
    public void startShowsTheChapterWorkshops() throws Exception {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.products_recyclerview);
        assertEquals("Hand Radiographs", rowTitle(list, 0));
        assertEquals("Feet and Ankles", rowTitle(list, 1));
        // Row 1 is dimmed, and row 2 shows the icon for a missing archive.
        assertEquals(View.VISIBLE, row(list, 1, R.id.dim_view).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2, R.id.zim_missing_imageview).getVisibility());
        // the dimmed row without an archive, recycled for the downloaded mandatory one
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(2);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(recycled, 0);
        // Binding position 0, the downloaded workshop, into row 2's holder must reset both markers
        // to GONE, otherwise a recycled holder would keep the previous row's state.
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.dim_view).getVisibility());
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.zim_missing_imageview).getVisibility());
        // the background check is scheduled for Chapter, Info and Beta, each on its own
        List<WorkInfo> schedules = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(PeriodicApiCalls_Worker.class.getName()).get();
        // Three schedules must be enqueued under the worker's class-name tag.
        assertEquals(3, schedules.stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).count());
        // the list load and the mandatory download each refreshed the list: one observer is left
        Fragment chapter = activity.getSupportFragmentManager().findFragmentByTag("chapter");
        // mObservers is LiveData's private observer map. More than one entry would mean the
        // refreshes of the list left their observers registered.
        Object observers = ReflectionHelpers.getField(new ViewModelProvider(chapter).get(BackgroundLoadData_ViewModel.class).getChapterLiveData(), "mObservers");
        assertEquals(1, (int) ReflectionHelpers.callInstanceMethod(observers, "size"));
    }

    @Test
    public void backReturnsToThePreviousTabThenLeaves() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(activity, R.id.info_menu, R.id.info_recyclerview, 1);
        // Back from the info tab returns to the chapter fragment and selects its menu item.
        activity.onBackPressed();
        waitFor(() -> "chapter".equals(activity.getSupportFragmentManager().findFragmentById(R.id.container).getTag()));
        assertEquals(R.id.chapter_menu, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
        // A second back on the first tab finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsAreRestoredWhenTheScreenIsRecreated() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tab(screen.get(), R.id.info_menu, R.id.info_recyclerview, 1);
        // After recreation, the chapter tab must load its list again and show the first workshop.
        screen.recreate();
        assertEquals("Hand Radiographs", rowTitle(tab(screen.get(), R.id.chapter_menu, R.id.products_recyclerview, 3), 0));
    }

    @Test
    public void betaTabShowsOnlyWhileTheServerEnablesCases() throws Exception {
        MainActivity activity = start();
        assertTrue(((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getMenu().findItem(R.id.beta_menu).isVisible());
        // Writing status.json under data with EnableCases false means the next start must hide the
        // beta tab.
        Files.write(new File(data, "status.json").toPath(), "{\"EnableCases\": false}".getBytes());
        MainActivity later = start();
        assertFalse(((BottomNavigationView) later.findViewById(R.id.bottomNavigationView)).getMenu().findItem(R.id.beta_menu).isVisible());
    }

    @Test
    public void drawerItemsSendTheirIntents() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.nav_image).performClick();
        // Opening the drawer switches nav_image to the close drawable.
        assertEquals(R.drawable.close, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.nav_image)).getDrawable()).getCreatedFromResId());
        NavigationView drawer = activity.findViewById(R.id.navigation);

        // Feedback sends a chooser wrapping a mail intent of type message/rfc822.
        drawer.getMenu().performIdentifierAction(R.id.nav_send_feedback, 0);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // no market app here, only a browser: the web page opens
        android.content.ComponentName browser = new android.content.ComponentName("org.example.browser", "org.example.browser.Browser");
        // Only a browser is registered for https views, and checkActivities makes starting an
        // intent that nothing handles throw. The store page must then open as a web link.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer.getMenu().performIdentifierAction(R.id.nav_rate_this_app, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.selleria.ratutor", shadowOf(activity).getNextStartedActivity().getDataString());
        // Turned off again so the next intents need no registered handler.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(false);

        // The recommend item sends a chooser whose inner intent's text carries the store link.
        drawer.getMenu().performIdentifierAction(R.id.nav_recomment_app, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.selleria.ratutor"));

        // The video button opens a YouTube link with ACTION_VIEW.
        activity.findViewById(R.id.youtube_btn).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://www.youtube.com/"));
    }

    @Test
    public void bookmarkTabShowsItsPage() throws Exception {
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bookmark_menu);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("bookmark") != null
                && activity.getSupportFragmentManager().findFragmentByTag("bookmark").isResumed());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("bookmark").getView().isShown());
    }

    @Test
    public void eachTabListsItsOwnWorkshops() throws Exception {
        MainActivity activity = start();
        assertEquals("Beta: Knee", rowTitle(tab(activity, R.id.beta_menu, R.id.beta_recyclerview, 1), 0));
        assertEquals("How to use this app", rowTitle(tab(activity, R.id.info_menu, R.id.info_recyclerview, 1), 0));
    }

    @Test
    public void serverErrorShowsAsAToast() throws Exception {
        // With the server stopped before the activity starts, the first list load fails and must
        // show a non-empty toast.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());

        // After the reset, the info tab's own load must fail with a toast of its own.
        ShadowToast.reset();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.info_menu);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    /** The first try fails (archive gone from the server), the retry then downloads it whole. */
    @Test
    public void downloadShowsProgressUnzipsIsRecordedAndOpensTheCases() throws Exception {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.products_recyclerview);
        // let the list reload that the mandatory download started finish before the archive goes
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Moving 102's archive away on the server makes the first download end with the time_out
        // toast and no record; it is moved back before the retry.
        File archive = new File(data, "workshops/102");
        File away = new File(data, "102.away");
        assertTrue(archive.renameTo(away));
        row(list, 1, R.id.root_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.now_tv).performClick();
        waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.time_out)));
        assertFalse(downloads().stream().anyMatch(d -> d.getOid() == 102));
        assertTrue(away.renameTo(archive));

        row(list, 1, R.id.root_layout).performClick();
        // Before downloading, the dialog states the archive size in KB.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.details_Tv)).getText().toString().contains("KB"));
        ShadowDialog.getLatestDialog().findViewById(R.id.now_tv).performClick();
        // The progress layout shows right after the download starts.
        assertEquals(View.VISIBLE, row(list, 1, R.id.progress_layout).getVisibility());
        // The unzip is done when files/102/WorkShop.xml exists and the progress layout is hidden
        // again.
        waitFor(() -> new File(files(), "102/WorkShop.xml").exists() && row(list, 1, R.id.progress_layout).getVisibility() == View.GONE);
        waitFor(() -> downloads().stream().anyMatch(d -> d.getOid() == 102));

        row(list, 1, R.id.root_layout).performClick();
        // A downloaded row opens CasesActivity instead of the download dialog, with the workshop
        // passed as JSON.
        Intent cases = shadowOf(activity).getNextStartedActivity();
        assertEquals(CasesActivity.class.getName(), cases.getComponent().getClassName());
        assertTrue(cases.getStringExtra("workshopJson").contains("Feet and Ankles"));
        // Building the activity from that intent must list the workshop's one case.
        CasesActivity opened = Robolectric.buildActivity(CasesActivity.class, cases).setup().get();
        RecyclerView caseList = opened.findViewById(R.id.cases_recyclerview);
        waitFor(() -> caseList.getAdapter().getItemCount() == 1);
    }

    /** The list reload after an unzip fails (server gone): the app keeps running and the list stays. */
    @Test
    public void failedReloadAfterADownloadKeepsTheList() throws Exception {
        RecyclerView list = start().findViewById(R.id.products_recyclerview);
        // The unzip is held so that the server can be stopped after the download but before the
        // reload that follows the unzip.
        List<Runnable> unzips = holdUnzips();
        download(list, 1);
        waitFor(() -> !unzips.isEmpty());
        server.stop();
        runUnzips(unzips);
        waitFor(() -> {
            List<String> logs = ShadowLog.getLogs().stream().map(log -> log.msg).collect(Collectors.toList());
            // Finds the last reload log line and requires an onFailure line after it, which proves
            // the reload ran and failed.
            int reload = logs.lastIndexOf("onDownloadOrOpenClick fetch: onUnZipComplete: fetch: last item");
            return reload >= 0 && logs.subList(reload, logs.size()).stream().anyMatch(msg -> msg.startsWith("onFailure: error:"));
        });
        // The record for 102 and all three rows must survive the failed reload.
        assertTrue(downloads().stream().anyMatch(d -> d.getOid() == 102));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Feet and Ankles", rowTitle(list, 1));
    }

    /** A download started while another one unzips runs too, and each is recorded as its own. */
    @Test
    public void downloadStartedWhileAnotherUnzipsIsRecordedToo() throws Exception {
        // With 101 no longer mandatory, start downloads nothing itself, so the two records counted
        // below come only from the two clicks.
        edit("workshops/101.properties", "mandatory=true", "mandatory=false");
        List<Runnable> unzips = holdUnzips();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = tab(activity, R.id.chapter_menu, R.id.products_recyclerview, 3);
        download(list, 0);
        waitFor(() -> !unzips.isEmpty());
        // The second download starts while the first unzip is still held; both tasks then run in
        // order.
        download(list, 1);
        runUnzips(unzips);
        waitFor(() -> downloads().size() == 2);
        // Each archive unpacks into its own folder: case 1001 under 101 and case 1101 under 102.
        assertTrue(new File(files(), "101/1001/Case.xml").exists());
        assertTrue(new File(files(), "102/1101/Case.xml").exists());
    }

    /** An archive that cannot be unzipped is not recorded, and the row offers the download again. */
    @Test
    public void failedUnzipIsNotRecorded() throws Exception {
        RecyclerView list = tab(start(), R.id.info_menu, R.id.info_recyclerview, 1);
        List<Runnable> unzips = holdUnzips();
        download(list, 0);
        waitFor(() -> !unzips.isEmpty());
        // Overwriting the downloaded 301.zip with bytes that are not a zip, before the held unzip
        // runs, makes the unzip fail.
        Files.write(new File(files(), "301.zip").toPath(), "not a zip".getBytes());
        runUnzips(unzips);
        // The progress layout hides even though the unzip failed.
        waitFor(() -> row(list, 0, R.id.progress_layout).getVisibility() == View.GONE);
        assertFalse(downloads().stream().anyMatch(d -> d.getOid() == 301));
        row(list, 0, R.id.root_layout).performClick();
        // A visible now_tv means the row offers the download again.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.now_tv).isShown());
    }

    /** Two mandatory workshops download together, each into its own folder. */
    @Test
    public void mandatoryWorkshopsDownloadByThemselves() throws Exception {
        // Makes workshop 102 mandatory as well, so start fetches both archives without any click.
        Files.write(new File(data, "workshops/102.properties").toPath(), "urlFilter=kapitel\nmandatory=true\npos=2\nname=Feet and Ankles\n".getBytes());
        start();
        // both are recorded and unzipped, whichever finishes first
        waitFor(() -> downloads().stream().filter(d -> d.getOid() == 101 || d.getOid() == 102).count() == 2
                && new File(files(), "101/1001/Case.xml").exists() && new File(files(), "102/1101/Case.xml").exists());
        // Case 1001 belongs only to 101; finding it under 102 would mean the two parallel unzips
        // mixed their targets.
        assertFalse(new File(files(), "102/1001").exists());
    }

    @Test
    public void changedArchiveDateShowsTheUpdateIconAndDownloadsAgain() throws Exception {
        // Workshop 101 is already unpacked and recorded with archive date 1. The server's archive
        // carries another date, so the row must show the update icon.
        unzipWorkshop("101");
        new BerlinViewModel((Application) RuntimeEnvironment.getApplication()).updateDownloadingDetails(new DownloadingDetail(101, "101", 1L));
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.products_recyclerview);
        waitFor(() -> row(list, 0, R.id.update_imageview).getVisibility() == View.VISIBLE);

        row(list, 0, R.id.update_imageview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.now_tv).performClick();
        // A redownload replaces the record's date, so it differs from 1, and the icon then hides.
        waitFor(() -> downloads().stream().anyMatch(d -> d.getOid() == 101 && d.getArchieve_date() != 1L));
        waitFor(() -> row(list, 0, R.id.update_imageview).getVisibility() == View.GONE);
    }

    @Test
    public void workerPostsTheUpdateNotificationWhenAnArchiveDateChanged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The worker compares the stored date, here 1, with the server's, so a record must exist
        // before it runs once.
        new BerlinViewModel((Application) context).updateDownloadingDetails(new DownloadingDetail(101, "101", 1L));
        waitFor(() -> !downloads().isEmpty());
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(PeriodicApiCalls_Worker.class));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // The notification is looked up under id 1 and must carry the updates_are_available text.
        assertEquals(context.getString(R.string.updates_are_available),
                shadowOf(shadowOf(notifications).getNotification(1)).getContentText().toString());
    }
}
