/*
 * Carries the list of WebApp entries read from the answer, next to a success flag and a message.
 * Every accessor stores or returns its field as is, with no checks.
 */
package com.selleria.ratutor.models.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The getWebApps answer. status and message are not in the JSON: the caller sets them.
 */
public class ApiData {

    @SerializedName("webApps")
    @Expose
    private List<WebApp> webApps;

    /**
     * Stays false until setStatus is called.
     */
    private boolean status;

    private String message;

    public List<WebApp> getWebApps() {
        return webApps;
    }

    public void setWebApps(List<WebApp> webApps) {
        this.webApps = webApps;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
