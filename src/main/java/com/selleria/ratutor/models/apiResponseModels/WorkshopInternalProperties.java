/*
 * Holds the on/off flags read from a JSON response by Gson, one boxed Boolean for each key named
 * in a SerializedName annotation. Gson matches the JSON key text, not the Java field name, so a
 * field can be renamed freely, but changing an annotation string breaks the mapping for that key.
 * The constructor and setters only store what they are given; no value is checked or defaulted.
 */
package com.selleria.ratutor.models.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkshopInternalProperties {
    /**
     * The Expose annotation only has an effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; in that mode a field without it is neither read from
     * nor written to JSON.
     */
    @SerializedName("ExportAllLanguages")

    @Expose
    private Boolean exportAllLanguages;
    @SerializedName("ShowAnswersFeedbackAtEnd")
    @Expose
    private Boolean showAnswersFeedbackAtEnd;
    @SerializedName("Delimiter")
    @Expose
    private Boolean delimiter;
    @SerializedName("ShowAnswersImmediateFeedback")
    @Expose
    private Boolean showAnswersImmediateFeedback;
    @SerializedName("ImprovedQuestionsNavigation")
    @Expose
    private Boolean improvedQuestionsNavigation;
    @SerializedName("DisableSecondLevel")
    @Expose
    private Boolean disableSecondLevel;
    @SerializedName("ShowSeriesDescriptions")
    @Expose
    private Boolean showSeriesDescriptions;

    /**
     * Arguments follow the order in which the fields are declared. All seven are Boolean, so the
     * compiler cannot catch two swapped arguments, and a call that passes the flags out of order
     * still compiles and mixes them up.
     */
    public WorkshopInternalProperties(Boolean exportAllLanguages, Boolean showAnswersFeedbackAtEnd, Boolean delimiter, Boolean showAnswersImmediateFeedback, Boolean improvedQuestionsNavigation, Boolean disableSecondLevel, Boolean showSeriesDescriptions) {
        this.exportAllLanguages = exportAllLanguages;
        this.showAnswersFeedbackAtEnd = showAnswersFeedbackAtEnd;
        this.delimiter = delimiter;
        this.showAnswersImmediateFeedback = showAnswersImmediateFeedback;
        this.improvedQuestionsNavigation = improvedQuestionsNavigation;
        this.disableSecondLevel = disableSecondLevel;
        this.showSeriesDescriptions = showSeriesDescriptions;
    }

    /**
     * Each getter returns the stored value as it is, including null, and each setter overwrites it
     * without any check.
     */
    public Boolean getExportAllLanguages() {
        return exportAllLanguages;
    }

    public void setExportAllLanguages(Boolean exportAllLanguages) {
        this.exportAllLanguages = exportAllLanguages;
    }

    public Boolean getShowAnswersFeedbackAtEnd() {
        return showAnswersFeedbackAtEnd;
    }

    public void setShowAnswersFeedbackAtEnd(Boolean showAnswersFeedbackAtEnd) {
        this.showAnswersFeedbackAtEnd = showAnswersFeedbackAtEnd;
    }

    public Boolean getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(Boolean delimiter) {
        this.delimiter = delimiter;
    }

    public Boolean getShowAnswersImmediateFeedback() {
        return showAnswersImmediateFeedback;
    }

    public void setShowAnswersImmediateFeedback(Boolean showAnswersImmediateFeedback) {
        this.showAnswersImmediateFeedback = showAnswersImmediateFeedback;
    }

    public Boolean getImprovedQuestionsNavigation() {
        return improvedQuestionsNavigation;
    }

    public void setImprovedQuestionsNavigation(Boolean improvedQuestionsNavigation) {
        this.improvedQuestionsNavigation = improvedQuestionsNavigation;
    }

    public Boolean getDisableSecondLevel() {
        return disableSecondLevel;
    }

    public void setDisableSecondLevel(Boolean disableSecondLevel) {
        this.disableSecondLevel = disableSecondLevel;
    }

    public Boolean getShowSeriesDescriptions() {
        return showSeriesDescriptions;
    }

    public void setShowSeriesDescriptions(Boolean showSeriesDescriptions) {
        this.showSeriesDescriptions = showSeriesDescriptions;
    }

}
