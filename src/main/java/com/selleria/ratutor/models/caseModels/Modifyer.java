package com.selleria.ratutor.models.caseModels;

/**
 * Same shape as Creator and Importer, kept as its own type. The no-arg constructor leaves oid,
 * syncid and content null.
 */
public class Modifyer {
    private String oid;
    private String syncid;
    private String content;

    public Modifyer(String oid, String syncid, String content) {
        this.oid = oid;
        this.syncid = syncid;
        this.content = content;
    }

    public Modifyer() {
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
