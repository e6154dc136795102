/*
 * Thin ViewModel that forwards an API query to a Repository built with the application context and
 * returns the repository's LiveData as it is.
 */
package com.selleria.ratutor.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selleria.ratutor.models.apiResponseModels.ApiData;
import com.selleria.ratutor.projectUtils.MyApp;
import com.selleria.ratutor.repository.Repository;

public class NetworkViewModel extends ViewModel {
    private final Repository repository;

    /**
     * The no-argument constructor lets the default ViewModelProvider factory create this class;
     * the context comes from MyApp.getAppContext.
     */
    public NetworkViewModel() {
        repository = new Repository(MyApp.getAppContext());
    }

    public MutableLiveData<ApiData> getApiResponseData(String device_name, String unique_identifer, String action, String url_filter) {
        return repository.getApiResponseData(device_name, unique_identifer, action, url_filter);
    }

}
