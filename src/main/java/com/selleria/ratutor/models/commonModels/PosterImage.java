/*
 * Plain holder for an image's oid, syncid, image_url and endName strings, built either through the
 * four-argument constructor or empty and then filled through setters. Nothing is validated.
 */
package com.selleria.ratutor.models.commonModels;

public class PosterImage {
    private String oid;
    private String syncid;
    /**
     * The getter and setter keep the underscore as well, getImage_url and setImage_url, so
     * renaming this field means renaming both accessors too.
     */
    private String image_url;
    private String endName;

    public PosterImage(String oid, String syncid, String image_url, String endName) {
        this.oid = oid;
        this.syncid = syncid;
        this.image_url = image_url;
        this.endName = endName;
    }

    /**
     * All four fields stay null until set, so callers reading getImage_url on such an object must
     * handle null.
     */
    public PosterImage() {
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }
}
