/*
 * Bundles an Overlay, an ImageOverlay and a list of android.graphics.Point values into one object.
 * These can come through the full constructor or be set afterwards, and the getters return the
 * same references.
 */
package com.selleria.ratutor.models.overlayModel;

import android.graphics.Point;

import com.selleria.ratutor.models.serieModels.ImageOverlay;
import com.selleria.ratutor.models.serieModels.Overlay;

import java.util.ArrayList;

public class CoordinatesListModel {

    Overlay overlay;
    ImageOverlay imageOverlay;

    ArrayList<Point> coordinates_list;

    /**
     * The empty constructor leaves all three fields null until their setters are called, so
     * readers of a bare instance get null back.
     */
    public CoordinatesListModel() {
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that ArrayList
     * show through getCoordinates_list.
     */
    public CoordinatesListModel(Overlay overlay, ImageOverlay imageOverlay, ArrayList<Point> coordinates_list) {
        this.overlay = overlay;
        this.imageOverlay = imageOverlay;
        this.coordinates_list = coordinates_list;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }

    public ImageOverlay getImageOverlay() {
        return imageOverlay;
    }

    public void setImageOverlay(ImageOverlay imageOverlay) {
        this.imageOverlay = imageOverlay;
    }

    public ArrayList<Point> getCoordinates_list() {
        return coordinates_list;
    }

    public void setCoordinates_list(ArrayList<Point> coordinates_list) {
        this.coordinates_list = coordinates_list;
    }
}
