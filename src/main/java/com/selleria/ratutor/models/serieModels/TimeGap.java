/*
 * Holds a time gap's value, unit, direction and text. All four are kept as strings, so the value
 * is never parsed into a number here.
 */
package com.selleria.ratutor.models.serieModels;

/**
 * TimeGap element of a serie: value, unit and direction attributes, and its text.
 */
public class TimeGap {

    private String value;
    private String unit;
    private String direction;
    private String content;

    public TimeGap() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
