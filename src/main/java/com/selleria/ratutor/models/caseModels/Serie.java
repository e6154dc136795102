/*
 * Plain holder for five string values of a series: forceoverlay, oid, position, syncid and
 * content. It can be built in one call or empty and then filled through setters, and no value is
 * parsed or checked.
 */
package com.selleria.ratutor.models.caseModels;

public class Serie {
    /**
     * forceoverlay is kept as raw text, so code that reads it as a flag has to convert it itself,
     * for example with Boolean.parseBoolean, which gives false for anything except a
     * case-insensitive "true".
     */
    private String forceoverlay;
    private String oid;
    /**
     * position is a String, so comparing positions directly compares characters:
     * "10".compareTo("9") is negative, so "10" sorts before "9" unless the text is parsed to a
     * number first.
     */
    private String position;
    private String syncid;
    private String content;

    public Serie(String forceoverlay, String oid, String position, String syncid, String content) {
        this.forceoverlay = forceoverlay;
        this.oid = oid;
        this.position = position;
        this.syncid = syncid;
        this.content = content;
    }

    /**
     * Leaves all five fields null until they are set.
     */
    public Serie() {
    }

    public String getForceoverlay() {
        return forceoverlay;
    }

    public void setForceoverlay(String forceoverlay) {
        this.forceoverlay = forceoverlay;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
