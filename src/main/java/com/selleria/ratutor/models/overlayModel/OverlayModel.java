/*
 * Groups a list of Overlay objects with one Image. Both are stored by reference with no null
 * check, so an empty or null list is kept exactly as passed and readers of getOverlayList must
 * handle it.
 */
package com.selleria.ratutor.models.overlayModel;

import com.selleria.ratutor.models.serieModels.Image;
import com.selleria.ratutor.models.serieModels.Overlay;

import java.util.ArrayList;

public class OverlayModel {

    ArrayList<Overlay> overlayList;

    Image image;

    public OverlayModel(ArrayList<Overlay> overlayList, Image image) {
        this.overlayList = overlayList;
        this.image = image;
    }

    public ArrayList<Overlay> getOverlayList() {
        return overlayList;
    }

    public void setOverlayList(ArrayList<Overlay> overlayList) {
        this.overlayList = overlayList;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
