/*
 * Keeps one lazily built Retrofit service for ApiInterface, with Gson converting JSON bodies. The
 * first getInstance call fixes the base URL, and later calls return the same client whatever URL
 * they pass. resetInstance clears the client so that the next getInstance builds a new one with
 * its URL.
 */
package com.selleria.ratutor.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    private ApiInterface myApi;

    private RetrofitClient(String baseurL) {
        // Retrofit rejects a base URL that does not end in a slash, so baseurL must include the
        // trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurL)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks set LiveData values, so they come on the main thread, as on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        myApi=retrofit.create(ApiInterface.class);
    }

    public static synchronized RetrofitClient getInstance(String baseUrl) {
        if (instance == null) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }


    public ApiInterface getMyApi() {
        return myApi;
    }
}
