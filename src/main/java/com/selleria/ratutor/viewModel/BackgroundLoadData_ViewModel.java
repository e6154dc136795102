/*
 * Schedules three periodic background jobs, turns each change in their work state into a server
 * fetch, and stores the result in one of three LiveData streams; it also runs a one-shot device
 * status query. Each start method enqueues a uniquely named 8-hour PeriodicApiCalls_Worker job
 * that needs a network connection and starts after one second. It then observes that job's
 * WorkInfo through an observer kept in workObservers. Each WorkInfo emission calls
 * loadDataFromApi, whose action string picks the chapter, info or beta LiveData to set. onCleared
 * detaches those observers, because observeForever is not tied to any lifecycle.
 */
package com.selleria.ratutor.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.selleria.ratutor.models.apiResponseModels.ApiData;
import com.selleria.ratutor.models.statusModel.StatusModel;
import com.selleria.ratutor.projectUtils.Constants;
import com.selleria.ratutor.projectUtils.MyApp;
import com.selleria.ratutor.projectUtils.PeriodicApiCalls_Worker;
import com.selleria.ratutor.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackgroundLoadData_ViewModel extends ViewModel {

    /**
     * Each tag serves as both the unique work name and the request tag, so each content type keeps
     * a single scheduled job.
     */
    private static final String POST_WORKER_CHAPTER_TAG ="WorkerTagChapter";
    private static final String POST_WORKER_INFO_TAG ="WorkerTagInfo";
    private static final String POST_WORKER_BETA_TAG ="WorkerTagBeta";

    /**
     * Set only by successful fetches; a failure leaves the last value in place.
     */
    private final MutableLiveData<ApiData> myChapterLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiData> myInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiData> myBetaLiveData = new MutableLiveData<>();

    /**
     * Set to the response body on success, or to a fresh StatusModel on network failure.
     */
    private final MutableLiveData<StatusModel> myDeviceStatusLiveData = new MutableLiveData<>();

    /** The work state observers, removed when this ViewModel is cleared. */
    private final Map<LiveData<WorkInfo>, Observer<WorkInfo>> workObservers = new HashMap<>();


    private static final String TAG ="BackgroundLoadData_ViewModel";



    /**
     * Returned as MutableLiveData, so callers can write to it as well as observe it.
     */
    public MutableLiveData<ApiData> getChapterLiveData() {
        return myChapterLiveData;
    }



    public MutableLiveData<ApiData> getInfoLiveData() {
        return myInfoLiveData;
    }
    public MutableLiveData<ApiData> getBetaLiveData() {
        return myBetaLiveData;
    }


    public MutableLiveData<StatusModel> getMyDeviceStatusLiveData() {
        return myDeviceStatusLiveData;
    }

    /**
     * A repeated call replaces the job under the same name; the new request id gets its own
     * observer, and the earlier observer stays registered until onCleared.
     */
    public void startPostWorker(Context context,String urlFilter) {

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // 8 hours is the repeat interval; the 1-second initial delay lets the first run start
        // almost at once when a network is connected.
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(PeriodicApiCalls_Worker.class, 8, TimeUnit.HOURS)
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .addTag(POST_WORKER_CHAPTER_TAG)
                        .setConstraints(constraints)
                        .build();

        WorkManager workmanager = WorkManager.getInstance(context);
        workmanager.enqueueUniquePeriodicWork(POST_WORKER_CHAPTER_TAG, ExistingPeriodicWorkPolicy.REPLACE, request);

        // The observer ignores the WorkInfo contents, so each emission, whatever the work state,
        // triggers a chapter fetch.
        observeWork(WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.getId()),
                new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        loadDataFromApi("kapitel",urlFilter);
                    }
                });

    }

    /**
     * Same steps as startPostWorker, but under the info name and feeding the info LiveData.
     */
    public void startinfoPostWorker(Context context,String urlFilter) {

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(PeriodicApiCalls_Worker.class, 8, TimeUnit.HOURS)
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .addTag(POST_WORKER_INFO_TAG)
                        .setConstraints(constraints)
                        .build();

        WorkManager workmanager = WorkManager.getInstance(context);
        workmanager.enqueueUniquePeriodicWork(POST_WORKER_INFO_TAG, ExistingPeriodicWorkPolicy.REPLACE, request);

        observeWork(WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.getId()),
                new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        loadDataFromApi("info",urlFilter);
                    }
                });

    }

    /**
     * Same steps as startPostWorker, but under the beta name and feeding the beta LiveData.
     */
    public void startBetaPostWorker(Context context,String urlFilter) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(PeriodicApiCalls_Worker.class, 8, TimeUnit.HOURS)
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .addTag(POST_WORKER_BETA_TAG)
                        .setConstraints(constraints)
                        .build();

        WorkManager workmanager = WorkManager.getInstance(context);
        workmanager.enqueueUniquePeriodicWork(POST_WORKER_BETA_TAG, ExistingPeriodicWorkPolicy.REPLACE, request);

        observeWork(WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.getId()),
                new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        loadDataFromApi("beta",urlFilter);
                    }
                });

    }



    /**
     * observeForever has no owner to end it, so the pair is stored here for removal in onCleared.
     */
    private void observeWork(LiveData<WorkInfo> workInfo, Observer<WorkInfo> observer) {
        workInfo.observeForever(observer);
        workObservers.put(workInfo, observer);
    }

    @Override
    protected void onCleared() {
        for (Map.Entry<LiveData<WorkInfo>, Observer<WorkInfo>> entry : workObservers.entrySet()) {
            entry.getKey().removeObserver(entry.getValue());
        }
        super.onCleared();
    }

    /**
     * action picks the target LiveData, and url_filter is sent to the server; an action other than
     * the three known strings still makes the request but drops the result.
     */
    private void loadDataFromApi(String action,String url_filter)
    {
        Log.i(TAG, "onChanged:dev called: apicall :");

        RetrofitClient.getInstance(Constants.serverUrl())
                .getMyApi()
                .getApiData(MyApp.DEVICENAME,MyApp.UNIQUE_IDENTIFIER,"getWebApps", url_filter).
                enqueue(new Callback<ApiData>() {
                    @Override
                    public void onResponse(Call<ApiData> call, Response<ApiData> response) {
                        // Non-2xx responses are dropped without touching any LiveData.
                        if (response.isSuccessful()){
                            // Retrofit on Android runs enqueue callbacks on the main thread, which
                            // setValue requires.
                            if(action.equals("kapitel"))
                                myChapterLiveData.setValue(response.body());
                            else if(action.equals("info"))
                                myInfoLiveData.setValue(response.body());
                            else if(action.equals("beta"))
                                myBetaLiveData.setValue(response.body());

                            Log.i(TAG, "onResponse: loadDataApi:aa gya "+call.request().url());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiData> call, Throwable t) {
                        // A network failure leaves the LiveData unchanged, so the tabs keep
                        // their lists.
                        Log.i(TAG, "onFailure: error:" + t.getLocalizedMessage());
                    }
                });


    }

    /**
     * action is sent as the request's action parameter, and the answer reaches observers of
     * myDeviceStatusLiveData.
     */
    public void loadDeviceStatus(String action) {
        Log.i(TAG, "onChanged:dev called: apicall :" + MyApp.DEVICENAME +" " + MyApp.UNIQUE_IDENTIFIER+ " " + action);
        RetrofitClient.getInstance(Constants.serverUrl())
                .getMyApi()
                .getDeviceStatusData(MyApp.DEVICENAME, MyApp.UNIQUE_IDENTIFIER, action).
                enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        if (response.isSuccessful()){

                            myDeviceStatusLiveData.setValue(response.body());
                            Log.i(TAG, "onResponse: loadDataApi:aa gya "+call.request().url());
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {

                        // Posting an empty model gives observers a value to react to on failure;
                        // in MainActivity this hides the beta tab unless the flag reads true.
                        myDeviceStatusLiveData.setValue(new StatusModel());

                        Log.i(TAG, "onFailure: error:" + t.getLocalizedMessage());
                    }
                });


    }
}
