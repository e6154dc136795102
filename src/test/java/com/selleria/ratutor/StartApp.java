/*
 * Launches the app against a local stub server and prints a text summary of the main screen; it
 * asserts nothing. The server is started and its base URL set as the ratutor.server system
 * property before MainActivity is built. The test then runs the main looper until the workshop
 * list binds its first row. It prints the visible tab titles, with the checked one in brackets,
 * and each row's title with its status flags.
 */
package com.selleria.ratutor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selleria.ratutor.ui.activities.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start: the host's part only. Starts the stub server, points the app at it, launches the app
 * through MyApp and MainActivity in Robolectric and prints what the main screen shows.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port comes from the stub.port system property, 8080 if unset.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 8080), new File("stubs/data"));
        System.setProperty("ratutor.server", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.products_recyclerview);
        // Polls up to 300 times, about 3 s of real and looper time, until the adapter exists and
        // row 0 is bound. If that never happens the loop just ends and the summary shows what is
        // there.
        for (int i = 0; i < 300 && (rows.getAdapter() == null || rows.findViewHolderForAdapterPosition(0) == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        StringBuilder screen = new StringBuilder("Tabs:");
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.getItem(i).isVisible()) {
                screen.append(tabs.getItem(i).isChecked() ? " [" + tabs.getItem(i).getTitle() + "]" : " " + tabs.getItem(i).getTitle());
            }
        }
        screen.append("\nChapter workshops from ").append(server.baseUrl()).append(':');
        // Each status flag is appended only when its view is visible, so a row can show several
        // flags or none.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            screen.append("\n  ").append(((TextView) row.findViewById(R.id.workshop_title_tv)).getText())
                    .append(row.findViewById(R.id.progress_layout).getVisibility() == View.VISIBLE ? "  (downloading)" : "")
                    .append(row.findViewById(R.id.dim_view).getVisibility() == View.VISIBLE ? "  (not downloaded)" : "")
                    .append(row.findViewById(R.id.zim_missing_imageview).getVisibility() == View.VISIBLE ? "  (no archive)" : "")
                    .append(row.findViewById(R.id.update_imageview).getVisibility() == View.VISIBLE ? "  (update available)" : "");
        }
        System.out.println(screen);
        // Stops the server once the summary is printed.
        server.stop();
    }
}
