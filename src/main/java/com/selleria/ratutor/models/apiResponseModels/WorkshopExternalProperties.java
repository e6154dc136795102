/*
 * Gson model for the capital "Properties" object of Item and MainWorkshop, holding two Boolean
 * flags from the "FeaturedWorkShop" and "Mandatory" keys. Both are boxed, so an absent or null
 * flag stays null and unboxing it in a condition throws NullPointerException.
 */
package com.selleria.ratutor.models.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkshopExternalProperties {

    @SerializedName("FeaturedWorkShop")
    @Expose
    private Boolean featuredWorkShop;
    @SerializedName("Mandatory")
    @Expose
    private Boolean mandatory;

    public WorkshopExternalProperties(Boolean featuredWorkShop, Boolean mandatory) {
        this.featuredWorkShop = featuredWorkShop;
        this.mandatory = mandatory;
    }

    public Boolean getFeaturedWorkShop() {
        return featuredWorkShop;
    }

    public void setFeaturedWorkShop(Boolean featuredWorkShop) {
        this.featuredWorkShop = featuredWorkShop;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

}
