/*
 * Plain holder for the strings oid, syncid and content, built either all at once through the
 * constructor or field by field through setters.
 */
package com.selleria.ratutor.models.caseModels;

public class Importer {
    private String oid;
    private String syncid;
    private String content;

    public Importer(String oid, String syncid, String content) {
        this.oid = oid;
        this.syncid = syncid;
        this.content = content;
    }

    /**
     * With this constructor, every getter returns null until its setter has been called.
     */
    public Importer() {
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
