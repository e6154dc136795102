/*
 * Groups one workshop with its metadata and three child lists: cases, questions and text
 * components. The only constructor takes every field at once, so there is no way to build an empty
 * instance and fill it later through setters alone. Getters hand back the stored list objects
 * themselves, so adding to or removing from a returned list changes the workshop's content.
 */
package com.selleria.ratutor.models.workshopModels;

import com.selleria.ratutor.models.commonModels.Language;

import java.util.ArrayList;

public class Library_Workshop {
    private long oid;
    private String sync_id;
    private String name;
    /**
     * Both dates are kept as long values exactly as supplied; nothing here converts or compares
     * them.
     */
    private long modify_date;
    private long entry_date;
    private Language language;
    private String properties;
    private ArrayList<Case> caseList;
    private ArrayList<Question> questionList;
    private ArrayList<TextComponent> textComponentList;

    /**
     * Assigns each argument directly, so the lists passed in are shared with the caller rather
     * than copied, and a null list stays null until its setter replaces it.
     */
    public Library_Workshop(long oid, String sync_id, String name, long modify_date, long entry_date, Language language, String properties, ArrayList<Case> caseList, ArrayList<Question> questionList, ArrayList<TextComponent> textComponentList) {
        this.oid = oid;
        this.sync_id = sync_id;
        this.name = name;
        this.modify_date = modify_date;
        this.entry_date = entry_date;
        this.language = language;
        this.properties = properties;
        this.caseList = caseList;
        this.questionList = questionList;
        this.textComponentList = textComponentList;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public String getSync_id() {
        return sync_id;
    }

    public void setSync_id(String sync_id) {
        this.sync_id = sync_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getModify_date() {
        return modify_date;
    }

    public void setModify_date(long modify_date) {
        this.modify_date = modify_date;
    }

    public long getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(long entry_date) {
        this.entry_date = entry_date;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    /**
     * Returns the same list reference that was stored, which is null if null was passed to the
     * constructor.
     */
    public ArrayList<Case> getCaseList() {
        return caseList;
    }

    /**
     * Replaces the stored reference wholesale; the previous list's entries are not merged into the
     * new one.
     */
    public void setCaseList(ArrayList<Case> caseList) {
        this.caseList = caseList;
    }

    public ArrayList<Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<Question> questionList) {
        this.questionList = questionList;
    }

    public ArrayList<TextComponent> getTextComponentList() {
        return textComponentList;
    }

    public void setTextComponentList(ArrayList<TextComponent> textComponentList) {
        this.textComponentList = textComponentList;
    }
}
