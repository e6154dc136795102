/*
 * Plain holder for three strings, oid, syncid and content, filled either by the three-argument
 * constructor or by the empty constructor followed by the setters.
 */
package com.selleria.ratutor.models.caseModels;

public class Creator {
    private String oid;
    private String syncid;
    private String content;

    public Creator(String oid, String syncid, String content) {
        this.oid = oid;
        this.syncid = syncid;
        this.content = content;
    }

    /**
     * Leaves oid, syncid and content null until the matching setters are called.
     */
    public Creator() {
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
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
