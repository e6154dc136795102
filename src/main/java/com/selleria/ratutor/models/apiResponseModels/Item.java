/*
 * Gson model for one element of the "items" list in WebApp, with each field bound to the JSON key
 * in its @SerializedName and marked with @Expose. It has the same fields as MainWorkshop except
 * the nested "workshop" object, so it carries the foreign keys, dates and flags without any
 * workshop content. All fields are boxed types or Strings, so a JSON null leaves a field null and
 * unboxing it throws NullPointerException. The constructor and setters only assign; nothing
 * validates or copies.
 */
package com.selleria.ratutor.models.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    /**
     * Dates here and below are boxed Long values read straight from JSON numbers; nothing in this
     * class converts them or checks their range.
     */
    @SerializedName("end_date")
    @Expose
    private Long endDate;
    @SerializedName("sync_date")
    @Expose
    private Long syncDate;
    /**
     * Both foreign-key fields are Strings while oid is an Integer, so comparing them needs a
     * conversion; Gson reads a JSON number into a String field as its text.
     */
    @SerializedName("workshoplist_oid_fk")
    @Expose
    private String workshoplistOidFk;
    @SerializedName("workshop_oid_fk")
    @Expose
    private String workshopOidFk;
    @SerializedName("oid")
    @Expose
    private Integer oid;
    /**
     * Capital "Properties" is a nested JSON object parsed into WorkshopExternalProperties,
     * separate from the lowercase "properties" string below; Gson matches keys case-sensitively,
     * so swapping the two names would mix up the fields.
     */
    @SerializedName("Properties")
    @Expose
    private WorkshopExternalProperties workshopExternalProperties;
    @SerializedName("entry_date")
    @Expose
    private Long entryDate;
    @SerializedName("syncid")
    @Expose
    private String syncid;
    @SerializedName("pos")
    @Expose
    private Integer pos;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("modify_date")
    @Expose
    private Long modifyDate;
    /**
     * Lowercase "properties" stays raw text; this class never parses it into the object above.
     */
    @SerializedName("properties")
    @Expose
    private String properties;
    @SerializedName("start_date")
    @Expose
    private Long startDate;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Takes every field in declaration order and assigns it unchanged; Gson itself never calls a
     * constructor that takes arguments.
     */
    public Item(Long endDate, Long syncDate, String workshoplistOidFk, String workshopOidFk, Integer oid, WorkshopExternalProperties workshopExternalProperties, Long entryDate, String syncid, Integer pos, String name, Long modifyDate, String properties, Long startDate, String status) {
        this.endDate = endDate;
        this.syncDate = syncDate;
        this.workshoplistOidFk = workshoplistOidFk;
        this.workshopOidFk = workshopOidFk;
        this.oid = oid;
        this.workshopExternalProperties = workshopExternalProperties;
        this.entryDate = entryDate;
        this.syncid = syncid;
        this.pos = pos;
        this.name = name;
        this.modifyDate = modifyDate;
        this.properties = properties;
        this.startDate = startDate;
        this.status = status;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(Long syncDate) {
        this.syncDate = syncDate;
    }

    public String getWorkshoplistOidFk() {
        return workshoplistOidFk;
    }

    public void setWorkshoplistOidFk(String workshoplistOidFk) {
        this.workshoplistOidFk = workshoplistOidFk;
    }

    public String getWorkshopOidFk() {
        return workshopOidFk;
    }

    public void setWorkshopOidFk(String workshopOidFk) {
        this.workshopOidFk = workshopOidFk;
    }

    public Integer getOid() {
        return oid;
    }

    public void setOid(Integer oid) {
        this.oid = oid;
    }

    public WorkshopExternalProperties getWorkshopExternalProperties() {
        return workshopExternalProperties;
    }

    public void setWorkshopExternalProperties(WorkshopExternalProperties workshopExternalProperties) {
        this.workshopExternalProperties = workshopExternalProperties;
    }

    public Long getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Long entryDate) {
        this.entryDate = entryDate;
    }

    public String getSyncid() {
        return syncid;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
