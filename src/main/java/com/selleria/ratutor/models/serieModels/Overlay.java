/*
 * Holds eight overlay properties, every one a String, including those named for line width,
 * colours and label coordinates. Nothing is parsed or checked here, so each value stays in the
 * text form it was given until a caller converts it.
 */
package com.selleria.ratutor.models.serieModels;

public class Overlay {
    private String curveType;
    private String hideLabel;
    private String id;
   private String lineWidth;
    private String colorFill;
    private String labelcordinates;

    /**
     * The no-argument constructor leaves all eight fields null, so every getter returns null until
     * its matching setter runs.
     */
    public Overlay() {
    }

    private String label;
    private String colorStroke;

    /**
     * Every parameter is a String, so the compiler cannot catch two arguments passed in the wrong
     * order. The order here matches the order in which the fields are declared.
     */
    public Overlay(String curveType, String hideLabel, String id, String lineWidth, String colorFill, String labelcordinates, String label, String colorStroke) {
        this.curveType = curveType;
        this.hideLabel = hideLabel;
        this.id = id;
        this.lineWidth = lineWidth;
        this.colorFill = colorFill;
        this.labelcordinates = labelcordinates;
        this.label = label;
        this.colorStroke = colorStroke;
    }

    public String getCurveType() {
        return curveType;
    }

    public void setCurveType(String curveType) {
        this.curveType = curveType;
    }

    /**
     * hideLabel is a String rather than a boolean, so any test of it is a text comparison the
     * caller has to make.
     */
    public String getHideLabel() {
        return hideLabel;
    }

    public void setHideLabel(String hideLabel) {
        this.hideLabel = hideLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getColorFill() {
        return colorFill;
    }

    public void setColorFill(String colorFill) {
        this.colorFill = colorFill;
    }

    public String getLabelcordinates() {
        return labelcordinates;
    }

    public void setLabelcordinates(String labelcordinates) {
        this.labelcordinates = labelcordinates;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColorStroke() {
        return colorStroke;
    }

    public void setColorStroke(String colorStroke) {
        this.colorStroke = colorStroke;
    }
}
