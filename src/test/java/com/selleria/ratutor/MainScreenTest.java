package com.selleria.ratutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen: tabs, drawer and the workshop lists from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.workshop_title_tv)).getText().toString();
    }

    @Test
    public void startShowsTheChapterWorkshops() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.products_recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Hand Radiographs", rowTitle(list, 0));
        assertEquals("Feet and Ankles", rowTitle(list, 1));
        assertTrue(activity.findViewById(R.id.bottomNavigationView).isShown());
    }
}
