/*
 * Holds one slice's name, file name, oid, position and comment as strings, plus the list of its
 * ImageOverlay entries. Each getter returns what its setter stored.
 */
package com.selleria.ratutor.models.serieModels;

import java.util.ArrayList;

/**
 * One slice of an image serie, with the overlays drawn on it.
 */
public class Image {

    private String name;
    private String filename;
    private String oid;
    private String position;
    private String comment;
    /**
     * Starts empty rather than null, so loops over the overlays work before any setter call. The
     * getter hands out this same list, so adding to it changes this Image.
     */
    private ArrayList<ImageOverlay> imageOverlayArrayList = new ArrayList<>();

    public Image() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<ImageOverlay> getImageOverlayArrayList() {
        return imageOverlayArrayList;
    }

    /**
     * Keeps the given list itself; a null here replaces the empty default.
     */
    public void setImageOverlayArrayList(ArrayList<ImageOverlay> imageOverlayArrayList) {
        this.imageOverlayArrayList = imageOverlayArrayList;
    }
}
