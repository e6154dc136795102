/*
 * Holds a File, a thumbnail string, a SerieParser, and a question flag together with its Question,
 * all taken by the constructor. It also holds three further values (a point, a zoom and a
 * position) that the constructor does not take. Those start as null, 0.0f and 0 and are filled in
 * only through their setters.
 */
package com.selleria.ratutor.models.serieIntroModel;

import android.graphics.PointF;

import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.SerieParser;

import java.io.File;

public class SerieIntroModel {

    private File serieFile;
    private String thumbnail;
    private SerieParser serieParser;
    private boolean isQuestion;
    private Question question;



    /**
     * Null until setLastPointF is called, so readers must check for null before using it.
     */
    private PointF lastPointF=null;
    /**
     * Not initialised, so Java gives it 0.0f until setCurrent_zoom runs, and an unset zoom cannot
     * be told apart from a stored zero.
     */
    private float  current_zoom;
    private int  lastPosition=0;

    public SerieIntroModel(File serieFile, String thumbnail, SerieParser serieParser, boolean isQuestion, Question question) {
        this.thumbnail = thumbnail;
        this.serieParser = serieParser;
        this.serieFile = serieFile;
        this.isQuestion = isQuestion;
        this.question = question;
    }

    public File getSerieFile() {
        return serieFile;
    }

    public void setSerieFile(File serieFile) {
        this.serieFile = serieFile;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public SerieParser getSerieParser() {
        return serieParser;
    }

    public void setSerieParser(SerieParser serieParser) {
        this.serieParser = serieParser;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    /**
     * Two setQuestion overloads share this name. A boolean argument writes isQuestion, while a
     * Question or a null literal writes question, and neither call touches the other field.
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

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
