/*
 * Carries a caption string, an android.graphics.Path and a PointF for one drawn item. All three
 * are given at construction and can be replaced as whole objects through setters.
 */
package com.selleria.ratutor.models.overlayModel;

import android.graphics.Path;
import android.graphics.PointF;

public class DrawingOverlayModel {

    private String caption;
    private Path bubblePath;
    /**
     * Unlike the two private fields, this one has package access, so classes in the same package
     * can read or write it without using the setter.
     */
    PointF curveTextBottomCenterPoint;


    public DrawingOverlayModel(String caption, Path bubblePath, PointF curveTextBottomCenterPoint) {
        this.caption = caption;
        this.bubblePath = bubblePath;
        this.curveTextBottomCenterPoint = curveTextBottomCenterPoint;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Path getBubblePath() {
        return bubblePath;
    }

    public void setBubblePath(Path bubblePath) {
        this.bubblePath = bubblePath;
    }

    public PointF getCurveTextBottomCenterPoint() {
        return curveTextBottomCenterPoint;
    }

    public void setCurveTextBottomCenterPoint(PointF curveTextBottomCenterPoint) {
        this.curveTextBottomCenterPoint = curveTextBottomCenterPoint;
    }
}
