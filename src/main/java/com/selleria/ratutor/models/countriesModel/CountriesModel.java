/*
 * Holds one entry that pairs an int image value with a countyTitle string and a selection flag.
 * All three are set in the constructor and can be changed one at a time through setters that
 * perform no checks.
 */
package com.selleria.ratutor.models.countriesModel;

public class CountriesModel{

    private int image;
    private String countyTitle;
    private boolean isSelected;

    public CountriesModel(int image, String countyTitle, boolean isSelected) {
        this.image = image;
        this.countyTitle = countyTitle;
        this.isSelected = isSelected;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getCountyTitle() {
        return countyTitle;
    }

    public void setCountyTitle(String countyTitle) {
        this.countyTitle = countyTitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only the flag changes here, and image and countyTitle keep their values.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
