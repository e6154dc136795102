/*
 * Pairs an android.graphics.Path with an Overlay, both given at construction and replaceable
 * through setters. The Path is the object the caller passed, so changes made to it later show
 * through getOverlayPath.
 */
package com.selleria.ratutor.models.overlayModel;

import android.graphics.Path;

import com.selleria.ratutor.models.serieModels.Overlay;

public class OverlapPathModel {

    private Path overlayPath;
    private Overlay overlay;

    public OverlapPathModel(Path overlayPath, Overlay overlay) {
        this.overlayPath = overlayPath;
        this.overlay = overlay;
    }

    public Path getOverlayPath() {
        return overlayPath;
    }

    public void setOverlayPath(Path overlayPath) {
        this.overlayPath = overlayPath;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }
}
