/*
 * Holds one workshop question together with its answer options and the state of a reply to it.
 * Identifiers, position and the required marker are all plain strings, the type is a Type object,
 * and the options live in answerArrayList. The reply state, meaning the answered and correct
 * flags, the selected answer and the two thumbnails, sits in separate fields that only their
 * setters change; nothing here derives one from another, so callers must keep them consistent
 * themselves.
 */
package com.selleria.ratutor.models.workshopModels;

import com.selleria.ratutor.models.commonModels.Type;

import java.util.ArrayList;

public class Question {
    private String answer;
    private String answer_oid;
    private String answer_syncid;
    private String isrequired;
    private String oid;
    private String position;
    private String series_oid;
    private String series_syncid;
    private String syncid;
    private String text;
    private String name;
    private Type type;
    /**
     * correctAnswer and incorrectAnswer are taken by neither constructor and stay null until their
     * setters are called.
     */
    private CorrectAnswer correctAnswer;
    private IncorrectAnswer incorrectAnswer;

    public CorrectAnswer getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(CorrectAnswer correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public IncorrectAnswer getIncorrectAnswer() {
        return incorrectAnswer;
    }

    public void setIncorrectAnswer(IncorrectAnswer incorrectAnswer) {
        this.incorrectAnswer = incorrectAnswer;
    }

    /**
     * Leaves every object field null and both flags false; the setters must fill in whatever the
     * caller needs.
     */
    public Question(){

    }

    /**
     * Stores all thirteen arguments as given, keeping a reference to answerArrayList rather than a
     * copy, so edits the caller makes to that list, such as toggling an Answer's selection, are
     * seen through this question.
     */
    public Question(String answer, String answer_oid, String answer_syncid, String isrequired, String oid, String position, String series_oid, String series_syncid, String syncid, String text, String name, Type type, ArrayList<Answer> answerArrayList) {
        this.answer = answer;
        this.answer_oid = answer_oid;
        this.answer_syncid = answer_syncid;
        this.isrequired = isrequired;
        this.oid = oid;
        this.position = position;
        this.series_oid = series_oid;
        this.series_syncid = series_syncid;
        this.syncid = syncid;
        this.text = text;
        this.name = name;
        this.type = type;
        this.answerArrayList = answerArrayList;
    }

    /**
     * answer, answer_oid and answer_syncid come from the constructor and are stored apart from
     * selected_answer; changing one never changes the other.
     */
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_oid() {
        return answer_oid;
    }

    public void setAnswer_oid(String answer_oid) {
        this.answer_oid = answer_oid;
    }

    public String getAnswer_syncid() {
        return answer_syncid;
    }

    public void setAnswer_syncid(String answer_syncid) {
        this.answer_syncid = answer_syncid;
    }

    public String getIsrequired() {
        return isrequired;
    }

    public void setIsrequired(String isrequired) {
        this.isrequired = isrequired;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSeries_oid() {
        return series_oid;
    }

    public void setSeries_oid(String series_oid) {
        this.series_oid = series_oid;
    }

    public String getSeries_syncid() {
        return series_syncid;
    }

    public void setSeries_syncid(String series_syncid) {
        this.series_syncid = series_syncid;
    }

    public String getSyncid() {
        return syncid;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public ArrayList<Answer> getAnswerArrayList() {
        return answerArrayList;
    }

    public void setAnswerArrayList(ArrayList<Answer> answerArrayList) {
        this.answerArrayList = answerArrayList;
    }

    /**
     * Null when the question was built with the no-arg constructor, so code iterating the options
     * must check for null first.
     */
    private ArrayList<Answer> answerArrayList;

    public boolean isAlreadyAnswered() {
        return isAlreadyAnswered;
    }

    public void setAlreadyAnswered(boolean alreadyAnswered) {
        isAlreadyAnswered = alreadyAnswered;
    }

    /**
     * Starts false; setAnsweredCorrect does not look at it, so a question can be marked correct
     * without being marked answered unless the caller sets both.
     */
    private boolean isAlreadyAnswered = false;

    public boolean isAnsweredCorrect() {
        return isAnsweredCorrect;
    }

    public void setAnsweredCorrect(boolean answeredCorrect) {
        isAnsweredCorrect = answeredCorrect;
    }

    private boolean isAnsweredCorrect = false;

    public String getSelected_answer() {
        return selected_answer;
    }

    public void setSelected_answer(String selected_answer) {
        this.selected_answer = selected_answer;
    }

    /**
     * Set independently of the Answer objects; it is never compared here with any option's text or
     * oid.
     */
    private String selected_answer;

    public String getSelected_thumbnail() {
        return selected_thumbnail;
    }

    public void setSelected_thumbnail(String selected_thumbnail) {
        this.selected_thumbnail = selected_thumbnail;
    }

    /**
     * selected_thumbnail and answered_thubnail are separate strings with no link to each other or
     * to the flags, and both start null.
     */
    private String selected_thumbnail;

    public String getAnswered_thubnail() {
        return answered_thubnail;
    }

    public void setAnswered_thubnail(String answered_thubnail) {
        this.answered_thubnail = answered_thubnail;
    }

    private String answered_thubnail;
}
