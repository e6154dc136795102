/*
 * Holds display flags for a web app, read from a JSON response by Gson into one boxed Boolean for
 * each key named in a SerializedName annotation. The JSON key text is what Gson matches, so the
 * annotation strings must stay exactly as the server sends them, while the Java names can change.
 * The constructor and setters store values unchecked and never fill in defaults.
 */
package com.selleria.ratutor.models.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class webAppProperties {
    /**
     * Expose matters only for a Gson instance built with excludeFieldsWithoutExposeAnnotation; in
     * that mode a field that loses this annotation silently stays null after parsing.
     */
    @SerializedName("SeriesArrows")
    @Expose
    private Boolean seriesArrows;
    @SerializedName("NoLogo")
    @Expose
    private Boolean noLogo;
    @SerializedName("CommentDefault")
    @Expose
    private Boolean commentDefault;
    @SerializedName("CasesList")
    @Expose
    private Boolean casesList;
    @SerializedName("ForApps")
    @Expose
    private Boolean forApps;
    @SerializedName("NoConfirmation")
    @Expose
    private Boolean noConfirmation;
    @SerializedName("Overlay")
    @Expose
    private Boolean overlay;
    @SerializedName("EnableToolbar")
    @Expose
    private Boolean enableToolbar;
    @SerializedName("CaseUpload")
    @Expose
    private Boolean caseUpload;
    @SerializedName("SeriesDescription")
    @Expose
    private Boolean seriesDescription;

    /**
     * Ten Boolean parameters in field declaration order. Swapping any two of them still compiles,
     * so a call such as new webAppProperties(noLogo, seriesArrows, ...) would quietly store each
     * flag under the other's name.
     */
    public webAppProperties(Boolean seriesArrows, Boolean noLogo, Boolean commentDefault, Boolean casesList, Boolean forApps, Boolean noConfirmation, Boolean overlay, Boolean enableToolbar, Boolean caseUpload, Boolean seriesDescription) {
        this.seriesArrows = seriesArrows;
        this.noLogo = noLogo;
        this.commentDefault = commentDefault;
        this.casesList = casesList;
        this.forApps = forApps;
        this.noConfirmation = noConfirmation;
        this.overlay = overlay;
        this.enableToolbar = enableToolbar;
        this.caseUpload = caseUpload;
        this.seriesDescription = seriesDescription;
    }

    /**
     * Every getter here returns the raw field, null included, and every setter replaces it with no
     * validation.
     */
    public Boolean getSeriesArrows() {
        return seriesArrows;
    }

    public void setSeriesArrows(Boolean seriesArrows) {
        this.seriesArrows = seriesArrows;
    }

    public Boolean getNoLogo() {
        return noLogo;
    }

    public void setNoLogo(Boolean noLogo) {
        this.noLogo = noLogo;
    }

    public Boolean getCommentDefault() {
        return commentDefault;
    }

    public void setCommentDefault(Boolean commentDefault) {
        this.commentDefault = commentDefault;
    }

    public Boolean getCasesList() {
        return casesList;
    }

    public void setCasesList(Boolean casesList) {
        this.casesList = casesList;
    }

    public Boolean getForApps() {
        return forApps;
    }

    public void setForApps(Boolean forApps) {
        this.forApps = forApps;
    }

    public Boolean getNoConfirmation() {
        return noConfirmation;
    }

    public void setNoConfirmation(Boolean noConfirmation) {
        this.noConfirmation = noConfirmation;
    }

    public Boolean getOverlay() {
        return overlay;
    }

    public void setOverlay(Boolean overlay) {
        this.overlay = overlay;
    }

    public Boolean getEnableToolbar() {
        return enableToolbar;
    }

    public void setEnableToolbar(Boolean enableToolbar) {
        this.enableToolbar = enableToolbar;
    }

    public Boolean getCaseUpload() {
        return caseUpload;
    }

    public void setCaseUpload(Boolean caseUpload) {
        this.caseUpload = caseUpload;
    }

    public Boolean getSeriesDescription() {
        return seriesDescription;
    }

    public void setSeriesDescription(Boolean seriesDescription) {
        this.seriesDescription = seriesDescription;
    }

}
