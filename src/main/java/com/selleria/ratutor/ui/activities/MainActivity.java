/*
 * Runs the app's main screen: a bottom bar switches four tab fragments in one container, and a
 * drawer at the end edge offers feedback, rating, sharing and social links. onCreate binds the
 * layout and builds the fragments and listeners. It then starts three periodic fetch jobs through
 * the ViewModel and observes the device status LiveData, which shows or hides the beta tab. Every
 * tab change goes through loadFragment. A back stack listener keeps the checked bottom item in
 * step with the fragment that Back restores. The navImage icon is swapped on each drawer toggle so
 * that it mirrors the drawer's open state.
 */
package com.selleria.ratutor.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selleria.ratutor.R;
import com.selleria.ratutor.databinding.ActivityMainBinding;
import com.selleria.ratutor.models.statusModel.StatusModel;
import com.selleria.ratutor.projectUtils.Utils;
import com.selleria.ratutor.ui.fragment.BetaFragment;
import com.selleria.ratutor.ui.fragment.BookmarkFragment;
import com.selleria.ratutor.ui.fragment.ChapterFragment;
import com.selleria.ratutor.ui.fragment.InfoFragment;
import com.selleria.ratutor.viewModel.BackgroundLoadData_ViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends BaseActivity {


    /**
     * Each tab fragment is created once in initalizes, and that same instance is put back into the
     * container every time its tab is selected.
     */
    private ChapterFragment mChapterFragment;
    private BetaFragment mBetaFragment;
    private BookmarkFragment mBookMarkFragment;
    /**
     * Alias of the binding's bottom navigation view, assigned in initalizes before the listeners
     * that use it are attached.
     */
    BottomNavigationView bottomNavigationView;
    private InfoFragment mInfoFragment;
    private ActivityMainBinding mBinding;
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initalizes runs, because every view it touches is read
        // from mBinding.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_main);


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Builds the fragments and listeners and selects the first tab; the beta item may be
        // hidden later, once the status answer arrives.
        initalizes();

        // Scoped to this activity, so the ViewModel survives rotation and its work observers are
        // removed only in its onCleared.
        BackgroundLoadData_ViewModel myViewModel = new ViewModelProvider(this).get(BackgroundLoadData_ViewModel.class);
        // Each call enqueues a uniquely named periodic job with the REPLACE policy, so recreating
        // the activity restarts that job's schedule instead of adding a second one; the string
        // goes to the server as the url filter.
        myViewModel.startPostWorker(this, "kapitel");
        myViewModel.startinfoPostWorker(this, "info");
        myViewModel.startBetaPostWorker(this,"beta");

        // Sends one status request; the answer arrives through the LiveData observed below, and a
        // network failure still delivers an empty StatusModel.
        myViewModel.loadDeviceStatus("getStatus");
        myViewModel.getMyDeviceStatusLiveData().observe(this, new Observer<StatusModel>() {
            @Override
            public void onChanged(StatusModel statusModel) {

                // A successful response without a body yields null, which leaves the beta item's
                // visibility as it was.
                if(statusModel!= null)
                {
                    Log.d("statusCheck", "Activity Level:" + statusModel.getEnableCases());
                // Boolean.TRUE.equals treats a null flag as false, so the beta tab is shown only
                // for an explicit true.
                if(Boolean.TRUE.equals(statusModel.getEnableCases()))
                {
                    mBinding.bottomNavigationView.getMenu().findItem(R.id.beta_menu).setVisible(true);
                }
                else
                {
                    mBinding.bottomNavigationView.getMenu().findItem(R.id.beta_menu).setVisible(false);

                }

                }
            }
        });

        setNavigationDrawer();


    }

    /**
     * Each handled drawer item first toggles the drawer and icon, then launches an outside
     * activity through an intent.
     */
    private void setNavigationDrawer() {
        mBinding.navigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                int id = item.getItemId();

                if (id == R.id.nav_send_feedback) {


                    // A closed drawer opens and the icon becomes the close glyph; an open one
                    // closes and the navigation glyph returns. The same toggle repeats in every
                    // drawer handler and in OpenWebsite.
                    if (!mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mBinding.drawerLayout.openDrawer(GravityCompat.END);
                        mBinding.navImage.setImageResource(R.drawable.close);
                    } else {
                        mBinding.drawerLayout.closeDrawer(GravityCompat.END);
                        mBinding.navImage.setImageResource(R.drawable.ic_baseline_navigation);

                    }


                    Intent intent = new Intent(Intent.ACTION_SEND);
                    String[] recipients = { "support@mail.example"};
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    // The message/rfc822 type, shown through a chooser, offers only apps that
                    // declare they handle mail messages.
                    intent.setType("message/rfc822");
                    startActivity(Intent.createChooser(intent, getString(R.string.choose_an_email)));

                } else if (id == R.id.nav_rate_this_app) {

                    if (!mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mBinding.drawerLayout.openDrawer(GravityCompat.END);
                        mBinding.navImage.setImageResource(R.drawable.close);
                    } else {
                        mBinding.drawerLayout.closeDrawer(GravityCompat.END);
                        mBinding.navImage.setImageResource(R.drawable.ic_baseline_navigation);

                    }

                    // Fall back to the web store page when no market app is installed
                    try {
                        // getPackageName makes the store link follow this app's own package id.
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(rateIntent);
                    } catch (ActivityNotFoundException e) {
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(rateIntent);
                    }
                } else if (id == R.id.nav_recomment_app) {

                    if (!mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mBinding.drawerLayout.openDrawer(GravityCompat.END);
                        mBinding.navImage.setImageResource(R.drawable.close);
                    } else {
                        mBinding.drawerLayout.closeDrawer(GravityCompat.END);
                        mBinding.navImage.setImageResource(R.drawable.ic_baseline_navigation);

                    }
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        // The shared text is the string resource followed by the store page link
                        // and two line breaks.
                        String shareMessage = getString(R.string.share_app_text) + "https://play.google.com/store/apps/details?id=com.selleria.ratutor" +"\n\n";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } catch(Exception e) {
                    }
                }

                // Returning true for every id, unhandled ones included, lets the navigation view
                // mark the tapped item as selected.
                return true;
            }
        });
    }

    /**
     * Must run before setSelectedItemId in initalizes, so that the first programmatic selection
     * reaches loadFragment.
     */
    private void setListeners() {
        bottomNavigationView.setOnItemSelectedListener(item -> {

                    int itemId = item.getItemId();
                    // Each tag passed here must match an entry of the tags array in initalizes, or
                    // Back will not re-check this tab.
                    if (itemId == R.id.chapter_menu) {
                        loadFragment(mChapterFragment, "chapter");
                    } else if (itemId == R.id.beta_menu) {
                        loadFragment(mBetaFragment,"beta");
                    } else if (itemId == R.id.bookmark_menu) {
                        loadFragment(mBookMarkFragment, "bookmark");
                    } else if (itemId == R.id.info_menu) {
                        loadFragment(mInfoFragment,"info");
                    }
            // Returning true lets the bottom bar check the tapped item.
            return true;
                }
        );
        mBinding.navImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: btn:" + mBinding.drawerLayout.isOpen());

                if (!mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mBinding.drawerLayout.openDrawer(GravityCompat.END);
                    mBinding.navImage.setImageResource(R.drawable.close);
                } else {
                    mBinding.drawerLayout.closeDrawer(GravityCompat.END);
                    mBinding.navImage.setImageResource(R.drawable.ic_baseline_navigation);

                }
            }
        });

        // Each social button toggles the drawer and opens its profile page through OpenWebsite.
        mBinding.faceboookBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                OpenWebsite("https://www.facebook.com/sample.page/");
            }
        });
        mBinding.instaBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                OpenWebsite("https://www.instagram.com/sample.page/");
            }
        });
        mBinding.linkdenBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                OpenWebsite("https://www.linkedin.com/showcase/sample-page/");
            }
        });

        mBinding.twitterBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                OpenWebsite("https://twitter.com/SamplePage");
            }
        });
        mBinding.tiktokBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                OpenWebsite("https://www.tiktok.com/@samplepage");
            }
        });
        mBinding.youtubeBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                OpenWebsite("https://www.youtube.com/channel/SAMPLE_CHANNEL_ID");
            }
        });

    }
    /**
     * Toggles the drawer and icon the same way the menu handlers do, then hands the link to
     * Utils.openWebSite.
     */
    private void OpenWebsite(String link) {
        if (!mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            mBinding.drawerLayout.openDrawer(GravityCompat.END);
            mBinding.navImage.setImageResource(R.drawable.close);
        } else {
            mBinding.drawerLayout.closeDrawer(GravityCompat.END);
            mBinding.navImage.setImageResource(R.drawable.ic_baseline_navigation);

        }
        Utils.openWebSite(this, link);
    }

    /**
     * Replaces the container content and pushes the change on the back stack, so Back returns to
     * the previous tab. The first tab shown is not pushed, so Back from it leaves. A null fragment
     * is ignored.
     */
    public void loadFragment(Fragment fragment,String string) {
        if (fragment != null) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                     .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(R.id.container, fragment,string);
            // Checked before commit, so the container is empty only on the very first load. For
            // example, with chapter shown, tapping bookmark and then info pushes two entries. Back
            // twice returns to bookmark and then to chapter, and a third Back leaves the activity.
            if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
                transaction.addToBackStack(null);
            }
            // commit only schedules the transaction, so the container keeps reporting the old
            // fragment until the transaction runs.
            transaction.commit();

        }
    }

    /**
     * Creates the fragments with this activity, wires the listeners, installs the back stack sync
     * and selects the chapter tab, in that order.
     */
    private void initalizes() {
        mChapterFragment = new ChapterFragment(this);
        mBetaFragment = new BetaFragment(this);
        mBookMarkFragment = new BookmarkFragment(this);
        mInfoFragment = new InfoFragment(this);

        bottomNavigationView = mBinding.bottomNavigationView;

        setListeners();

        // Back shows the previous tab's fragment, whose item is then checked to match.
        String[] tags = {"chapter", "beta", "bookmark", "info"};
        // items[i] is the menu id for tags[i], so the two arrays must keep the same length and
        // order.
        int[] items = {R.id.chapter_menu, R.id.beta_menu, R.id.bookmark_menu, R.id.info_menu};
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // After a pop, the container holds the restored fragment and its tag picks the item to
            // check; a null or untagged fragment checks nothing.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
            for (int i = 0; i < tags.length; i++) {
                if (shown != null && tags[i].equals(shown.getTag())) {
                    bottomNavigationView.getMenu().findItem(items[i]).setChecked(true);
                }
            }
        });

        // Fires the item listener, which loads the chapter fragment into the still empty container
        // without a back stack entry.
        mBinding.bottomNavigationView.setSelectedItemId(R.id.chapter_menu);
    }
}
