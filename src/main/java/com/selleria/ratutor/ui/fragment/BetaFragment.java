/*
 * Shows the beta workshop list from the server and lets the user download, update or open each
 * workshop, keeping the rows' update flags in line with the stored download records. onCreateView
 * requests the list; a good response builds the first adapter and calls fetchData, which compares
 * the stored records with each worker result and sets the flags. Row clicks arrive through
 * onWorkshopClick or onAutoWorkshopClick, which open an extracted workshop or queue a download in
 * downloadProduct. Each queued entry is downloaded by PRDownloader, extracted by UnzipAsync and
 * recorded in onUnZipComplete; callbacks find entries by index, so the queue is only emptied once
 * every entry has finished or failed.
 */
package com.selleria.ratutor.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.ItemsAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.databinding.FragmentBetaBinding;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Every ItemsAdapter built here receives this fragment as its WorkshopClickListener, so row clicks
 * come back with the row binding, the row's workshop data, its adapter position and its update
 * flag.
 */
public class BetaFragment extends Fragment implements WorkshopClickListener {
    private static final String TAG = "BetaFragment";
    /**
     * Copy of the latest emission from the download table. Each emission builds a new list, which
     * stays empty when the table is empty.
     */
    private List<DownloadingDetail> downloadingDetailList;
    /**
     * Held so that fetchData can remove its earlier observer before it observes a new LiveData.
     */
    private LiveData<List<DownloadingDetail>> downloadingDetailsLiveData;
    private FragmentBetaBinding mBinding;
    private BackgroundLoadData_ViewModel backgroundLoadDataViewModel;
    private BerlinViewModel mBerlinViewModel;
    private NetworkViewModel networkViewModel;
    /**
     * Download queue shared by downloadProduct, the PRDownloader callbacks, UnzipAsync and
     * onUnZipComplete. The callbacks keep an index into it rather than the entry, so entries are
     * never removed one at a time; the list is only cleared as a whole when the queue is done.
     */
    private ArrayList<DownloadingFile> downloadingFileArrayList;
    /**
     * Set by the one-argument constructor, then replaced by onAttach.
     */
    private Context mContext;
    /**
     * The workshop list the adapter shows. Each good api response replaces it, and so does each
     * worker emission in fetchData; the download callbacks write progress and status into its
     * workshop at an entry's selected position.
     */
    private ApiData mChapterData;
    /**
     * Created in onCreateView and shown only while the getWebApps request is running.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Replaced by InitializeRecyclerView and by each matching record in fetchData; onUnZipComplete
     * notifies whichever instance is current.
     */
    private ItemsAdapter mAdapter;

    /**
     * The context stored here is replaced by the attached one in onAttach.
     */
    public BetaFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * mContext stays null until onAttach sets it.
     */
    public BetaFragment() {
    }

    /** The framework restores the fragment after a configuration change without a context. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here, because the fragment returns the root itself and the
        // framework adds it.
        mBinding = FragmentBetaBinding.inflate(inflater, container, false);
        // Created before loadDataFromApi runs, because that method shows it straight away.
        kProgressHUD = Utils.getProgressDialog(mContext, getResources().getString(R.string.please_wait));
        // Has to run before loadDataFromApi, because the response observer and fetchData use the
        // view models and the queue set up here.
        initializeData();

        loadDataFromApi();
        return mBinding.getRoot();
    }

    /**
     * Starts the beta worker and derives each workshop's update flag from its result and the
     * stored records. For each stored record whose oid matches an api workshop, every api workshop
     * with the same workshop_oid_fk is marked not updatable when the archive dates compare equal,
     * or updatable when they differ. The adapter is then rebuilt from the flagged data. This runs
     * after the first good api response and again when the download queue finishes.
     */
    public void fetchData() {
        // The worker is started with the tag "beta" before its LiveData is observed below.
        backgroundLoadDataViewModel.startBetaPostWorker(mContext,"beta");
        // The observer of an earlier call is removed first, so only one is left.
        backgroundLoadDataViewModel.getBetaLiveData().removeObservers(this);
        // Observed with the fragment as owner, while the table observer below uses the view's
        // lifecycle owner.
        backgroundLoadDataViewModel.getBetaLiveData().observe(this, new Observer<ApiData>() {
            @Override
            public void onChanged(ApiData mainData) {
                // From here on the download callbacks write progress and status into this object,
                // not into the api response.
                mChapterData = mainData;
                // Only the first web app is read, here and throughout the class. An empty web app
                // list throws IndexOutOfBoundsException; a failed reload emits nothing.
                Log.i(TAG, "onChanged: downloaded list fetch Data " + mChapterData.getWebApps().get(0).getWorkshops().size());
                // The table observer of an earlier emission is removed, so only this one, with
                // this mainData, is left.
                if (downloadingDetailsLiveData != null) {
                    downloadingDetailsLiveData.removeObservers(getViewLifecycleOwner());
                }
                // This observer runs again each time this LiveData emits, and each run uses the
                // mainData captured by this worker emission.
                downloadingDetailsLiveData = mBerlinViewModel.getAllDownloadingDetails();
                downloadingDetailsLiveData.observe(getViewLifecycleOwner(), new Observer<List<DownloadingDetail>>() {
                    @Override
                    public void onChanged(List<DownloadingDetail> list) {
                        // A new list on each emission, so records from an earlier emission are not
                        // kept.
                        downloadingDetailList = new ArrayList<>();
                        // With an empty table nothing is flagged and no adapter is built, so the
                        // adapter from InitializeRecyclerView stays.
                        if (list.size() > 0) {
                            downloadingDetailList.addAll(list);

                            // flag downloaded workshops whose archive date no longer matches the api as updatable
                            for (int i = 0; i < list.size(); i++) {
                                Log.i(TAG, "onChanged: downloaded list archieve date:" + list.get(i).getArchieve_date() + "-->workshop.oid:" + list.get(i).getOid() + "\ntotalWorkshps:" + mainData.getWebApps().get(0).getWorkshops().size());

                                for (int j = 0; j < mainData.getWebApps().get(0).getWorkshops().size(); j++) {
                                    Log.i(TAG, "onChanged: downloaded list new api call archieve date:" + mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getArchiveDate() + "-->workshop.oid:" + mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getOid() + "\ntotalWorkshps:" + mainData.getWebApps().get(0).getWorkshops().size());
                                    // The api oid is a string parsed to long before the
                                    // comparison, so a stored oid of 42 matches the workshop whose
                                    // oid is "42". A non-numeric oid throws NumberFormatException
                                    // out of this observer.
                                    if (list.get(i).getOid() == Long.parseLong(mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getOid())) {
                                        Log.i(TAG, "onChanged: downloaded list oid same:" + list.get(i).getOid() + "\ndownloaded archieve_date:" + list.get(i).getArchieve_date() + "\napi archieve_date:" + mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getArchiveDate());
                                        // The inner loops go over every workshop, so one record
                                        // can change the flag of several rows that share its
                                        // workshop_oid_fk.
                                        if ((list.get(i).getArchieve_date() == mainData.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getArchiveDate())) {
                                            for (int l = 0; l < mainData.getWebApps().get(0).getWorkshops().size(); l++) {
                                                if (list.get(i).getWorkshop_oid_fk().equals(mainData.getWebApps().get(0).getWorkshops().get(l).getWorkshopOidFk())) {
                                                    mainData.getWebApps().get(0).getWorkshops().get(l).getWorkshop().setUpdate(false);
                                                }
                                            }
                                        } else {
                                            for (int l = 0; l < mainData.getWebApps().get(0).getWorkshops().size(); l++) {
                                                Log.i(TAG, "onChanged: downloaded list else compare oid_fk: db_oid_fk:" + list.get(i).getWorkshop_oid_fk() + "\napi_oid_fk:" + mainData.getWebApps().get(0).getWorkshops().get(l).getWorkshopOidFk());
                                                if (list.get(i).getWorkshop_oid_fk().equals(mainData.getWebApps().get(0).getWorkshops().get(l).getWorkshopOidFk())) {
                                                    mainData.getWebApps().get(0).getWorkshops().get(l).getWorkshop().setUpdate(true);
                                                }
                                            }
                                        }
                                        // The adapter is rebuilt after each matching record, so
                                        // three matches replace it three times. The last one still
                                        // holds every flag, because all of them were written into
                                        // the same mainData.
                                        mAdapter = new ItemsAdapter(mContext, mainData, BetaFragment.this);
                                        mBinding.betaRecyclerview.setAdapter(mAdapter);
                                    }
                                }

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up the queue and the three view models. The worker view model is scoped to the view's
     * lifecycle owner, BerlinViewModel to this fragment and NetworkViewModel to the activity, so
     * the same NetworkViewModel instance is returned to anything else that asks the activity for
     * it.
     */
    private void initializeData() {
        downloadingFileArrayList = new ArrayList<>();
        backgroundLoadDataViewModel = new ViewModelProvider((ViewModelStoreOwner) getViewLifecycleOwner()).get(BackgroundLoadData_ViewModel.class);
        mBerlinViewModel = new ViewModelProvider(this).get(BerlinViewModel.class);
        networkViewModel = new ViewModelProvider(requireActivity()).get(NetworkViewModel.class);
    }

    /**
     * Builds the first adapter from the api response, before fetchData has set any update flag.
     * Only this method sets the layout manager, and the adapters built later in fetchData use it
     * as well.
     */
    private void InitializeRecyclerView() {
        mAdapter = new ItemsAdapter(mContext, mChapterData, BetaFragment.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.betaRecyclerview.setLayoutManager(mLayoutManager);
        mBinding.betaRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Shows the progress HUD and observes the getWebApps response for the beta list. On a true
     * status the response becomes mChapterData, the list is drawn and fetchData starts. Otherwise
     * the server message is shown as a toast and no adapter is set.
     */
    private void loadDataFromApi() {
        kProgressHUD.show();
        networkViewModel.getApiResponseData(MyApp.DEVICENAME, MyApp.UNIQUE_IDENTIFIER, "getWebApps", "beta")
                .observe(getViewLifecycleOwner(), new Observer<ApiData>() {
                    @Override
                    public void onChanged(ApiData apiResponseData) {
                        // Reset before the status check, so after a false status it holds a new
                        // ApiData rather than an earlier response.
                        mChapterData = new ApiData();
                        // Dismissed for every response, good or bad, before its status is read.
                        kProgressHUD.dismiss();
                        Log.i(TAG, "onChanged: apiResponse:" + apiResponseData.toString());
                        if (apiResponseData.getStatus()) {
                            mChapterData = apiResponseData;
                            InitializeRecyclerView();
                            fetchData();
                        } else {
                            Log.i(TAG, "onChanged: emptry:" + apiResponseData.getMessage());
                            Toast.makeText(mContext, apiResponseData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Adds one workshop archive to the queue, then starts each queued entry still marked
     * "Downloading". For an oid of 42 the zip goes to <filesDir>/42.zip and is extracted into
     * <filesDir>/42. Status and progress are written into mChapterData's workshop at the entry's
     * selected position and onto the entry's row binding; the row views are only touched when that
     * workshop's oid equals the clicked oid.
     */
    private void downloadProduct(final ItemsItemViewBinding itemsItemViewBinding, final SubWorkshopData subWorkshopData, final int position) {
        Log.i(TAG, "onDownloadOrOpenClick: purchase id:" + subWorkshopData.getOid());

        // Posted to the main looper, so the queue and the row views change on the main thread
        // after the click handler has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final int pos = position;
                File internalDir = mContext.getFilesDir();
                String oid = String.valueOf(subWorkshopData.getOid());
                // The folder whose existence onWorkshopClick checks before it opens a workshop.
                File extractedFile = new File(internalDir.getAbsolutePath() + "/" + subWorkshopData.getOid());
                // The request names the device, its unique identifier, the action
                // getWorkShopArchive and the workshop oid.
                String url = Constants.serverUrl() + "DeviceRequest?deviceName=" + MyApp.DEVICENAME + "&uniqueIdentifier=" + MyApp.UNIQUE_IDENTIFIER + "&action=getWorkShopArchive&workshop_oid=" + subWorkshopData.getOid();
                File filesDirectory = new File(internalDir.getAbsolutePath());
                File newFile = new File(filesDirectory.getAbsolutePath() + "/" + oid + ".zip");
                // The entry starts as "Downloading", the only status the loop below starts. pos is
                // the adapter position and becomes the entry's selected position.
                DownloadingFile downloadingFile = new DownloadingFile(itemsItemViewBinding, subWorkshopData.getOid(), mChapterData, url, newFile, extractedFile, pos, "Downloading");
                downloadingFileArrayList.add(downloadingFile);
                Log.i(TAG, "onDownloadOrOpenClick: downloadingFileArrayList:" + downloadingFileArrayList.size());

                Log.i(TAG, "onDownloadOrOpenClick: url:" + url);
                // Only entries not started yet are started, the one just added among them.
                // Running, finished and failed entries keep their places, because their
                // callbacks find them by index.
                for (int i = 0; i < downloadingFileArrayList.size(); i++) {
                    Log.i(TAG, "doInBackground: localFile:" + downloadingFileArrayList.get(i).getZipFile().getAbsolutePath());
                    if (!downloadingFileArrayList.get(i).getStatus().equals("Downloading")) {
                        continue;
                    } else {
                        File localFile = downloadingFileArrayList.get(i).getZipFile();
                        boolean isExistFile = localFile.exists();
                        // A missing zip is created empty. An existing zip of zero length is
                        // deleted, while a non-empty one is kept. Either way PRDownloader is given
                        // the same file name below.
                        if (!isExistFile) {
                            try {
                                localFile.createNewFile();
                            } catch (IOException e) {
                                Log.i(TAG, "downloadProduct: fileCreateException:" + e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                        } else {
                            if (localFile.length() <= 0) {
                                localFile.delete();
                            }
                            Log.i(TAG, "onDownloadOrOpenClick: isExistFile: in else" + isExistFile);
                        }
                        Log.i(TAG, "onDownloadOrOpenClick: isExistFile:" + isExistFile);
                        try {
                            // Unless the entry is already completed, its row is reset to 0
                            // percent, its dim view hidden and its status moved on from
                            // "Downloading".
                            if (!downloadingFileArrayList.get(i).getStatus().equals(getString(R.string.completed))) {
                                if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(i).getSelectedPosition()).getWorkshop().getOid().equals(subWorkshopData.getOid())) {
                                    downloadingFileArrayList.get(i).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
                                    downloadingFileArrayList.get(i).getItemsItemViewBinding().circularProgressBar.setProgress(0);
                                    downloadingFileArrayList.get(i).getItemsItemViewBinding().dimView.setVisibility(View.GONE);
                                }
                                downloadingFileArrayList.get(i).setStatus(getString(R.string.downloading_Start));
                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(i).getSelectedPosition()).getWorkshop().setDownloading_status(mContext.getResources().getString(R.string.downloading));
                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(i).getSelectedPosition()).getWorkshop().setDownloading_progress(0);
                            }

                            // The callbacks find their entry by this index, which stays valid only
                            // because entries are never removed one at a time.
                            int finalI = i;
                            // Downloads into the files directory under the zip's own name, so the
                            // result lands on the path stored in the entry.
                            PRDownloader
                                    .download(downloadingFileArrayList.get(i).getPackUrl(), filesDirectory.getAbsolutePath(), localFile.getName())
                                    .build()
                                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                        @Override
                                        public void onStartOrResume() {
                                            try {
                                                // A start or a resume repeats the reset done before
                                                // the request, unless the entry is already
                                                // completed, so the ring shows 0 until the next
                                                // progress callback.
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

                                    })
                                    .setOnPauseListener(new OnPauseListener() {
                                        @Override
                                        public void onPause() {
                                            Log.i(TAG, "fetch: onPause: ");
                                        }
                                    })
                                    .setOnCancelListener(new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            Log.i(TAG, "fetch: onCancel: ");
                                        }
                                    })
                                    .setOnProgressListener(new OnProgressListener() {
                                        @Override
                                        public void onProgress(com.downloader.Progress progress) {
                                            try {
                                                // Done in double and truncated by the int cast: 250
                                                // 000 of 1 000 000 bytes gives 25, and 999 of 1 000
                                                // gives 99.9, stored as 99.
                                                int currentProgress = (int) (((double) progress.currentBytes / progress.totalBytes) * 100);
                                                Log.i(TAG, "onDownloadOrOpenClick fetch:: onProgress: " + currentProgress);
                                                Log.i(TAG, "onUpdateMethod: progress oid::" + downloadingFileArrayList.get(finalI).getOid());
                                                downloadingFileArrayList.get(finalI).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
                                                downloadingFileArrayList.get(finalI).getItemsItemViewBinding().dimView.setVisibility(View.GONE);
                                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.progress));
                                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(currentProgress);
                                                // The model is updated for every callback, while the
                                                // ring only moves when the workshop at the entry's
                                                // position has the clicked oid.
                                                if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(subWorkshopData.getOid())) {
                                                    downloadingFileArrayList.get(finalI).getItemsItemViewBinding().circularProgressBar.setProgress(currentProgress);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    })
                                    .start(new OnDownloadListener() {
                                        @Override
                                        public void onDownloadComplete() {
                                            try {
                                                Log.i(TAG, "onDownloadOrOpenClick fetch:: onCompleted: ");
                                                // A completed entry is left alone by any later start
                                                // or resume callback, because that callback checks
                                                // for this status.
                                                downloadingFileArrayList.get(finalI).setStatus(getString(R.string.completed));
                                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.completed));
                                                mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(100);

                                                String localZipFile = downloadingFileArrayList.get(finalI).getZipFile().getAbsolutePath();
                                                String fileExtract = downloadingFileArrayList.get(finalI).getExtractedFile().getAbsolutePath();
                                                // The index travels as a string and is parsed back
                                                // to an int in the UnzipAsync constructor.
                                                String selectedPos = String.valueOf(finalI);
                                                Log.i(TAG, "fetch: onCompleted: zipFile:" + localZipFile + "\nextractedFile:" + fileExtract + "\npos:" + selectedPos);

                                                decompressZip(localZipFile, fileExtract, selectedPos);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(com.downloader.Error error) {
                                            Log.i(TAG, "onDownloadOrOpenClick fetch: onError: " + error.toString());
                                            // Any download error deletes the partial zip and marks
                                            // the entry as failed. Failed entries count as done
                                            // when onUnZipComplete checks the queue, and the same
                                            // time-out toast is shown whatever the error was.
                                            if (downloadingFileArrayList.get(finalI).getZipFile().exists()) {
                                                downloadingFileArrayList.get(finalI).getZipFile().delete();
                                            }
                                            mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.error));
                                            downloadingFileArrayList.get(finalI).setStatus(getString(R.string.error));
                                            mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().setDownloading_progress(0);
                                            if (mChapterData.getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(finalI).getSelectedPosition()).getWorkshop().getOid().equals(subWorkshopData.getOid())) {
                                                downloadingFileArrayList.get(finalI).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
                                            }
                                            Toast.makeText(mContext, getString(R.string.time_out), Toast.LENGTH_SHORT).show();

                                        }
                                    });


                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i(TAG, "onDownloadOrOpenClick fetch:: exception:" + e.getLocalizedMessage());
                        }
                    }
                }
            }
        });


    }


    /**
     * AsyncTask.execute uses the serial executor, so archives are extracted one after another even
     * when several downloads finish close together.
     */
    private void decompressZip(String zipFile, String unzipFile, String pos) {
        UnzipAsync mUnzipAsync = new UnzipAsync(zipFile, unzipFile, pos);
        mUnzipAsync.execute();
    }

    /**
     * Records one extracted archive. Each workshop in the entry's data with the entry's oid is
     * marked downloaded, and a DownloadingDetail holding its oid, workshop_oid_fk and archive date
     * goes to BerlinViewModel. The row is then set to completed at 100 percent and its progress
     * layout hidden. The entry's data is the mChapterData it was queued with, which fetchData may
     * have replaced since.
     */
    private void onUnZipComplete(int pos) {
        try {

            for (int i = 0; i < downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().size(); i++) {
                Log.i(TAG, "onDownloadOrOpenClick fetch: onUnZipComplete: best: downloading list: size:" + downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().getOid() + "\nCurrent added list oid :" + downloadingFileArrayList.get(pos).getOid());
                if (downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().getOid().equals(downloadingFileArrayList.get(pos).getOid())) {
                    downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().setAlreadyDownloaded(true);


                    Date currentDate = Calendar.getInstance().getTime();
                    String strDate = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss").format(currentDate);
                    // The oid string is parsed to long. A non-numeric oid throws into the outer
                    // catch, so the entry is never marked "Unzipped" and the queue is not emptied.
                    DownloadingDetail downloadingDetail = new DownloadingDetail(Long.parseLong(downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().getOid()),
                            downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshopOidFk(),
                            downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(i).getWorkshop().getArchiveDate());
                    mBerlinViewModel.updateDownloadingDetails(downloadingDetail);
                }
            }
            downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.completed));
            downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().setDownloading_progress(100);
            downloadingFileArrayList.get(pos).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
            // Notifies the current adapter at the row's position, so that row is redrawn from its
            // data.
            mAdapter.notifyItemChanged(downloadingFileArrayList.get(pos).getSelectedPosition());
            if (downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().getOid().equals(downloadingFileArrayList.get(pos).getOid())) {
                ItemsAdapter itemsAdapter = new ItemsAdapter();
                itemsAdapter.setMainData(downloadingFileArrayList.get(pos).getMainData());
                itemsAdapter.notifyItemChanged(downloadingFileArrayList.get(pos).getSelectedPosition());
            }
            // The entry keeps its place, because the other queued entries' callbacks find theirs
            // by index. Once every entry is unzipped or has failed, the update flags are
            // recomputed and the queue emptied.
            downloadingFileArrayList.get(pos).setStatus("Unzipped");
            boolean isQueueDone = true;
            for (DownloadingFile queued : downloadingFileArrayList) {
                // All entries have to be finished, with or without success. For example, with
                // statuses "Unzipped", error and one still downloading the result is false; once
                // the third entry is unzipped it becomes true.
                isQueueDone = isQueueDone && (queued.getStatus().equals("Unzipped") || queued.getStatus().equals(getString(R.string.error)));
            }
            if (isQueueDone) {
                // Re-observes the worker and the table so the update flags are computed again. The
                // queue is then emptied, so the next download is queued at index 0.
                fetchData();
                downloadingFileArrayList.clear();
                Log.i(TAG, "onDownloadOrOpenClick fetch: onUnZipComplete: fetch: last item");
            }
        } catch (Exception e) {
            // A failure anywhere above leaves the entry's status unchanged, so the queue is not
            // counted as done until it is emptied some other way.
            e.printStackTrace();
        }
    }

    /**
     * Handles a row click in one of three ways. An update flag shows a confirmation dialog and
     * downloads again on "now". Otherwise, an existing extraction folder is parsed and opened in
     * CasesActivity. With no folder, a dialog showing the archive size offers the download. Before
     * each download the old zip for this oid is deleted, so downloadProduct starts without the
     * file.
     */
    @Override
    public void onWorkshopClick(ItemsItemViewBinding itemsItemViewBinding, SubWorkshopData subWorkshopData, int position, boolean isUpdate) {
        Log.i(TAG, "onDownloadOrOpenClick: oid:" + subWorkshopData.getOid());
        Log.i(TAG, "onUpdateWorkshopClick: oid:" + new Gson().toJson(subWorkshopData));
        File internalDir = mContext.getFilesDir();
        File extractedFile = new File(internalDir.getAbsolutePath() + "/" + subWorkshopData.getOid());

        if (isUpdate) {

            Dialog myDialogUpdate = new Dialog(mContext);
            // requestWindowFeature has to be called before setContentView, which is why it comes
            // before the content is set below.
            myDialogUpdate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            myDialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back and outside touches do nothing; only the two buttons close
            // the dialog.
            myDialogUpdate.setCancelable(false);
            UpdateAvailableDialogBinding mUpdateAvailableDialogBinding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));
            myDialogUpdate.setContentView(mUpdateAvailableDialogBinding.getRoot());
            Log.i(TAG, "onUpdateWorkshopClick: oid:" + subWorkshopData.getOid());
            // The archive size is narrowed to int before it is formatted for the message.
            String completeFileSize = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());
            mUpdateAvailableDialogBinding.titleTv.setText(mContext.getResources().getString(R.string.update_available));

            mUpdateAvailableDialogBinding.detailsTv.setText(mContext.getResources().getString(R.string.there_is_an_updated_version_text) + " (" + completeFileSize + ") " + mContext.getResources().getString(R.string.do_you_want_to_download_it_text));
            mUpdateAvailableDialogBinding.laterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialogUpdate.dismiss();
                }
            });
            mUpdateAvailableDialogBinding.nowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialogUpdate.dismiss();
                    File filesDirectory = new File(internalDir.getAbsolutePath());
                    File newFile = new File(filesDirectory.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                    // Deleting the old zip means downloadProduct finds no file and creates a new,
                    // empty one to download into.
                    if (newFile.exists()) {
                        newFile.delete();
                    }
                    downloadProduct(itemsItemViewBinding, subWorkshopData, position);
                }
            });
            myDialogUpdate.show();

        } else if (extractedFile.exists()) {


            // Reads WorkShop.xml inside the extraction folder. The parser result is sent as JSON
            // in the "workshopJson" extra, even if the parse failed partway.
            WorkshopParser mWorkshopPrser = parseWorkshopXML(new File(extractedFile + "/WorkShop.xml"));
            Intent cheapterIntent = new Intent(mContext, CasesActivity.class);
            cheapterIntent.putExtra("workshopJson", new Gson().toJson(mWorkshopPrser));
            startActivity(cheapterIntent);
            // The fade transition is applied right after startActivity, so it takes effect for
            // this activity change.
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            Dialog myDialog = new Dialog(mContext);
            myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setCancelable(false);
            UpdateAvailableDialogBinding mUpdateAvailableDialogBinding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));
            myDialog.setContentView(mUpdateAvailableDialogBinding.getRoot());
            Log.i(TAG, "onUpdateWorkshopClick: oid:" + new GsonBuilder().setPrettyPrinting().create().toJson(subWorkshopData));

            String completeFileSize = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());
            // This branch sets no text on titleTv and uses a different prompt for a first
            // download.
            mUpdateAvailableDialogBinding.detailsTv.setText(mContext.getResources().getString(R.string.did_you_like_this_chapter) + " (" + completeFileSize + ") " + mContext.getResources().getString(R.string.now_download) + "?");

            mUpdateAvailableDialogBinding.laterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            mUpdateAvailableDialogBinding.nowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                    File filesDirectory = new File(internalDir.getAbsolutePath());
                    File newFile = new File(filesDirectory.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                    if (newFile.exists()) {
                        newFile.delete();
                    }
                    downloadProduct(itemsItemViewBinding, subWorkshopData, position);
                }
            });
            myDialog.show();
        }
    }

    /**
     * Uses the same update dialog as onWorkshopClick when isUpdate is set. Otherwise it downloads
     * straight away, without a dialog, and never opens an existing extraction folder.
     */
    @Override
    public void onAutoWorkshopClick(ItemsItemViewBinding itemsItemViewBinding, SubWorkshopData subWorkshopData, int position, boolean isUpdate) {
        File internalDir = mContext.getFilesDir();
        if (isUpdate) {
            Dialog myDialogUpdate = new Dialog(mContext);
            myDialogUpdate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            myDialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialogUpdate.setCancelable(false);
            UpdateAvailableDialogBinding mUpdateAvailableDialogBinding = UpdateAvailableDialogBinding.inflate(LayoutInflater.from(mContext));
            myDialogUpdate.setContentView(mUpdateAvailableDialogBinding.getRoot());
            Log.i(TAG, "onUpdateWorkshopClick: oid:" + subWorkshopData.getOid());
            String completeFileSize = Utils.getStringSizeLengthFile(subWorkshopData.getArchiveSize().intValue());
            mUpdateAvailableDialogBinding.titleTv.setText(mContext.getResources().getString(R.string.update_available));
            mUpdateAvailableDialogBinding.detailsTv.setText(mContext.getResources().getString(R.string.there_is_an_updated_version_text) + " (" + completeFileSize + ") " + mContext.getResources().getString(R.string.do_you_want_to_download_it_text));
            mUpdateAvailableDialogBinding.laterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialogUpdate.dismiss();
                }
            });
            mUpdateAvailableDialogBinding.nowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialogUpdate.dismiss();
                    File filesDirectory = new File(internalDir.getAbsolutePath());
                    File newFile = new File(filesDirectory.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
                    if (newFile.exists()) {
                        newFile.delete();
                    }
                    downloadProduct(itemsItemViewBinding, subWorkshopData, position);
                }
            });
            myDialogUpdate.show();

        } else {
            // With no update flag there is no confirmation: the old zip is removed and the
            // download queued at once.
            File filesDirectory = new File(internalDir.getAbsolutePath());
            File newFile = new File(filesDirectory.getAbsolutePath() + "/" + subWorkshopData.getOid() + ".zip");
            if (newFile.exists()) {
                newFile.delete();
            }
            downloadProduct(itemsItemViewBinding, subWorkshopData, position);
        }
    }

    /**
     * Extracts one queued zip away from the main thread. pos is the queue index. onPreExecute and
     * onPostExecute run on the main thread and touch the row views, while doInBackground only
     * calls ZipArchive.unzip. isUnzipped carries the result from the background step to
     * onPostExecute.
     */
    public class UnzipAsync extends AsyncTask<Void, Void, Void> {

        String zipFileUrl;
        String extractedFileUrl;
        int pos;
        boolean isUnzipped = false;

        public UnzipAsync(String zipFileUrl, String extractedFileUrl, String position) {
            try {
                this.zipFileUrl = zipFileUrl;
                this.extractedFileUrl = extractedFileUrl;
                // The position comes from String.valueOf on an int index, so it parses. If parsing
                // ever failed, pos would keep its default of 0.
                pos = Integer.parseInt(position);
            } catch (Exception e) {

                Log.i(TAG, "UnzipAsync:  constructor exception:" + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress layout is shown again for the duration of the extraction.
            downloadingFileArrayList.get(pos).getItemsItemViewBinding().progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.i(TAG, "onDownloadOrOpenClick fetch: doInBackground: zipFile:" + zipFileUrl);
            Log.i(TAG, " onDownloadOrOpenClick fetch: doInBackground: unzipFile:" + extractedFileUrl);
            try {
                ZipArchive.unzip(zipFileUrl, extractedFileUrl, "");
                // Set only when unzip returns without throwing; any exception leaves it false.
                isUnzipped = true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "UnzipAsync: do in background exception:" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (isUnzipped) {
                onUnZipComplete(pos);
            } else {
                // A failed extraction is not recorded: the entry counts as failed and the row can
                // be downloaded again.
                downloadingFileArrayList.get(pos).setStatus(getString(R.string.error));
                // The workshop's model status is set to error as well, matching the queue entry.
                downloadingFileArrayList.get(pos).getMainData().getWebApps().get(0).getWorkshops().get(downloadingFileArrayList.get(pos).getSelectedPosition()).getWorkshop().setDownloading_status(getString(R.string.error));
                downloadingFileArrayList.get(pos).getItemsItemViewBinding().progressLayout.setVisibility(View.GONE);
            }
            Log.i(TAG, "onPostExecute: " + pos + "-->SelectedPosition:" + downloadingFileArrayList.size());

        }
    }

    /**
     * Parses the workshop XML with SAX into a WorkshopParser, which serves as both the content
     * handler and the result. Any failure, including a missing file, is logged and the parser is
     * still returned with whatever it had read, so callers always receive an object.
     */
    private WorkshopParser parseWorkshopXML(File file) {
        XMLReader xmlReader;
        WorkshopParser mWorkshopParser = new WorkshopParser();
        try {
            FileInputStream fis = new FileInputStream(file);

            SAXParserFactory saxPF = SAXParserFactory.newInstance();
            javax.xml.parsers.SAXParser saxP = saxPF.newSAXParser();
            xmlReader = saxP.getXMLReader();
            // keep external entities off where the reader supports these features
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            xmlReader.setContentHandler(mWorkshopParser);
            // The reader streams the file and passes each element to the handler set above, which
            // collects the parsed fields.
            xmlReader.parse(new InputSource(fis));

            Log.i(TAG, "parseXML: \n" + "oid:" + mWorkshopParser.getOid() + "\nsync_id:" + mWorkshopParser.getSync_id() + "\nname:" + mWorkshopParser.getName());
            Log.i(TAG, "parseXML: case:" + mWorkshopParser.getCaseList().size());
            Log.i(TAG, "parseXML: question:" + mWorkshopParser.getQuestionList().size());
            Log.i(TAG, "parseXML: questionn:" + mWorkshopParser.getQuestionList().size());


            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "parseXML: e:" + e.getLocalizedMessage());
        }
        return mWorkshopParser;
    }


}
