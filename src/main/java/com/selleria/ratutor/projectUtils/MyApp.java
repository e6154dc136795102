/*
 * Prepares process-wide state when the app starts. It keeps the application context in a static
 * field and builds a device label and an Android ID into static strings that the worker later
 * sends with its request. It also starts PRDownloader with 30-second timeouts, clears the stored
 * restore flag and supplies a default WorkManager configuration.
 */
package com.selleria.ratutor.projectUtils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

public class MyApp extends Application implements Configuration.Provider {

    /**
     * Set in onCreate, so getAppContext returns null if it is called before the application object
     * is created.
     */
    private static Context context;
    private static final String TAG = "App";
    /**
     * Both static strings stay empty until onCreate fills them.
     */
    public static String DEVICENAME = "";
    public static String UNIQUE_IDENTIFIER = "";

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        context = getApplicationContext();
        String deviceName = Settings.Global.getString(getContentResolver(), Settings.Global.DEVICE_NAME);
        // Falls back to the secure bluetooth_name setting when no global device name exists; if
        // that is null too, the label built below begins with the text "null".
        if (deviceName == null) {
            deviceName = Settings.Secure.getString(getContentResolver(), "bluetooth_name");
        }
        Log.i(TAG, "onPermissionGranted: name:" + deviceName);
        // Both timeouts are in milliseconds, so 30000 means 30 seconds.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30000)
                .setConnectTimeout(30000)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
        DEVICENAME = deviceName + "-" + Build.MODEL;
        Log.i(TAG, "OnCreate: deviceName:" + DEVICENAME);
        UNIQUE_IDENTIFIER = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.i(TAG, "OnCreate: device_id:" + DEVICENAME + " " + UNIQUE_IDENTIFIER);

        // Runs on every process start, so the restore flag always reads false afterwards until
        // something sets it again.
        SharePref.getInstance(this).setRESTORE(false);
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * WorkManager starts on demand with this configuration, so the workers run without a
     * start-up provider.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
