/*
 * Declares the Retrofit GET calls. Both go to the same DeviceRequest path and differ in their
 * query parameters and in the JSON model the body is converted into.
 */
package com.selleria.ratutor.retrofit;

import com.selleria.ratutor.models.apiResponseModels.ApiData;
import com.selleria.ratutor.models.statusModel.StatusModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    String ENDPOINT = "DeviceRequest";
    /**
     * Values meant for the action query parameter of these calls.
     */
    String ACTION = "getWebApps";
    String ACTION_DOWNLOAD = "getWorkShopArchive";

    /**
     * Retrofit leaves out a query parameter whose argument is null, so passing null for urlFilter
     * drops it from the URL.
     */
    @GET(ENDPOINT)
    Call<ApiData> getApiData(@Query("deviceName") String deviceName,
                             @Query("uniqueIdentifier") String uniqueIdentifier,
                             @Query("action") String action,
                             @Query("urlFilter") String urlFilter

    );

    @GET(ENDPOINT)
    Call<StatusModel> getDeviceStatusData(@Query("deviceName") String deviceName,
                                          @Query("uniqueIdentifier") String uniqueIdentifier,
                                          @Query("action") String action

    );

}
