/*
 * Holds the status flags and values read from a JSON response by Gson, where each field's
 * @SerializedName gives the exact JSON key, so a key such as "DebugLog" lands in debugLog despite
 * the different case. The class only stores values: the constructors and setters assign fields and
 * the getters return them, with no checks or defaults. Every flag is a boxed Boolean, so a key
 * missing from the JSON leaves its field null rather than false.
 */
package com.selleria.ratutor.models.statusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusModel {

    @SerializedName("DebugLog")
    @Expose
    private Boolean debugLog;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("StoreMaster")
    @Expose
    private Boolean storeMaster;
    @SerializedName("NoStats")
    @Expose
    private Boolean noStats;
    @SerializedName("EnableCases")
    @Expose
    private Boolean enableCases;
    @SerializedName("latestAppVersion")
    @Expose
    private String latestAppVersion;

    public StatusModel() {
    }

    public StatusModel(Boolean debugLog, String role, Boolean storeMaster, Boolean noStats, Boolean enableCases, String latestAppVersion) {
        this.debugLog = debugLog;
        this.role = role;
        this.storeMaster = storeMaster;
        this.noStats = noStats;
        this.enableCases = enableCases;
        this.latestAppVersion = latestAppVersion;
    }

    /**
     * 
     * @return
     *     The debugLog
     */
    public Boolean getDebugLog() {
        // May return null when the key was absent, so unboxing it directly in a condition throws
        // NullPointerException; comparing with Boolean.TRUE avoids that.
        return debugLog;
    }

    /**
     * 
     * @param debugLog
     *     The DebugLog
     */
    public void setDebugLog(Boolean debugLog) {
        this.debugLog = debugLog;
    }

    /**
     * 
     * @return
     *     The role
     */
    public String getRole() {
        return role;
    }

    /**
     * 
     * @param role
     *     The role
     */
    public void setRole(String role) {
        this.role = role;
    }

    /**
     * 
     * @return
     *     The storeMaster
     */
    public Boolean getStoreMaster() {
        return storeMaster;
    }

    /**
     * 
     * @param storeMaster
     *     The StoreMaster
     */
    public void setStoreMaster(Boolean storeMaster) {
        this.storeMaster = storeMaster;
    }

    /**
     * 
     * @return
     *     The noStats
     */
    public Boolean getNoStats() {
        return noStats;
    }

    /**
     * 
     * @param noStats
     *     The NoStats
     */
    public void setNoStats(Boolean noStats) {
        this.noStats = noStats;
    }

    /**
     * 
     * @return
     *     The enableCases
     */
    public Boolean getEnableCases() {
        return enableCases;
    }

    /**
     * 
     * @param enableCases
     *     The EnableCases
     */
    public void setEnableCases(Boolean enableCases) {
        this.enableCases = enableCases;
    }

    /**
     * 
     * @return
     *     The latestAppVersion
     */
    public String getLatestAppVersion() {
        return latestAppVersion;
    }

    /**
     * 
     * @param latestAppVersion
     *     The latestAppVersion
     */
    public void setLatestAppVersion(String latestAppVersion) {
        this.latestAppVersion = latestAppVersion;
    }

}
