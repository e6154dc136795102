/*
 * Background WorkManager job that asks the server for its data using the device label and Android
 * ID from MyApp, then checks the download records stored locally against the workshops of the
 * first web app in the reply. The check marks each related workshop as up to date or needing an
 * update, counts the updates in badgeCount, and posts a low-importance notification carrying that
 * count. The request runs asynchronously, so doWork reports success before any reply arrives. The
 * database reads and the comparison run on a single-thread executor created for each successful
 * reply.
 */
package com.selleria.ratutor.projectUtils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.selleria.ratutor.R;
import com.selleria.ratutor.database.DownloadingDetailsRepository;
import com.selleria.ratutor.database.entities.DownloadingDetail;
import com.selleria.ratutor.models.apiResponseModels.ApiData;
import com.selleria.ratutor.repository.Repository;
import com.selleria.ratutor.retrofit.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeriodicApiCalls_Worker extends Worker {
    private Context context;
    private static final String TAG = "PeriodicApiCalls_Worker";
    /**
     * Instance state shared by processData and the notification; it only grows and is never reset
     * within one worker instance.
     */
    int badgeCount = 0;

    public PeriodicApiCalls_Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        loadDataFromApi();
        // Success is returned as soon as the call is enqueued, whatever the network outcome turns
        // out to be.
        return Result.success();
    }


    private void loadDataFromApi() {
        Date currentTime = Calendar.getInstance().getTime();
        Log.i(TAG, "onChanged:jdoe called: ocChangeViewModel :" + new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(currentTime));

        Call<ApiData> call = RetrofitClient
                .getInstance(Constants.serverUrl())
                .getMyApi()
                .getApiData(MyApp.DEVICENAME, MyApp.UNIQUE_IDENTIFIER, "getWebApps", Constants.KAPITEL_CALL);
        call.enqueue(new Callback<ApiData>() {
            @Override
            public void onResponse(Call<ApiData> call, Response<ApiData> response) {
                // Unsuccessful responses are dropped without logging, and onFailure below only
                // logs the error.
                if (response.isSuccessful()) {
                    Log.i(TAG, "onChanged:jdoe called: apiresponse :" + response.body());
                    ApiData mainData = response.body();
                    // A separate thread is used so the database queries do not run on the thread
                    // that delivers the Retrofit callback.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The cast requires the context given to the worker to be the
                            // Application object; any other context throws ClassCastException.
                            List<DownloadingDetail> downloading_list = new DownloadingDetailsRepository((Application) context).getAllDownloadingDetailsSimple();
                            ArrayList<?> fileArrayList = new Repository(context).loadWorkShopsSimple();
                            Log.i(TAG, "doWork:noti downloading_value:" + downloading_list.size());
                            Log.i(TAG, "doWork:noti fileArrayList:" + fileArrayList.size());
                            processData(mainData, downloading_list);
                        }
                    });
                    // Its thread ends once the task above has run.
                    executor.shutdown();
                }
            }

            @Override
            public void onFailure(Call<ApiData> call, Throwable t) {
                Log.i(TAG, "onFailure: error:" + t.getLocalizedMessage());
            }
        });
    }


    /**
     * For each stored record, it finds workshops whose oid matches the record's. Equal archive
     * dates set update=false on every workshop whose workshopOidFk equals the record's foreign
     * key; different dates set update=true and add 1 per such workshop. For example, one record
     * whose date changed and which matches a single foreign key gives badgeCount 1 and a
     * notification numbered 1. An empty list does nothing. Requires at least one web app in the
     * reply, and a non-numeric server oid throws NumberFormatException.
     */
    private void processData(ApiData ad, List<DownloadingDetail> downloading_list) {
        if (downloading_list.size() > 0) {
            for (int i = 0; i < downloading_list.size(); i++) {
                Log.i(TAG, "onChanged: downloaded aa list archieve date:" + downloading_list.get(i).getArchieve_date() + "-->mainData:" + ad.getWebApps().get(0).getWorkshops().size());
                for (int j = 0; j < ad.getWebApps().get(0).getWorkshops().size(); j++) {
                    if (downloading_list.get(i).getOid() == Long.parseLong(ad.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getOid())) {
                        Log.i(TAG, "onChanged: downloaded aa oid same:" + downloading_list.get(i).getOid());
                        if (downloading_list.get(i).getArchieve_date() == ad.getWebApps().get(0).getWorkshops().get(j).getWorkshop().getArchiveDate()) {
                            for (int k = 0; k < ad.getWebApps().get(0).getWorkshops().size(); k++) {
                                if (downloading_list.get(i).getWorkshop_oid_fk().equals(ad.getWebApps().get(0).getWorkshops().get(k).getWorkshopOidFk())) {
                                    ad.getWebApps().get(0).getWorkshops().get(k).getWorkshop().setUpdate(false);
                                }
                            }
                        } else {
                            for (int k = 0; k < ad.getWebApps().get(0).getWorkshops().size(); k++) {
                                if (downloading_list.get(i).getWorkshop_oid_fk().equals(ad.getWebApps().get(0).getWorkshops().get(k).getWorkshopOidFk())) {
                                    ad.getWebApps().get(0).getWorkshops().get(k).getWorkshop().setUpdate(true);
                                    badgeCount = badgeCount + 1;
                                    Log.i(TAG, "onChanged: downloaded aa   badgeCount:" + badgeCount);
                                }
                            }
                        }
                        Log.i(TAG, "processData: badge_count:" + badgeCount);
                        if (badgeCount > 0) {
                            // This sits inside the loops, so it can post several times in one
                            // pass, each time with the running total.
                            displayNotification(context.getString(R.string.app_name), context.getString(R.string.updates_are_available), badgeCount);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the channel before posting because a notification needs its channel to exist;
     * recreating an existing channel with the same values has no effect.
     */
    private void displayNotification(String task, String desc, int badge) {
        Log.i(TAG, "displayNotification: badgeNumber:"+badge);
        String NOTIFICATION_CHANNEL_ID = "ra_tutor";
        NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_MIN);
        nm.createNotificationChannel(notificationChannel);
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                .setContentTitle(task)
                .setContentText(desc)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setNumber(badge)
                .build();
        // The fixed ID 1 makes each new post replace the previous one instead of stacking.
        nm.notify(1, notification);
    }
}
