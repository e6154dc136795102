/*
 * Holds one item's data: the constructor takes twelve values, including the paired
 * type/permanent_type and thumbnail/permanent_thumbnail fields, a File and three parsers. Eight
 * further fields start at fixed defaults and change only through setters. Nothing here links
 * related fields, so setType leaves permanent_type unchanged and setThumbnail leaves
 * permanent_thumbnail unchanged.
 */
package com.selleria.ratutor.models.serieWithoutIntroModel;

import android.graphics.PointF;

import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.parserEntites.WorkshopParser;

import java.io.File;

public class SerieWithoutIntroModel {

    /**
     * The three layout codes are 1, 2 and 3. Nothing in this class checks that type or
     * permanent_type holds one of them, so 0 or any other int is stored as given.
     */
    public static final int TYPE_LAYOUT_MULTI = 1;
    public static final int TYPE_LAYOUT_SINGLE = 2;
    public static final int TYPE_LAYOUT_TIMEGAP = 3;

    /**
     * The field is public as well as having getType and setType, so code can write it directly
     * without going through the setter.
     */
    public int type;

    /**
     * Also public, and set only by the constructor, setPermanent_type or direct access, so
     * changing type never alters it.
     */
    public int permanent_type;
    private String thumbnail;
    private String permanent_thumbnail;
    private File serieFile;
    /**
     * No check rejects null for any of the three parsers, so each may be absent, and readers must
     * test the one they use.
     */
    private SerieParser serieParser;
    private CaseParser caseParser;
    private WorkshopParser workshopParser;
    private boolean isQuestion;
    private Question question;
    private boolean isSummry_block;
    private boolean isTimeGap;

    /**
     * Null until setLastPointF runs, so readers must test for null before using it.
     */
    private PointF lastPointF=null;
    /**
     * Left uninitialised, so it reads 0.0f until setCurrent_zoom runs, and a stored zero looks the
     * same as an unset zoom.
     */
    private float  current_zoom;
    private int  lastPosition=0;
    private int  current_contrast=0;

    /**
     * isClickable starts true while the three split flags start false, so a new object reports
     * clickable before any setter runs.
     */
    private boolean isClickable=true;
    private boolean upper_split=false;
    private boolean lower_split=false;
    private boolean showSplit=false;



    public SerieWithoutIntroModel(int type, int permanent_type, String thumbnail, String permanent_thumbnail, File serieFile, SerieParser serieParser, CaseParser caseParser, WorkshopParser workshopParser, boolean isQuestion, Question question, boolean isSummry_block, boolean isTimeGap) {
        this.type = type;
        this.permanent_type = permanent_type;
        this.thumbnail = thumbnail;
        this.permanent_thumbnail = permanent_thumbnail;
        this.serieFile = serieFile;
        this.serieParser = serieParser;
        this.caseParser = caseParser;
        this.workshopParser = workshopParser;
        this.isQuestion = isQuestion;
        this.question = question;
        this.isSummry_block = isSummry_block;
        this.isTimeGap = isTimeGap;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPermanent_type() {
        return permanent_type;
    }

    public void setPermanent_type(int permanent_type) {
        this.permanent_type = permanent_type;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPermanent_thumbnail() {
        return permanent_thumbnail;
    }

    public void setPermanent_thumbnail(String permanent_thumbnail) {
        this.permanent_thumbnail = permanent_thumbnail;
    }

    public File getSerieFile() {
        return serieFile;
    }

    public void setSerieFile(File serieFile) {
        this.serieFile = serieFile;
    }

    public SerieParser getSerieParser() {
        return serieParser;
    }

    public void setSerieParser(SerieParser serieParser) {
        this.serieParser = serieParser;
    }

    public CaseParser getCaseParser() {
        return caseParser;
    }

    public void setCaseParser(CaseParser caseParser) {
        this.caseParser = caseParser;
    }

    public WorkshopParser getWorkshopParser() {
        return workshopParser;
    }

    public void setWorkshopParser(WorkshopParser workshopParser) {
        this.workshopParser = workshopParser;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    /**
     * The overload chosen depends on the argument type: a boolean writes isQuestion, while a
     * Question or a null literal writes question.
     */
    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * Reads the same field that setLastPosition writes further down; it starts at 0.
     */
    public int getLastPosition() {
        return lastPosition;
    }

    public PointF getLastPointF() {
        return lastPointF;
    }

    public void setLastPointF(PointF lastPointF) {
        this.lastPointF = lastPointF;
    }

    public float getCurrent_zoom() {
        return current_zoom;
    }

    public void setCurrent_zoom(float current_zoom) {
        this.current_zoom = current_zoom;
    }

    public int getCurrent_contrast() {
        return current_contrast;
    }

    public void setCurrent_contrast(int current_contrast) {
        this.current_contrast = current_contrast;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public boolean isSummry_block() {
        return isSummry_block;
    }

    public void setSummry_block(boolean summry_block) {
        isSummry_block = summry_block;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public boolean isTimeGap() {
        return isTimeGap;
    }

    public void setTimeGap(boolean timeGap) {
        isTimeGap = timeGap;
    }

    public boolean isUpper_split() {
        return upper_split;
    }

    public void setUpper_split(boolean upper_split) {
        this.upper_split = upper_split;
    }

    public boolean isLower_split() {
        return lower_split;
    }

    public void setLower_split(boolean lower_split) {
        this.lower_split = lower_split;
    }

    public boolean isShowSplit() {
        return showSplit;
    }

    public void setShowSplit(boolean showSplit) {
        this.showSplit = showSplit;
    }
}
