/*
 * Shows the chapter list of workshops and lets the user open, download or update each one.
 * onCreateView sets up the view models and requests the list; a successful response fills the
 * RecyclerView and starts fetchData, which matches the background worker's chapter data against
 * the stored downloads table to set each workshop's update flag. Row clicks come back through the
 * WorkshopClickListener methods, which either open an extracted workshop by parsing its
 * WorkShop.xml or queue a download. Each queued download runs through PRDownloader, then
 * UnzipAsync, then onUnZipComplete, which records it in the database; once the whole queue has
 * settled, fetchData runs again. The download callbacks find their queue entry by index and write
 * status and progress into mChapterData by adapter position, so both lists must keep their order
 * while downloads run.
 */
package com.selleria.ratutor.ui.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.ItemsAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.databinding.FragmentChapterBinding;
import com.selleria.ratutor.databinding.ItemsItemViewBinding;
import com.selleria.ratutor.databinding.UpdateAvailableDialogBinding;
import com.selleria.ratutor.interfaces.WorkshopClickListener;
import com.selleria.ratutor.models.apiResponseModels.ApiData;
import com.selleria.ratutor.models.apiResponseModels.MainWorkshop;
import com.selleria.ratutor.models.apiResponseModels.SubWorkshopData;
import com.selleria.ratutor.models.apiResponseModels.WebApp;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import com.selleria.ratutor.projectUtils.Constants;
import com.selleria.ratutor.projectUtils.DownloadingFile;
import com.selleria.ratutor.projectUtils.MyApp;
import com.selleria.ratutor.projectUtils.Utils;
import com.selleria.ratutor.ui.activities.CasesActivity;
import com.selleria.ratutor.viewModel.BackgroundLoadData_ViewModel;
import com.selleria.ratutor.viewModel.NetworkViewModel;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Implements WorkshopClickListener so that ItemsAdapter, which is built with this fragment as its
 * listener, can send row taps back to onWorkshopClick and onAutoWorkshopClick.
 */
public class ChapterFragment extends Fragment implements WorkshopClickListener {
    private static final String TAG = "ChapterFragment";
    /**
     * View binding inflated in onCreateView; productsRecyclerview is the only view of it used
     * here.
     */
    private FragmentChapterBinding mBinding;
    private Context mContext;
    /**
     * Replaced first in InitializeRecyclerView and then again for each matching stored row in
     * fetchData; onUnZipComplete calls notifyItemChanged on whichever instance is current.
     */
    private ItemsAdapter mAdapter;
    /**
     * Download queue. Entries are only appended, and each PRDownloader and UnzipAsync callback
     * reads its entry by the index it had when it started. The list is cleared only in
     * onUnZipComplete, once every entry is unzipped or has failed.
     */
    private ArrayList<DownloadingFile> downloadingFileArrayList;
    /**
     * Holds the API response first, then each background worker emission. Download callbacks write
     * status and progress into its workshops at the entry's adapter position, so the adapter must
     * be showing the same workshop order.
     */
    private ApiData mChapterData;
    /**
     * Shown while the API request runs and dismissed on its first response, whether the request
     * succeeded or failed.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Fragment-scoped, so the worker's chapter LiveData outlives a recreated view; fetchData
     * observes it with the fragment as the lifecycle owner.
     */
    private BackgroundLoadData_ViewModel backgroundLoadDataViewModel;
    /**
     * Rebuilt from scratch on each emission of the downloads table inside fetchData.
     */
    private List<DownloadingDetail> downloadingDetailList;
    /**
     * Kept in a field so that the next chapter emission can remove its observer before it adds a
     * new one.
     */
    private LiveData<List<DownloadingDetail>> downloadingDetailsLiveData;
    private BerlinViewModel mBerlinViewModel;
    /**
     * Taken from the activity's ViewModelProvider, so this instance is shared with anything else
     * that asks the same activity for a NetworkViewModel.
     */
    private NetworkViewModel networkViewModel;

    /**
     * The given context, or the one the fragment is attached to, is used for resources, the
     * files directory, dialogs and toasts.
     */
    public ChapterFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Used when the framework recreates the fragment itself; mContext is then set only in
     * onAttach.
     */
    public ChapterFragment() {
    }

    /** The framework restores the fragment after a configuration change without a context. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentChapterBinding.inflate(inflater, container, false);
        // Created before loadDataFromApi, because that method shows it straight away.
        kProgressHUD = Utils.getProgressDialog(mContext, getResources().getString(R.string.please_wait));
        // Must run before loadDataFromApi, which uses networkViewModel, and before fetchData,
        // which uses both other view models.
        initializeData();
        loadDataFromApi();
        return mBinding.getRoot();

    }

    /**
     * Starts the "kapitel" background worker. Each chapter emission is matched by oid against the
     * stored DownloadingDetail rows, and every workshop's update flag is set from that. Only the
     * first web app is read, so getWebApps() must not be empty. With no stored rows, no flag is
     * set and the adapter is left as it is. A failed reload emits nothing, so the list stays.
     */
    public void fetchData() {
        // The "kapitel" argument matches the last argument of the request in loadDataFromApi, so
        // the worker loads the same kind of list.
        backgroundLoadDataViewModel.startPostWorker(mContext, "kapitel");

        // The observer of an earlier call is removed first, so one observer on the chapter
        // LiveData is left, owned by the fragment rather than its view. fetchData runs after every
        // successful API response and after the last queued unzip.
        backgroundLoadDataViewModel.getChapterLiveData().removeObservers(this);
        // Observing with the fragment rather than its view keeps this observer across view
        // recreation; the removeObservers call above stops observers from stacking up when
        // fetchData is called repeatedly.
        backgroundLoadDataViewModel.getChapterLiveData().observe(this, new Observer<ApiData>() {
            @Override
            public void onChanged(ApiData mainData) {
                // The worker's data replaces the API response as the object that the download
                // callbacks write into.
                mChapterData = mainData;
                Log.i(TAG, "onChanged: downloaded list fetch Data " + mChapterData.getWebApps().get(0).getWorkshops().size());

                // Nested inside the chapter observer. Flags are recomputed whenever the downloads
                // table changes, as well as on each chapter emission.
                // The table observer of an earlier emission is removed, so only this one, with
                // this mainData, is left.
                if (downloadingDetailsLiveData != null) {
                    downloadingDetailsLiveData.removeObservers(getViewLifecycleOwner());
                }
                downloadingDetailsLiveData = mBerlinViewModel.getAllDownloadingDetails();
                // Tied to the view lifecycle, so this observer stops when the view is destroyed
                // even though the outer observer stays active.
                downloadingDetailsLiveData.observe(getViewLifecycleOwner(), new Observer<List<DownloadingDetail>>() {
                    @Override
                    public void onChanged(List<DownloadingDetail> downloadingDetails) {
                        downloadingDetailList = new ArrayList<>();
                        if (downloadingDetails.size() > 0) {
                            downloadingDetailList.addAll(downloadingDetails);
                            // Outer loop over stored rows and inner loop over API workshops. A
                            // match on oid then flags every workshop that shares the row's
                            // workshop_oid_fk. For example, a row {oid 5, fk "A"} matches the
                            // workshop with oid "5", and both that workshop and another with oid
                            // "7" and fk "A" get the same flag.
                            for (int i = 0; i < downloadingDetails.size(); i++) {
                                Log.i(TAG, "onChanged: downloaded list archieve date:" + downloadingDetails.get(i).getArchieve_date() + "-->workshop.oid:" + downloadingDetails.get(i).getOid() + "\n" + "totalWorkshps:" + mainData.getWebApps().get(0).getWorkshops().size());
                                for (int j = 0; j < mainData.getWebApps().get(0).getWorkshops().size(); j++) {
                                    Log.i(TAG, "onChanged: downloaded list new api call archieve date:" + mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getArchiveDate() + "-->workshop.oid:" + mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getOid() + "\n" + "totalWorkshps:" + mainData.getWebApps().get(0).getWorkshops().size());
                                    // The API oid is a string, so it is parsed to long before it
                                    // is compared with the stored numeric oid; a non-numeric oid
                                    // makes parseLong throw here.
                                    if (downloadingDetails.get(i).getOid() == Long.parseLong(mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getOid())) {

                                        // same workshop in the local DB: an update is available when the archive date differs
                                        Log.i(TAG, "onChanged: downloaded list oid same:" + downloadingDetails.get(i).getOid() + "\n" + "downloaded archieve_date:" + downloadingDetails.get(i).getArchieve_date() + "\napi archieve_date:" +
                                                mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getArchiveDate());
                                        // Equal dates clear the update flag on every workshop with
                                        // the row's workshop_oid_fk; the else branch sets the flag
                                        // on the same workshops.
                                        if (downloadingDetails.get(i).getArchieve_date() == mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getArchiveDate()) {
                                            for (int k = 0; k < mainData.getWebApps().get(0).getWorkshops().size(); k++) {
                                                if (downloadingDetails.get(i).getWorkshop_oid_fk().equals(mainData.getWebApps().get(0).getWorkshops().get(k).getWorkshopOidFk())) {
                                                    mainData.getWebApps().get(0).getWorkshops().get(k).getWorkshop().setUpdate(false);
                                                }
                                            }


                                        } else {

                                            // Goes over the whole workshop list again, because
                                            // rows of one workshop group share a workshop_oid_fk
                                            // and all of them show the update together.
                                            for (int k = 0; k < mainData.getWebApps().get(0).getWorkshops().size(); k++) {
                                                Log.i(TAG, "onChanged: downloaded list else compare oid_fk: db_oid_fk:" + downloadingDetails.get(i).getWorkshop_oid_fk() + "\napi_oid_fk:" + mainData.getWebApps().get(0).getWorkshops().get(k).getWorkshopOidFk());
                                                if (downloadingDetails.get(i).getWorkshop_oid_fk().equals(mainData.getWebApps().get(0).getWorkshops().get(k).getWorkshopOidFk())) {
                                                    mainData.getWebApps().get(0).getWorkshops().get(k).getWorkshop().setUpdate(true);
                                                }

                                            }
                                        }

                                        // A new adapter is built after each match. mainData is
                                        // changed in place, so the adapter built last shows every
                                        // flag set so far, and the list then shows the worker's
                                        // data instead of the API response.
                                        mAdapter = new ItemsAdapter(mContext, mainData, ChapterFragment.this);
                                        mBinding.productsRecyclerview.setAdapter(mAdapter);

                                    }

                                }

                            }


                        }


                    }
                });

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initializeData() {
        // A fresh queue is created each time the view is created, so entries from an earlier view
        // are gone.
        downloadingFileArrayList = new ArrayList<>();

        backgroundLoadDataViewModel = new ViewModelProvider(this).get(BackgroundLoadData_ViewModel.class);
        mBerlinViewModel = new BerlinViewModel(
                (Application) requireActivity().getApplicationContext()
        );
        // Fragment-scoped instance; every later call to getAllDownloadingDetails and
        // updateDownloadingDetails goes through this one.
        mBerlinViewModel = new ViewModelProvider(this).get(BerlinViewModel.class);
        // Activity scope, so the same network view model survives when this fragment is replaced.
        networkViewModel = new ViewModelProvider(requireActivity()).get(NetworkViewModel.class);

    }


    /**
     * Called only after a successful API response, so mChapterData is that response at this point.
     */
    private void InitializeRecyclerView() {
        mAdapter = new ItemsAdapter(mContext, mChapterData, this);
        // Vertical and not reversed, so adapter position 0 is at the top and the positions match
        // the workshop indices the download code uses.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
        mBinding.productsRecyclerview.setLayoutManager(linearLayoutManager);


        mBinding.productsRecyclerview.setAdapter(mAdapter);
    }


    private void loadDataFromApi() {
        // Shown before the request starts; the observer below dismisses it on every emission.
        kProgressHUD.show();
        // Asks for the "getWebApps" action with the "kapitel" list, sending the device name and
        // unique identifier from MyApp.
        networkViewModel.getApiResponseData(MyApp.DEVICENAME, MyApp.UNIQUE_IDENTIFIER, "getWebApps", "kapitel").observe(getViewLifecycleOwner(), new Observer<ApiData>() {
            @Override
            public void onChanged(ApiData apiData) {
                // Reset first, so a failed status leaves an empty ApiData rather than the previous
                // data, and the adapter is not rebuilt.
                mChapterData = new ApiData();
                kProgressHUD.dismiss();
                Log.i(TAG, "onChanged:chapterFragment: apiResponse:" + apiData.toString());
                // A false status shows the server's message as a toast and does nothing else.
                if (apiData.getStatus()) {
                    mChapterData = apiData;
                    // The list is shown from the API response first; fetchData may then replace
                    // the adapter once the worker emits and stored rows match.
                    InitializeRecyclerView();
                    fetchData();

                } else {
                    Log.i(TAG, "onChanged:chapterFragment: emptry:" + apiData.getMessage());
                    Toast.makeText(mContext, apiData.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Adds a DownloadingFile for the tapped workshop, then walks the whole queue and starts each
     * entry still marked with the literal "Downloading". For example, with entry 0 already running
     * (status downloading_Start), the new entry 1 is the only one started, and its callbacks
     * capture index 1 and this call's productObject.
     */
    private void downloadProduct(ItemsItemViewBinding itemBinding, SubWorkshopData productObject, final int pos) {
        Log.i(TAG, "onDownloadOrOpenClick: purchase id:" + productObject.getOid());

        // The archive goes to <filesDir>/<oid>.zip and is extracted into the directory
        // <filesDir>/<oid>, which onWorkshopClick later checks for.
        File localFile = mContext.getFilesDir();
        String title = String.valueOf(productObject.getOid());
        File extractedFile = new File(localFile.getAbsolutePath() + "/" + productObject.getOid());

        // Built from the server base URL with query parameters for the device name, unique
        // identifier, the getWorkShopArchive action and the workshop oid.
        String url = Constants.serverUrl() + "DeviceRequest?deviceName=" + MyApp.DEVICENAME + "&uniqueIdentifier=" + MyApp.UNIQUE_IDENTIFIER + "&action=getWorkShopArchive&workshop_oid=" + productObject.getOid();

        File filesDirectory = new File(localFile.getAbsolutePath());
        File zipFile = new File(filesDirectory.getAbsolutePath() + "/" + title + ".zip");
        // pos is the adapter position and becomes the entry's selected position. mChapterData as
        // it is now is stored as the entry's main data, which onUnZipComplete reads later.
        DownloadingFile downloadingFile = new DownloadingFile(itemBinding, productObject.getOid(), mChapterData, url, zipFile, extractedFile, pos, "Downloading");

        // The new entry's index is the queue size minus one, and that index is what its callbacks
        // capture.
        downloadingFileArrayList.add(downloadingFile);

        Log.i(TAG, "onDownloadOrOpenClick: downloadingFileArrayList:" + downloadingFileArrayList.size());

        Log.i(TAG, "onDownloadOrOpenClick: url:" + url);

        // Only entries not started yet are started. Running, finished and failed entries keep
        // their places, because their callbacks find them by index.
        for (int i = 0; i < downloadingFileArrayList.size(); i++) {
            Log.i(TAG, "doInBackground: localFile:" + downloadingFileArrayList.get(i).getZipFile().getAbsolutePath());
            // The literal "Downloading" marks an entry as not started. It is replaced below with
            // the R.string.downloading_Start text, so later calls skip entries that have already
            // started.
            if (!downloadingFileArrayList.get(i).getStatus().equals("Downloading")) {
                continue;
            }
            File zippedFile = downloadingFileArrayList.get(i).getZipFile();
            boolean isExistFile = zippedFile.exists();
            // A missing zip is created empty. A zip that exists but is empty is deleted, and one
            // that has content is left for the downloader as it is.
            if (!isExistFile) {
                try {
                    zippedFile.createNewFile();

                } catch (IOException e) {
                    // A failed create is only logged; the download request below is still built.
                    Log.i(TAG, "downloadProduct: fileCreateException:" + e.getLocalizedMessage());
                    e.printStackTrace();

                }

            } else {
                if (zippedFile.length() <= 0) {
                    zippedFile.delete();
                }
                Log.i(TAG, "onDownloadOrOpenClick: isExistFile: in else" + isExistFile);

            }


            Log.i(TAG, "onDownloadOrOpenClick: isExistFile:" + isExistFile);

            try {


                // Resets the row to 0% and marks the workshop as downloading in the shared data,
                // so the adapter shows the same state when it rebinds the row.
                if (!downloadingFileArrayList.get(i).getStatus().equals(getString(R.string.completed))) {
                    // The row's views change only if the workshop at the entry's position has the
                    // oid that was tapped; the data changes in any case.
                    if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(i).getSelectedPosition()).getWorkshop().getOid().equals(productObject.getOid())) {
                        downloadingFileArrayList.get(i).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
                        downloadingFileArrayList.get(i).getItemsItemViewBinding().circularProgressBar.setProgress(0);
                        downloadingFileArrayList.get(i).getItemsItemViewBinding().dimView.setVisibility(View.GONE);
                    }

                    downloadingFileArrayList.get(i).setStatus(getString(R.string.downloading_Start));

                    mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(i).getSelectedPosition()).getWorkshop().setDownloading_status(mContext.getResources().getString(R.string.downloading));
                    mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(i).getSelectedPosition()).getWorkshop().setDownloading_progress(0);


                }


                // The request writes into the files directory under the zip's file name, the same
                // path that onDownloadComplete later hands to the unzip.
                DownloadRequest prDownloader = PRDownloader.download(downloadingFileArrayList.get(i).getPackUrl(), filesDirectory.getAbsolutePath(), zippedFile.getName())
                        .build();

                // Captured by every listener below to reach this entry; it stays valid because
                // entries are never removed or reordered until the queue is cleared.
                final int finalI = i;
                // Repeats the 0% setup when the download starts or resumes, unless the entry is
                // already completed.
                prDownloader.setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        try {
                            if (!downloadingFileArrayList.get(finalI).getStatus().equals(getString(R.string.completed))) {
                                if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(productObject.getOid())) {
                                    downloadingFileArrayList.get(finalI).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
                                    downloadingFileArrayList.get(finalI).getItemsItemViewBinding().circularProgressBar.setProgress(0);
                                    downloadingFileArrayList.get(finalI).getItemsItemViewBinding().dimView.setVisibility(View.GONE);
                                }

                                downloadingFileArrayList.get(finalI).setStatus(getString(R.string.downloading_Start));

                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(mContext.getResources().getString(R.string.downloading));

                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(0);


                            }

                            Log.i(TAG, "fetch: onStarted: ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        Log.i(TAG, "fetch: onPause: ");

                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        Log.i(TAG, "fetch: onCancel: ");

                    }
                }).setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(com.downloader.Progress mProgress) {
                        try {
                            // percentage of bytes downloaded so far
                            int progress = (int) (((double) mProgress.currentBytes / mProgress.totalBytes) * 100);
                            Log.i(TAG, "onDownloadOrOpenClick fetch:: onProgress: " + progress);
                            Log.i(TAG, "onUpdateMethod: progress oid::" + downloadingFileArrayList.get(finalI).getOid());
                            downloadingFileArrayList.get(finalI).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
                            downloadingFileArrayList.get(finalI).getItemsItemViewBinding().dimView.setVisibility(View.GONE);
                            // Status and percentage are stored in the data so that a row rebound
                            // while downloading shows the current progress.
                            mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.progress));

                            mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(progress);

                            if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(productObject.getOid())) {

                                // Only the bar of the row whose workshop matches the tapped oid
                                // moves.
                                downloadingFileArrayList.get(finalI).getItemsItemViewBinding().circularProgressBar.setProgress(progress);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        try {


                            Log.i(TAG, "onDownloadOrOpenClick fetch:: onCompleted: ");
                            // Marked completed before the unzip starts, so the start listener no
                            // longer resets this entry.
                            downloadingFileArrayList.get(finalI).setStatus(getString(R.string.completed));
                            mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.completed));

                            mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(100);

                            String zipFile = downloadingFileArrayList.get(finalI).getZipFile().getAbsolutePath();
                            String unzipFile = downloadingFileArrayList.get(finalI).getExtractedFile().getAbsolutePath();
                            // The index travels as a string and the UnzipAsync constructor parses
                            // it back; for example, finalI 2 becomes "2" and then 2.
                            String selectedPos = String.valueOf(finalI);

                            Log.i(TAG, "fetch: onCompleted: zipFile:" + zipFile + "\n" + "extractedFile:" + unzipFile + "\n" + "pos:" + selectedPos);
                            // The archive is extracted on a background task; the database is
                            // updated only after extraction succeeds.
                            decompressZip(zipFile, unzipFile, selectedPos);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.i(TAG, "onDownloadOrOpenClick fetch: onError: " + error.toString());
                        // The partial zip is removed so that the next attempt for this workshop
                        // starts from a new empty file.
                        if (downloadingFileArrayList.get(finalI).getZipFile().exists()) {
                            downloadingFileArrayList.get(finalI).getZipFile().delete();
                        }
                        mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.error));
                        // The error status counts as settled in onUnZipComplete's queue check, so
                        // one failed download does not stop the flags from being recomputed after
                        // the others.
                        downloadingFileArrayList.get(finalI).setStatus(getString(R.string.error));

                        mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(0);


                        if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(productObject.getOid())) {
                            downloadingFileArrayList.get(finalI).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
                        }

                        // The same time-out toast is shown for every download error, whatever the
                        // cause.
                        Toast.makeText(mContext, getString(R.string.time_out), Toast.LENGTH_SHORT).show();
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "onDownloadOrOpenClick fetch:: exception:" + e.getLocalizedMessage());
            }


        }

    }

    /**
     * AsyncTask.execute runs tasks one at a time in submission order, so when several downloads
     * finish together their archives are extracted one after another.
     */
    private void decompressZip(String zipFile, String unzipFile, String pos) {

        UnzipAsync unzipAsync = new UnzipAsync(zipFile, unzipFile, pos);
        unzipAsync.execute();

    }

    /**
     * Runs on the main thread after extraction. It marks the workshop with the entry's oid as
     * downloaded and stores its oid, workshop_oid_fk and archive date, so the next fetchData
     * compares against this archive date. It then marks the row completed and the entry unzipped.
     * Any exception skips all remaining steps.
     */
    private void onUnZipComplete(int pos) {
        try {

            Log.i(TAG, "onDownloadOrOpenClick fetch: onUnZipComplete: best:  totalWorksHopSize:" + downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().size());
            // Goes over the entry's stored main data, which is the snapshot taken when it was
            // queued, and records a row for each workshop whose oid equals the entry's oid.
            for (int i = 0; i < downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().size(); i++) {
                Log.i(TAG, "onDownloadOrOpenClick fetch: onUnZipComplete: best: downloading list: size:" + downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().getOid() + "\n" + "Current added list oid :" + downloadingFileArrayList.get(pos).getOid());

                if (downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().getOid().equals(downloadingFileArrayList.get(pos).getOid())) {
                    downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().setAlreadyDownloaded(true);
                    // store the downloaded workshop in the DB
                    Date date = Calendar.getInstance().getTime();
                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
                    sdf.format(date);

                    // The row holds the numeric oid, the workshop_oid_fk and the archive date, the
                    // three values fetchData later compares against.
                    DownloadingDetail detail = new DownloadingDetail(Long.parseLong(downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().getOid()),
                            downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshopOidFk(),
                            downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().getArchiveDate());

                    mBerlinViewModel.updateDownloadingDetails(detail);
                    Log.i(TAG, "onDownloadOrOpenClick fetch: onUnZipComplete: best: downloading pos :" + detail.getOid());

                }


            }

            // Writes into the entry's snapshot at its adapter position; this is the same object
            // the adapter shows only if fetchData has not replaced it since.
            downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.completed));
            downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().setDownloading_progress(100);
            downloadingFileArrayList.get(pos).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
            // Rebinds only the downloaded row rather than the whole list.
            mAdapter.notifyItemChanged(downloadingFileArrayList.get(pos).getSelectedPosition());
            if (downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().getOid().equals(downloadingFileArrayList.get(pos).getOid())) {
                ItemsAdapter adapter = new ItemsAdapter();
                adapter.setMainData(downloadingFileArrayList.get(pos).getMainData());
                adapter.notifyItemChanged(downloadingFileArrayList.get(pos).getSelectedPosition());

            }
            // The entry keeps its place, because the other queued entries' callbacks find theirs
            // by index. Once every entry is unzipped or has failed, the update flags are
            // recomputed and the queue emptied.
            downloadingFileArrayList.get(pos).setStatus("Unzipped");
            // Example: statuses [Unzipped, error, downloading_Start] give false; [Unzipped, error]
            // give true. An empty queue would also give true.
            boolean isQueueDone = true;
            for (DownloadingFile queued : downloadingFileArrayList) {
                isQueueDone = isQueueDone && (queued.getStatus().equals("Unzipped") || queued.getStatus().equals(getString(R.string.error)));
            }
            if (isQueueDone) {
                // fetchData restarts the worker and its observers before the queue is emptied, so
                // the next download starts again at index 0.
                fetchData();
                downloadingFileArrayList.clear();
                Log.i(TAG, "onDownloadOrOpenClick fetch: onUnZipComplete: fetch: last item");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so its callbacks can read the fragment's queue directly.
     * doInBackground runs off the main thread; onPreExecute and onPostExecute run on it.
     */
    public class UnzipAsync extends AsyncTask<Void, Void, Void> {
        String zipFileUrl;
        String extractedFileUrl;
        /**
         * Index into downloadingFileArrayList. If the parse in the constructor fails, it keeps its
         * default of 0.
         */
        int pos;
        /**
         * Set in doInBackground and read in onPostExecute, which runs after it.
         */
        boolean isUnzipped = false;

        public UnzipAsync(String zipFile, String unzipFile, String pos) {
            try {
                this.zipFileUrl = zipFile;
                this.extractedFileUrl = unzipFile;
                this.pos = Integer.parseInt(pos);
            } catch (Exception e) {
                Log.i(TAG, "UnzipAsync:  constructor exception:" + e.getLocalizedMessage());
                e.printStackTrace();
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Keeps the row's progress layout visible while the archive is extracted.
            downloadingFileArrayList.get(pos).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.i(TAG, "onDownloadOrOpenClick fetch: doInBackground: zipFile:" + zipFileUrl);
            Log.i(TAG, " onDownloadOrOpenClick fetch: doInBackground: unzipFile:" + extractedFileUrl);
            // Extraction errors are logged, and onPostExecute then records nothing.
            try {

                // An exception here skips the next line, so isUnzipped stays false.
                ZipArchive.unzip(zipFileUrl, extractedFileUrl, "");
                isUnzipped = true;

            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "UnzipAsync: do in background exception:" + e.getLocalizedMessage());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Success hands over to onUnZipComplete; failure marks the entry and the workshop as
            // errors and hides the row's progress.
            if (isUnzipped) {
                onUnZipComplete(pos);
            } else {
                // A failed extraction is not recorded: the entry counts as failed and the row can
                // be downloaded again.
                downloadingFileArrayList.get(pos).setStatus(getString(R.string.error));
                downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.error));
                downloadingFileArrayList.get(pos).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
            }
            Log.i(TAG, "onPostExecute: " + pos + "-->SelectedPosition:" + downloadingFileArrayList.size());
        }
    }


    @Override
    public void onWorkshopClick(ItemsItemViewBinding itemBinding, SubWorkshopData subWorkshopData, int position, boolean isUpdate) {
        Log.i(TAG, "onDownloadOrOpenClick: oid:" + subWorkshopData.getOid());
        File localFile = mContext.getFilesDir();
        // The directory that the unzip fills for this oid; whether it exists decides between
        // opening and offering the download.
        File extractedFile = new File(localFile.getAbsolutePath() + "/" + subWorkshopData.getOid());

        if (isUpdate) {
            Dialog updateDialog = new Dialog(mContext);
            updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Called before setContentView, because a window feature has to be requested before
            // content is added.
            updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the two buttons close the dialog.
            updateDialog.setCancelable(false);
            UpdateAvailableDialogBinding updateAvailableDialogBinding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));

            updateDialog.setContentView(updateAvailableDialogBinding.getRoot());
            Log.i(TAG, "onUpdateWorkshopClick: oid:" + subWorkshopData.getOid());
            // The archive size, as an int, is turned into size text with a unit for the message.
            String workshopSizeWithUnit = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());
            updateAvailableDialogBinding.titleTv.setText(mContext.getResources().getString(R.string.update_available));
            updateAvailableDialogBinding.detailsTv.setText(mContext.getResources().getString(R.string.there_is_an_updated_version_text) + " (" + workshopSizeWithUnit + ") " + mContext.getResources().getString(R.string.do_you_want_to_download_it_text));

            updateAvailableDialogBinding.laterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();

                }
            });

            updateAvailableDialogBinding.nowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    File filesDirectory = new File(localFile.getAbsolutePath());
                    File zipFile = new File(filesDirectory.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                    // Any old zip is deleted, so downloadProduct creates a new empty file and the
                    // download starts from scratch.
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                    downloadProduct(itemBinding, subWorkshopData, position);


                }
            });
            updateDialog.show();

        } else {
            if (extractedFile.exists()) {
                // The workshop's content comes from WorkShop.xml inside the extracted directory; a
                // missing or broken file gives the parser's default state rather than an
                // exception.
                WorkshopParser workshopParser = parseWorkshopXML(new File(extractedFile + "/WorkShop.xml"));
                Intent intent = new Intent(mContext, CasesActivity.class);
                // The parsed workshop is passed as a JSON string under "workshopJson", because
                // intent extras cannot carry the parser object itself.
                intent.putExtra("workshopJson", new Gson().toJson(workshopParser));
                startActivity(intent);
                // Set right after startActivity, so these fade animations replace the default
                // transition.
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


            } else {
                Dialog updateDialog = new Dialog(mContext);
                updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                updateDialog.setCancelable(false);
                UpdateAvailableDialogBinding updateAvailableDialogBinding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));

                updateDialog.setContentView(updateAvailableDialogBinding.getRoot());
                Log.i(TAG, "onUpdateWorkshopClick: oid:" + subWorkshopData.getOid());
                String workshopSizeWithUnit = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());

                // This dialog sets no title, so titleTv keeps whatever text the layout gives it.
                updateAvailableDialogBinding.detailsTv.setText(mContext.getResources().getString(R.string.did_you_like_this_chapter) + " (" + workshopSizeWithUnit + ") " + mContext.getResources().getString(R.string.now_download) + "?");

                updateAvailableDialogBinding.laterTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();

                    }
                });

                updateAvailableDialogBinding.nowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        File filesDirectory = new File(localFile.getAbsolutePath());
                        File zipFile = new File(filesDirectory.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        downloadProduct(itemBinding, subWorkshopData, position);


                    }
                });
                updateDialog.show();

            }

        }


    }

    @Override
    public void onAutoWorkshopClick(ItemsItemViewBinding itemBinding, SubWorkshopData subWorkshopData, int position, boolean isUpdate) {
        Log.i(TAG, "onAutoWorkshopClick: oid:" + subWorkshopData.getOid() + "-->posiotion:" + position + "-->isUpdate:" + isUpdate);

        File localFile = mContext.getFilesDir();
        if (isUpdate) {
            Dialog updateDialog = new Dialog(mContext);
            updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            updateDialog.setCancelable(false);
            UpdateAvailableDialogBinding updateAvailableDialogBinding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));

            updateDialog.setContentView(updateAvailableDialogBinding.getRoot());
            Log.i(TAG, "onUpdateWorkshopClick: oid:" + subWorkshopData.getOid());
            String workshopSizeWithUnit = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());
            updateAvailableDialogBinding.titleTv.setText(mContext.getResources().getString(R.string.update_available));
            updateAvailableDialogBinding.detailsTv.setText(mContext.getResources().getString(R.string.there_is_an_updated_version_text) + " (" + workshopSizeWithUnit + ") " + mContext.getResources().getString(R.string.do_you_want_to_download_it_text) + "?");

            updateAvailableDialogBinding.laterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();

                }
            });

            updateAvailableDialogBinding.nowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    File filesDirectory = new File(localFile.getAbsolutePath());
                    File zipFile = new File(filesDirectory.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }

                    downloadProduct(itemBinding, subWorkshopData, position);


                }
            });
            updateDialog.show();

        } else {
            File filesDirectory = new File(localFile.getAbsolutePath());
            File zipFile = new File(filesDirectory.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
            if (zipFile.exists()) {
                zipFile.delete();
            }

            downloadProduct(itemBinding, subWorkshopData, position);
        }

    }

    /**
     * Parses the file with SAX, with WorkshopParser as the content handler, and returns the parser
     * itself. Any exception is logged, and whatever the handler filled in before the failure is
     * returned, or an empty parser if the file could not be opened.
     */
    private WorkshopParser parseWorkshopXML(File xmlFilePath) {
        WorkshopParser mParser = new WorkshopParser();
        try {
            FileInputStream fis = new FileInputStream(xmlFilePath);

            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // keep external entities out of the parse where the reader supports it
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            // The content handler has to be set before parse, because the parse fills
            // WorkshopParser's fields through its callbacks.
            xr.setContentHandler(mParser);
            // Wrapping the stream in an InputSource leaves the parser to find the encoding from
            // the XML declaration.
            xr.parse(new InputSource(fis));
            Log.i(TAG, "parseXML: " +
                    "\noid:" + mParser.getOid()
                    + "\nsync_id:" + mParser.getSync_id() +
                    "\nname:" + mParser.getName());
            Log.i(TAG, "parseXML: case:" + mParser.getCaseList().size());
            Log.i(TAG, "parseXML: question:" + mParser.getQuestionList().size());
            Log.i(TAG, "parseXML: questionn:" + mParser.getQuestionList().size());

            // Reached only when the parse and the logging succeed.
            fis.close();


        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "parseXML: e:" + e.getLocalizedMessage());
        }

        return mParser;

    }

}
