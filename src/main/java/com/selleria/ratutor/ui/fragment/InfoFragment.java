/*
 * Lists workshops from a network request, opens extracted ones in CasesActivity, and downloads,
 * extracts and records their archives. onCreateView runs initializeData before loadDataFromApi,
 * whose success builds the adapter and calls fetchData to turn stored download records into update
 * flags. Row clicks reach downloadProduct, which queues a DownloadingFile and starts PRDownloader
 * requests whose callbacks find their entry by queue index and write status and progress into the
 * shared ApiData. Finished downloads go to UnzipAsync, which checks entry paths, extracts and
 * calls onUnZipComplete to save a DownloadingDetail; when every entry is unzipped or failed,
 * fetchData reruns and the queue empties.
 */
package com.selleria.ratutor.ui.fragment;

import android.annotation.SuppressLint;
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
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.ItemsAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.databinding.FragmentInfoBinding;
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
import com.downloader.Progress;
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
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Each ItemsAdapter built in this class is given this fragment as its WorkshopClickListener, so
 * row taps come back through onWorkshopClick and onAutoWorkshopClick.
 */
public class InfoFragment extends Fragment implements WorkshopClickListener {
    private final static String TAG = "InfoFragment";
    /**
     * Binding for the fragment's own layout, set in onCreateView; the per-row bindings live in the
     * DownloadingFile entries instead.
     */
    private FragmentInfoBinding mBinding;
    private BackgroundLoadData_ViewModel backgroundLoadDataViewModel;
    private ItemsAdapter mAdapter;
    /**
     * The workshop data the list and the download callbacks work on. loadDataFromApi resets it,
     * each worker emission in fetchData replaces it, and the download callbacks change workshops
     * inside it by their saved list position.
     */
    private ApiData mChapterData;
    private NetworkViewModel networkViewModel;
    private Context mContext;
    /**
     * Shown just before the network request and dismissed when its first response arrives, whether
     * or not that response reports success.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Queue of downloads for this view. Callbacks hold an entry's index rather than the entry, so
     * entries are only ever removed all at once by clear in onUnZipComplete.
     */
    private ArrayList<DownloadingFile> downloadingFileArrayList;
    private BerlinViewModel mBerlinViewModel;
    /**
     * Copy of the latest rows from the download-details table, rebuilt on each table emission in
     * fetchData.
     */
    private List<DownloadingDetail> downloadingDetailList;
    /**
     * Held so that the next worker emission in fetchData can detach the table observer it added
     * before.
     */
    private LiveData<List<DownloadingDetail>> downloadingDetailsLiveData;

    /**
     * The context passed in here, or the one the fragment is attached to, is what every resource
     * lookup, dialog, toast and files-folder path in this class uses.
     */
    public InfoFragment(Context context) {
        this.mContext = context;
    }

    /**
     * With this constructor mContext stays null until onAttach sets it.
     */
    public InfoFragment() {
    }

    /** The framework restores the fragment after a configuration change without a context. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces any context given to the constructor, so the attached one is used from here on.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated first because the observers started by loadDataFromApi write
        // into its RecyclerView.
        mBinding = FragmentInfoBinding.inflate(inflater, container, false);
        // The progress dialog has to exist before loadDataFromApi calls show on it.
        kProgressHUD = Utils.getProgressDialog(mContext, getResources().getString(R.string.please_wait));
        // The view models are created here, so this must run before loadDataFromApi and fetchData
        // use them.
        initializeData();
        loadDataFromApi();
        return mBinding.getRoot();
    }

    /**
     * Starts the background worker for "info". On each result it lays the stored download records
     * over the workshop list so every downloaded workshop gets the right update flag. A failed
     * reload emits nothing, so the list stays.
     */
    public void fetchData() {
        backgroundLoadDataViewModel.startinfoPostWorker(mContext,"info");
        // The observer of an earlier call is removed first, so only one is left.
        backgroundLoadDataViewModel.getInfoLiveData().removeObservers(InfoFragment.this);
        backgroundLoadDataViewModel.getInfoLiveData().observe(InfoFragment.this, new Observer<ApiData>() {
            @Override
            public void onChanged(ApiData mainData) {
                mChapterData = mainData;
                // The table observer of an earlier emission is removed, so only this one, with
                // this mainData, is left.
                if (downloadingDetailsLiveData != null) {
                    downloadingDetailsLiveData.removeObservers(getViewLifecycleOwner());
                }
                downloadingDetailsLiveData = mBerlinViewModel.getAllDownloadingDetails();
                downloadingDetailsLiveData.observe(getViewLifecycleOwner(), new Observer<List<DownloadingDetail>>() {
                    @Override
                    public void onChanged(List<DownloadingDetail> downloadingDetails) {
                        // A fresh list per emission, so records deleted from the table do not
                        // linger in the copy.
                        downloadingDetailList = new ArrayList<>();
                        // With no stored records nothing is changed, and the adapter built by
                        // InitializeRecyclerView stays on screen.
                        if (downloadingDetails.size() > 0) {
                            downloadingDetailList.addAll(downloadingDetails);
                            for (int i = 0; i < downloadingDetails.size(); i++) {
                                Log.i(TAG, "onChanged: downloaded list archieve date:" + downloadingDetails.get(i).getArchieve_date() + "-->workshop.oid:" + downloadingDetails.get(i).getOid() + "\ntotalWorkshps:" + mainData.getWebApps().get(0).getWorkshops().size());
                                // Only the workshops of the first web app are checked. Each stored
                                // record is compared with every workshop, so the work grows as
                                // records times workshops.
                                for (int c = 0; c < mainData.getWebApps().get(0).getWorkshops().size(); c++) {
                                    Log.i(TAG, "onChanged: downloaded list new api call archieve date:" + mainData.getWebApps().get(0).getWorkshops().get(c).getWorkshop().getArchiveDate() + "-->workshop.oid:" + mainData.getWebApps().get(0).getWorkshops().get(c).getWorkshop().getOid() + "\ntotalWorkshps:" + mainData.getWebApps().get(0).getWorkshops().size());
                                    // Records and workshops are matched by oid, the workshop's
                                    // String oid being parsed as a long; a record with oid 42
                                    // matches a workshop whose oid is "42".
                                    if (downloadingDetails.get(i).getOid() == Long.parseLong(mainData.getWebApps().get(0).getWorkshops().get(c).getWorkshop().getOid())) {
                                        Log.i(TAG, "onChanged: downloaded list oid same:" + downloadingDetails.get(i).getOid() + "\ndownloaded archieve_date:" + downloadingDetails.get(i).getArchieve_date() + "\napi archieve_date:" + mainData.getWebApps().get(0).getWorkshops().get(c).getWorkshop().getArchiveDate());
                                        // Same archive date: every workshop sharing the record's
                                        // workshop_oid_fk gets its update flag cleared. A
                                        // differing date sets the flag on those same workshops,
                                        // which makes a tap open the update dialog.
                                        if (downloadingDetails.get(i).getArchieve_date() == mainData.getWebApps().get(0).getWorkshops().get(c).getWorkshop().getArchiveDate()) {
                                            for (int k = 0; k < mainData.getWebApps().get(0).getWorkshops().size(); k++) {
                                                if (downloadingDetails.get(i).getWorkshop_oid_fk().equals(mainData.getWebApps().get(0).getWorkshops().get(k).getWorkshopOidFk())) {
                                                    mainData.getWebApps().get(0).getWorkshops().get(k).getWorkshop().setUpdate(false);
                                                }
                                            }
                                        } else {
                                            for (int h = 0; h < mainData.getWebApps().get(0).getWorkshops().size(); h++) {
                                                Log.i(TAG, "onChanged: downloaded list else compare oid_fk: db_oid_fk:" + downloadingDetails.get(i).getWorkshop_oid_fk() + "\napi_oid_fk:" + mainData.getWebApps().get(0).getWorkshops().get(h).getWorkshopOidFk());
                                                if (downloadingDetails.get(i).getWorkshop_oid_fk().equals(mainData.getWebApps().get(0).getWorkshops().get(h).getWorkshopOidFk())) {
                                                    mainData.getWebApps().get(0).getWorkshops().get(h).getWorkshop().setUpdate(true);
                                                }
                                            }
                                        }
                                        // A new adapter on mainData is set for each matching pair,
                                        // so after the loops the list shows the data with all
                                        // flags applied.
                                        mAdapter = new ItemsAdapter(mContext, mainData, InfoFragment.this);
                                        mBinding.infoRecyclerview.setAdapter(mAdapter);
                                    }
                                }
                            }
                        }

                    }
                });

            }
        });
    }

    private void initializeData() {
        // The queue starts empty each time the view is created.
        downloadingFileArrayList = new ArrayList<>();
        // Three scopes are used: the worker view model comes from the cast view lifecycle owner,
        // the table view model from this fragment, and the network view model from the activity,
        // so it is shared with whatever else uses that activity scope.
        backgroundLoadDataViewModel = new ViewModelProvider((ViewModelStoreOwner) getViewLifecycleOwner()).get(BackgroundLoadData_ViewModel.class);
        mBerlinViewModel = new ViewModelProvider(this).get(BerlinViewModel.class);
        networkViewModel = new ViewModelProvider(requireActivity()).get(NetworkViewModel.class);
    }

    /**
     * Builds the first adapter from the API data. The layout manager is set only here, so the
     * adapters that fetchData sets later reuse it.
     */
    private void InitializeRecyclerView() {
        mAdapter = new ItemsAdapter(mContext, mChapterData, InfoFragment.this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.infoRecyclerview.setLayoutManager(mLinearLayoutManager);
        mBinding.infoRecyclerview.setAdapter(mAdapter);
    }

    private void loadDataFromApi() {
        // The dialog stays up until the observer below gets the response.
        kProgressHUD.show();
        // Requests the web apps for "info" with the device name and unique identifier held in
        // MyApp; the observer is tied to the view lifecycle.
        networkViewModel.getApiResponseData(MyApp.DEVICENAME, MyApp.UNIQUE_IDENTIFIER, "getWebApps", "info").observe(getViewLifecycleOwner(), new Observer<ApiData>() {
            @Override
            public void onChanged(ApiData apiData) {
                // Reset before the status check, so after a failed response mChapterData is an
                // empty ApiData rather than the previous data.
                mChapterData = new ApiData();
                kProgressHUD.dismiss();
                // On success the list is built first and the worker started after, so fetchData
                // has an adapter and RecyclerView to replace.
                if (apiData.getStatus()) {
                    Log.i(TAG, "onChanged: apiResponse: test :" + apiData.getWebApps().get(0).getWorkshops().size());
                    mChapterData = apiData;
                    InitializeRecyclerView();
                    fetchData();
                } else {
                    Log.i(TAG, "onChanged: emptry:" + apiData.getMessage());
                    // On failure the server's message is shown as a toast and the list is left
                    // unbuilt.
                    Toast.makeText(mContext, apiData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Adds a download entry for the chosen workshop, then starts a request for every entry in the
     * list that has not started yet. The archive goes to <filesDir>/<oid>.zip and is extracted to
     * <filesDir>/<oid>; for oid 42 that is files/42.zip and files/42.
     */
    private void downloadProduct(ItemsItemViewBinding itemsItemViewBinding, SubWorkshopData subWorkshopData, int selectedPosition) {
        Log.i(TAG, "onDownloadOrOpenClick: purchase id:" + subWorkshopData.getOid());
        final File filespath = mContext.getFilesDir();
        final String oid = String.valueOf(subWorkshopData.getOid());
        final File extracted = new File(filespath.getAbsolutePath() + "/" + subWorkshopData.getOid());
        // The archive URL asks the server for action getWorkShopArchive with the workshop_oid and
        // the device identification from MyApp.
        String url = Constants.serverUrl() + "DeviceRequest?deviceName=" + MyApp.DEVICENAME + "&uniqueIdentifier=" + MyApp.UNIQUE_IDENTIFIER + "&action=getWorkShopArchive&workshop_oid=" + subWorkshopData.getOid();
        final File file = new File(filespath.getAbsolutePath());
        final File zipFile = new File(file.getAbsolutePath() + "/" + oid + ".zip");
        // A new entry starts with the literal status "Downloading", the value the loop below looks
        // for; the statuses set later come from string resources.
        DownloadingFile downloadingFile = new DownloadingFile(itemsItemViewBinding, subWorkshopData.getOid(), mChapterData, url, zipFile, extracted, selectedPosition, "Downloading");
        downloadingFileArrayList.add(downloadingFile);
        Log.i(TAG, "onDownloadOrOpenClick: downloadingFileArrayList:" + downloadingFileArrayList.size());
        Log.i(TAG, "onDownloadOrOpenClick: url:" + url);
        for (int i = 0; i < downloadingFileArrayList.size(); i++) {
            Log.i(TAG, "doInBackground: localFile:" + downloadingFileArrayList.get(i).getZipFile().getAbsolutePath());
            // Only entries not started yet are started. Running, finished and failed entries keep
            // their places, because their callbacks find them by index.
            if (!downloadingFileArrayList.get(i).getStatus().equals("Downloading")) {
                continue;
            } else {
                int finalI = i;
                File localZipFile = downloadingFileArrayList.get(i).getZipFile();
                // An existing but empty archive file is deleted, and a missing one is created
                // empty before the request starts; an IOException while creating is only logged.
                boolean isExistFile = localZipFile.exists();
                if (!isExistFile) {
                    try {
                        localZipFile.createNewFile();
                    } catch (IOException exception) {
                        Log.i(TAG, "downloadProduct: fileCreateException:" + exception.getLocalizedMessage());
                        exception.printStackTrace();
                    }
                } else {
                    if (localZipFile.length() <= 0) {
                        localZipFile.delete();
                    }
                    Log.i(TAG, "onDownloadOrOpenClick: isExistFile: in else" + isExistFile);
                }
                Log.i(TAG, "onDownloadOrOpenClick: isExistFile:" + isExistFile);
                try {
                    // Entries already marked completed skip this setup and go straight on to the
                    // request.
                    if (!downloadingFileArrayList.get(finalI).getStatus().equals(getString(R.string.completed))) {
                        // The row's views are touched only when the workshop at the entry's saved
                        // position has the oid that was just clicked; the model fields below are
                        // set either way.
                        if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(subWorkshopData.getOid())) {
                            downloadingFileArrayList.get(finalI).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
                            downloadingFileArrayList.get(finalI).getItemsItemViewBinding().circularProgressBar.setProgress(0);
                            downloadingFileArrayList.get(finalI).getItemsItemViewBinding().dimView.setVisibility(View.GONE);
                        }
                        // The entry leaves the status "Downloading" here and the workshop is shown
                        // as downloading at 0% until progress arrives.
                        downloadingFileArrayList.get(finalI).setStatus(getString(R.string.downloading_Start));
                        mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(mContext.getResources().getString(R.string.downloading));
                        mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(0);
                    }
                    // Downloads into the files folder under the zip's file name, e.g. 42.zip for
                    // oid 42.
                    DownloadRequest downloadRequest = PRDownloader.download(downloadingFileArrayList.get(i).getPackUrl(), file.getAbsolutePath(), localZipFile.getName()).build();
                    downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        // Repeats the setup done before the request each time the download starts
                        // or resumes, unless the entry is already completed.
                        @Override
                        public void onStartOrResume() {
                            try {
                               if (!downloadingFileArrayList.get(finalI).getStatus().equals(getString(R.string.completed))) {
                                   if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(subWorkshopData.getOid())) {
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
                        public void onProgress(Progress mProgress) {
                            try {
                                // Percentage of bytes received, cut to an int: 512 of 2048 bytes
                                // gives 25.0 and then 25. When totalBytes is 0 the double division
                                // gives NaN or Infinity, which the int cast turns into 0 or
                                // Integer.MAX_VALUE.
                                double progress = ((double) mProgress.currentBytes / mProgress.totalBytes) * 100;
                                int currentProgress = (int) progress;
                                Log.i(TAG, "onDownloadOrOpenClick fetch:: onProgress: " + currentProgress);
                                Log.i(TAG, "onUpdateMethod: progress oid::" + downloadingFileArrayList.get(finalI).getOid());
                                downloadingFileArrayList.get(finalI).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
                                downloadingFileArrayList.get(finalI).getItemsItemViewBinding().dimView.setVisibility(View.GONE);
                                // The model row gets the progress status and percentage on every
                                // callback, while the ring itself is only moved when the saved
                                // position still holds the clicked oid.
                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.progress));
                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(currentProgress);
                                if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(subWorkshopData.getOid())) {
                                    downloadingFileArrayList.get(finalI).getItemsItemViewBinding().circularProgressBar.setProgress(currentProgress);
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
                                // The entry and its model row are marked completed at 100% before
                                // extraction, so onStartOrResume skips its setup for this entry
                                // from now on.
                                downloadingFileArrayList.get(finalI).setStatus(getString(R.string.completed));
                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.completed));
                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(100);
                                final String filenames = downloadingFileArrayList.get(finalI).getZipFile().getAbsolutePath();
                                final String extraxt = downloadingFileArrayList.get(finalI).getExtractedFile().getAbsolutePath();
                                // The queue index goes to UnzipAsync as a String, which parses it
                                // back to an int; onUnZipComplete and onPostExecute use it to find
                                // the entry again.
                                final String pos = String.valueOf(finalI);
                                Log.i(TAG, "fetch: onCompleted: zipFile:" + filenames + "\nextractedFile:" + extraxt + "\npos:" + pos);
                                decompressZip(filenames, extraxt, pos);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            Log.i(TAG, "onError: error:" + error.getServerErrorMessage() + "\nListSize:" + downloadingFileArrayList.size() + "-->finalI:" + finalI);
                            // Checks the index first; entries keep their places until the whole
                            // queue is done.
                            if (finalI < downloadingFileArrayList.size()) {
                                if (downloadingFileArrayList.get(finalI) != null) {
                                    // The partial archive is deleted so a later attempt starts
                                    // without it. The entry and model row become the error status
                                    // at 0%, and the progress layout is hidden only when the saved
                                    // position still holds the clicked oid.
                                    if (downloadingFileArrayList.get(finalI).getZipFile().exists()) {
                                        downloadingFileArrayList.get(finalI).getZipFile().delete();
                                    }
                                    mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.error));
                                    downloadingFileArrayList.get(finalI).setStatus(getString(R.string.error));
                                    mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(0);
                                    if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(subWorkshopData.getOid())) {
                                        downloadingFileArrayList.get(finalI).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
                                    }
                                }

                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure while setting up or starting the request is only logged; the entry
                    // keeps whatever status it had reached.
                    e.printStackTrace();
                    Log.i(TAG, "onDownloadOrOpenClick fetch:: exception:" + e.getLocalizedMessage());
                }

            }
        }
    }

    /**
     * Returns true only when every entry name, resolved under the canonical destination folder,
     * stays inside it. With base /data/files/42, "sub/a" gives /data/files/42/sub/a and passes,
     * while "../43/a" gives /data/files/43/a and fails.
     */
    private static boolean entriesStayInside(String zipPath, String destPath) throws IOException {
        String base = new File(destPath).getCanonicalPath();
        ZipFile zf = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                String target = new File(base, entries.nextElement().getName()).getCanonicalPath();
                // Comparing against base plus a separator stops a sibling such as /data/files/420
                // from passing as a prefix match of /data/files/42; an entry that resolves to the
                // base itself is allowed.
                if (!target.equals(base) && !target.startsWith(base + File.separator)) {
                    return false;
                }
            }
        } finally {
            // The zip is closed in finally whether the scan ends early or not; an IOException from
            // opening a bad archive reaches the caller, which treats it as a failed extraction.
            zf.close();
        }
        return true;
    }

    /**
     * pos is the index in downloadingFileArrayList. It comes back to onUnZipComplete once
     * extraction has succeeded.
     */
    private void decompressZip(String zipFile, String unzipFile, String pos) {
        // AsyncTask runs doInBackground off the main thread and onPreExecute and onPostExecute on
        // it, so the row views are only touched on the main thread.
        UnzipAsync unzipAsync = new UnzipAsync(zipFile, unzipFile, pos);
        unzipAsync.execute();
    }

    private void onUnZipComplete(int SelectedPosition) {
        try {
            // Works on the ApiData saved in the entry when it was queued, which can differ from
            // the current mChapterData after a later worker emission.
            for (int a = 0; a < downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().size(); a++) {
                Log.i(TAG, "onDownloadOrOpenClick fetch: onUnZipComplete: best: downloading list: size:" + downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(a).getWorkshop().getOid() + "\nCurrent added list oid :" + downloadingFileArrayList.get(SelectedPosition).getOid());
                // For the workshop with the entry's oid: it is marked downloaded and a
                // DownloadingDetail of its oid as a long, its workshop_oid_fk and its archive date
                // is written through the table view model. That row is what fetchData later
                // compares archive dates against.
                if (downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(a).getWorkshop().getOid().equals(downloadingFileArrayList.get(SelectedPosition).getOid())) {
                    downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(a).getWorkshop().setAlreadyDownloaded(true);
                    Calendar calendar = Calendar.getInstance();
                    Date date = calendar.getTime();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
                    String currentDate = sdf.format(date);

                    DownloadingDetail downloadingDetail = new DownloadingDetail(Long.parseLong(downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(a).getWorkshop().getOid()), downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(a).getWorkshopOidFk(), downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(a).getWorkshop().getArchiveDate());
                    mBerlinViewModel.updateDownloadingDetails(downloadingDetail);
                }
            }
            // The row at the entry's saved position is set to completed at 100%, its progress
            // layout hidden, and the current adapter told to redraw that position.
            downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(SelectedPosition).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.completed));
            downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(SelectedPosition).getSelectedPosition()).getWorkshop().setDownloading_progress(100);
            downloadingFileArrayList.get(SelectedPosition).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
            mAdapter.notifyItemChanged(downloadingFileArrayList.get(SelectedPosition).getSelectedPosition());
            if (downloadingFileArrayList.get(SelectedPosition).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(SelectedPosition).getSelectedPosition()).getWorkshop().getOid().equals(downloadingFileArrayList.get(SelectedPosition).getOid())) {
                ItemsAdapter itemsAdapter = new ItemsAdapter();
                itemsAdapter.setMainData(downloadingFileArrayList.get(SelectedPosition).getMainData());
                itemsAdapter.notifyItemChanged(downloadingFileArrayList.get(SelectedPosition).getSelectedPosition());
            }
            // The entry keeps its place, because the other queued entries' callbacks find theirs
            // by index. Once every entry is unzipped or has failed, the update flags are
            // recomputed and the queue emptied.
            downloadingFileArrayList.get(SelectedPosition).setStatus("Unzipped");
            boolean isQueueDone = true;
            for (DownloadingFile queued : downloadingFileArrayList) {
                // Done only when every entry is either "Unzipped" or has the error status:
                // [Unzipped, error] ends the queue, while [Unzipped, downloading_Start] keeps it.
                isQueueDone = isQueueDone && (queued.getStatus().equals("Unzipped") || queued.getStatus().equals(getString(R.string.error)));
            }
            if (isQueueDone) {
                // Restarting the worker makes fetchData rebuild the list and its update flags with
                // the table row written above.
                fetchData();
                downloadingFileArrayList.clear();
                Log.i(TAG, "onDownloadOrOpenClick fetch: onUnZipComplete: fetch: last item");
            }
        } catch (Exception e) {
            // Any exception here, such as an index outside the queue, is only logged and leaves
            // the queue as it is.
            e.printStackTrace();
        }
    }

    @Override
    public void onWorkshopClick(ItemsItemViewBinding itemsItemViewBinding, SubWorkshopData subWorkshopData, int selectedPosition, boolean isUpdate) {
        Log.i(TAG, "onDownloadOrOpenClick: oid:" + subWorkshopData.getOid());

        final File filespath = mContext.getFilesDir();
        // The extracted folder is named by the workshop oid inside the files folder, the same path
        // downloadProduct extracts to.
        File unzipfile = new File(filespath.getAbsolutePath() + "/" + subWorkshopData.getOid());
        if (isUpdate) {
            //show dialog
            Dialog dialog = new Dialog(mContext);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the later or now buttons close the dialog.
            dialog.setCancelable(false);
            UpdateAvailableDialogBinding binding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));
            dialog.setContentView(binding.getRoot());
            Log.i(TAG, "onUpdateWorkshopClick: oid:" + subWorkshopData.getOid());
            // The archive size is narrowed to an int and formatted by Utils for the message text.
            String sizeOflength = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());
            binding.titleTv.setText(mContext.getResources().getString(R.string.update_available));
            binding.detailsTv.setText(mContext.getResources().getString(R.string.there_is_an_updated_version_text) + " (" + sizeOflength + ") " + mContext.getResources().getString(R.string.do_you_want_to_download_it_text));
            binding.laterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            binding.nowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    File file = new File(filespath.getAbsolutePath());
                    File zipfile = new File(file.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                    // Any earlier archive for this oid is deleted before downloadProduct, which
                    // then creates an empty file and downloads into it.
                    if (zipfile.exists()) {
                        zipfile.delete();
                    }
                    downloadProduct(itemsItemViewBinding, subWorkshopData, selectedPosition);
                }
            });
            dialog.show();
        } else {
            if (unzipfile.exists()) {
                // WorkShop.xml inside the folder is parsed and the result passed to CasesActivity
                // as JSON under "workshopJson"; a failed parse still passes along whatever the
                // parser had filled in.
                WorkshopParser workshopParser = parseWorkshopXML(new File(unzipfile + "/WorkShop.xml"));
                Intent casesIntent = new Intent(mContext, CasesActivity.class);
                casesIntent.putExtra("workshopJson", new Gson().toJson(workshopParser));
                startActivity(casesIntent);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                //show dialog
                Dialog dialog = new Dialog(mContext);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                UpdateAvailableDialogBinding binding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));
                dialog.setContentView(binding.getRoot());
                Log.i(TAG, "onUpdateWorkshopClick: oid:" + subWorkshopData.getOid());
                String sizeOflength = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());
                // This branch sets only the details text, so the title is whatever the dialog
                // layout holds.
                binding.detailsTv.setText(mContext.getResources().getString(R.string.did_you_like_this_chapter) + " (" + sizeOflength + ") " + mContext.getResources().getString(R.string.now_download) + "?");
                binding.laterTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                binding.nowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        File file = new File(filespath.getAbsolutePath());
                        File zipfile = new File(file.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                        if (zipfile.exists()) {
                            zipfile.delete();
                        }
                        downloadProduct(itemsItemViewBinding, subWorkshopData, selectedPosition);
                    }
                });
                dialog.show();
            }

        }
    }

    @Override
    public void onAutoWorkshopClick(ItemsItemViewBinding itemsItemViewBinding, SubWorkshopData subWorkshopData, int selectedPosition, boolean isUpdate) {
        final File filespath = mContext.getFilesDir();
        File unzipfile = new File(filespath.getAbsolutePath() + "/" + subWorkshopData.getOid());
        if (isUpdate) {
            //show dialog
            Dialog dialog = new Dialog(mContext);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            UpdateAvailableDialogBinding binding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));
            dialog.setContentView(binding.getRoot());
            Log.i(TAG, "onUpdateWorkshopClick: oid:" + subWorkshopData.getOid());
            String sizeOflength = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());
            binding.titleTv.setText(mContext.getResources().getString(R.string.update_available));
            binding.detailsTv.setText(mContext.getResources().getString(R.string.there_is_an_updated_version_text) + " (" + sizeOflength + ") " + mContext.getResources().getString(R.string.do_you_want_to_download_it_text));
            binding.laterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            binding.nowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    File file = new File(filespath.getAbsolutePath());
                    File zipfile = new File(file.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                    if (zipfile.exists()) {
                        zipfile.delete();
                    }
                    downloadProduct(itemsItemViewBinding, subWorkshopData, selectedPosition);
                }
            });
            dialog.show();
        } else {
            File file = new File(filespath.getAbsolutePath());
            File zipfile = new File(file.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
            if (zipfile.exists()) {
                zipfile.delete();
            }
            downloadProduct(itemsItemViewBinding, subWorkshopData, selectedPosition);
        }
    }

    /**
     * Parses the file with SAX, using WorkshopParser as the content handler, and returns that
     * parser. Any exception is logged and the partly filled parser is returned.
     */
    private WorkshopParser parseWorkshopXML(File workshopXml) {
        WorkshopParser workshopParser = new WorkshopParser();
        try {
            FileInputStream is = new FileInputStream(workshopXml);
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // Keep external entities in the downloaded XML from being resolved, where the parser supports it
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            xr.setContentHandler(workshopParser);
            xr.parse(new InputSource(is));

            Log.i(TAG, "parseXML: " +
                    "\noid:" + workshopParser.getOid() + "" +
                    "\nsync_id:" + workshopParser.getSync_id() +
                    "\nname:" + workshopParser.getName());
            Log.i(TAG, "parseXML: case:" + workshopParser.getCaseList().size());
            Log.i(TAG, "parseXML: question:" + workshopParser.getQuestionList().size());
            Log.i(TAG, "parseXML: questionn:" + workshopParser.getQuestionList().size());
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "parseXML: e:" + e.getLocalizedMessage());
        }
        return workshopParser;
    }

    public class UnzipAsync extends AsyncTask<Void, Void, Void> {
        /**
         * Absolute path of the downloaded archive.
         */
        String zipFileUrl;
        /**
         * Absolute path of the folder the archive is extracted into.
         */
        String extractedFileUrl;
        /**
         * Queue index into downloadingFileArrayList.
         */
        int pos;
        /**
         * Set in doInBackground and read in onPostExecute to choose between recording the download
         * and marking it failed.
         */
        boolean isUnzipped = false;


        public UnzipAsync(String zipFileUrl, String extractedFileUrl, String pos) {
            try {
                this.zipFileUrl = zipFileUrl;
                this.extractedFileUrl = extractedFileUrl;
                // If the index does not parse, the exception is logged and pos stays 0.
                this.pos = Integer.parseInt(pos);
            } catch (Exception e) {
                Log.i(TAG, "UnzipAsync:  constructor exception:" + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The row's progress layout stays visible during extraction; onUnZipComplete or the
            // failure branch hides it.
            downloadingFileArrayList.get(pos).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.i(TAG, "onDownloadOrOpenClick fetch: doInBackground: zipFile:" + zipFileUrl);
            Log.i(TAG, " onDownloadOrOpenClick fetch: doInBackground: unzipFile:" + extractedFileUrl);
            try {
                // The path check runs before extraction, so an archive with an entry outside the
                // folder writes nothing.
                if (!entriesStayInside(zipFileUrl, extractedFileUrl)) {
                    throw new IOException("Archive entry outside target folder");
                }
                ZipArchive.unzip(zipFileUrl, extractedFileUrl, "");
                isUnzipped = true;
            } catch (Exception e) {
                // Exceptions are caught here, and onPostExecute then records nothing.
                e.printStackTrace();
                Log.i(TAG, "UnzipAsync: do in background exception:" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isUnzipped) {
                // Success goes to onUnZipComplete, which writes the download record and may end
                // the queue.
                onUnZipComplete(pos);
            } else {
                // A failed extraction is not recorded: the entry counts as failed and the row can
                // be downloaded again.
                downloadingFileArrayList.get(pos).setStatus(getString(R.string.error));
                downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.error));
                downloadingFileArrayList.get(pos).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
            }
            // Logged after either branch with the entry index and the current queue size.
            Log.i(TAG, "onPostExecute: " + pos + "-->SelectedPosition:" + downloadingFileArrayList.size());
        }
    }


}
