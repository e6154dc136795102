package com.selleria.ratutor.models.serieModels;

/**
 * Overlay element inside an Image: the serie Overlay's id and this slice's coordinates.
 */
public class ImageOverlay {

    private String id;
    private String coordinates;

    public ImageOverlay() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
