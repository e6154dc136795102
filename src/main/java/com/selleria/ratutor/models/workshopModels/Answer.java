/*
 * Holds one answer option of a workshop question: its text, identifiers and position as strings,
 * plus a selection flag kept alongside them. Every value, including right, is a plain String with
 * no parsing or validation.
 */
package com.selleria.ratutor.models.workshopModels;

public class Answer {
    private String Text;
    private String oid;
    private String position;
    private String syncid;
    private String right;

    /**
     * Starts false and neither constructor sets it, so an answer counts as unselected until
     * setAnswerSelected(true) is called.
     */
    private boolean isAnswerSelected = false;

    public  Answer(){

    }

    /**
     * Stores the five values as given, so a null argument leaves that field null.
     */
    public Answer(String text, String oid, String position, String syncid, String right) {
        Text = text;
        this.oid = oid;
        this.position = position;
        this.syncid = syncid;
        this.right = right;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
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

    public String getSyncid() {
        return syncid;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }


    public boolean isAnswerSelected() {
        return isAnswerSelected;
    }

    public void setAnswerSelected(boolean answerSelected) {
        isAnswerSelected = answerSelected;
    }

}
