/*
 * Fetches device data from the server and lists the workshop folders in the app's internal
 * storage. getApiResponseData builds a Retrofit call through the RetrofitClient singleton and
 * returns a LiveData at once. The enqueued callback fills that LiveData later, so callers must
 * observe it rather than read its value right away. loadWorkShopsSimple only scans the files
 * directory that the constructor captured and needs no network.
 */
package com.selleria.ratutor.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selleria.ratutor.R;
import com.selleria.ratutor.models.apiResponseModels.ApiData;
import com.selleria.ratutor.projectUtils.Constants;
import com.selleria.ratutor.retrofit.RetrofitClient;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Repository {

    private static final String TAG = "Repository";

    /**
     * Set once in the constructor to the app's private files directory; loadWorkShopsSimple scans
     * it.
     */
    private File internalDir;
    private final Context context;

    public Repository(Context context) {
        this.context = context;
        internalDir = this.context.getFilesDir();
    }


    /**
     * Each call starts one request and returns a new LiveData that receives one value. On a
     * successful response with a body, that value is the server body with status true. In every
     * other case it is a default ApiData with status false. Constants.serverUrl() only takes
     * effect if no RetrofitClient exists yet.
     */
    public MutableLiveData<ApiData> getApiResponseData(String deviceName,
                                                                  String uniqueidentifier,
                                                                  String action,
                                                                  String urlFilter
    ) {

        Log.i(TAG, "Repository: getApiResponseData: baseUrl:" + Constants.serverUrl() +
                "\ndeviceName:" + deviceName +
                "\nuniquneidentifier:" + uniqueidentifier +
                "\naction:" + action +
                "\n" + urlFilter
        );
        MutableLiveData<ApiData> apiResponseLiveData = new MutableLiveData<>();

        Call<ApiData> apiData = RetrofitClient.getInstance(Constants.serverUrl()).getMyApi().getApiData(
                deviceName,
                uniqueidentifier,
                action,
                urlFilter

        );
        // A one-element array lets the anonymous callback swap the placeholder for the response
        // body, because a captured local must be effectively final.
        final ApiData[] data = {new ApiData()};
        apiData.enqueue(new Callback<ApiData>() {
            @Override
            public void onResponse(Call<ApiData> call, Response<ApiData> response) {
                Log.i(TAG, "Repository: onChanged: apiResponse: test : onResponse: call:" + call.request().url());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        data[0] = response.body();
                        data[0].setStatus(true);

                        // Overwrites whatever message the server body carried, so observers always
                        // see the local success text here.
                        data[0].setMessage(context.getResources().getString(R.string.load_successfully));
                        apiResponseLiveData.postValue(data[0]);
                        Log.i(TAG, "Repository: onResponse: url:" + call.request().url());
                    } else {
                        // A successful status with an empty body still reports failure, and the
                        // message stays as it was in the new ApiData.
                        data[0].setStatus(false);
                        apiResponseLiveData.postValue(data[0]);
                    }
                } else {
                    data[0].setStatus(false);
                    data[0].setMessage(context.getResources().getString(R.string.not_successfully));

                    apiResponseLiveData.postValue(data[0]);
                }
                Log.i(TAG, "Repository: onResponse: call:" + call.request().url());
            }

            @Override
            public void onFailure(Call<ApiData> call, Throwable t) {
                Log.i(TAG, "Repository: onFailure: checkError:" + call.request().url() + "\n" + t.getLocalizedMessage());
                // Network and conversion errors arrive here, and the throwable's text becomes the
                // message passed to observers.
                data[0].setMessage(t.getLocalizedMessage());
                data[0].setStatus(false);
                apiResponseLiveData.postValue(data[0]);
            }
        });
        return apiResponseLiveData;

    }

    /**
     * Returns each direct subdirectory of the files directory that holds at least one entry,
     * skipping plain files and empty folders. A missing or empty root gives an empty list. The
     * order follows File.listFiles, which promises no particular order.
     */
    public ArrayList<File> loadWorkShopsSimple() {
        Log.i(TAG, "loadWorkShops: ");
        File[] files;
        ArrayList<File> filesList = new ArrayList<>();
        File wsRootPathObject = new File(internalDir.getAbsolutePath());
        files = wsRootPathObject.listFiles();

        if (files != null && files.length > 0) {
            for (File singleFile : files) {
                if (singleFile.isDirectory() && singleFile.listFiles().length > 0) {
                    Log.i(TAG, "onResume: list of files:" + files.length);
                    filesList.add(singleFile);
                }

            }

        }

        return filesList;
    }
}
