/*
 * Ties a string value to an Overlay and an ImageOverlay. The only constructor takes all three, so
 * an instance has no empty state unless nulls are passed, and each part can be replaced later by
 * its setter.
 */
package com.selleria.ratutor.models.overlayModel;

import com.selleria.ratutor.models.serieModels.ImageOverlay;
import com.selleria.ratutor.models.serieModels.Overlay;

public class ValueOverlayModel {

    private Overlay overlay;
    private ImageOverlay imageOverlay;
    /**
     * Kept as a String with no parsing or format check in this class.
     */
    private String value;


    public ValueOverlayModel(Overlay overlay, ImageOverlay imageOverlay, String value) {
        this.overlay = overlay;
        this.imageOverlay = imageOverlay;
        this.value = value;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
