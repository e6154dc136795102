/*
 * Gson model for one element of the "workshops" array in WebApp, pairing the record's own fields
 * with the nested "workshop" object parsed into SubWorkshopData. Its fields match Item plus that
 * nested object, each bound to the JSON key in its @SerializedName and marked with @Expose. Values
 * are boxed or String, so any of them can be null, including workshop itself when its key is
 * absent or null. The constructor and accessors only assign and return references, so the nested
 * objects are shared, not copied.
 */
package com.selleria.ratutor.models.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainWorkshop {

    @SerializedName("end_date")
    @Expose
    private Long endDate;
    @SerializedName("sync_date")
    @Expose
    private Long syncDate;
    @SerializedName("workshoplist_oid_fk")
    @Expose
    private String workshoplistOidFk;
    @SerializedName("workshop_oid_fk")
    @Expose
    private String workshopOidFk;
    /**
     * Nested workshop record; a change made through the returned SubWorkshopData, such as its
     * download flags, is seen by every holder of this MainWorkshop.
     */
    @SerializedName("workshop")
    @Expose
    private SubWorkshopData workshop;
    /**
     * Integer here while SubWorkshopData.oid is a String, so comparing the two oid fields needs a
     * conversion.
     */
    @SerializedName("oid")
    @Expose
    private Integer oid;
    /**
     * Capital "Properties" parses into WorkshopExternalProperties; lowercase "properties" below
     * stays a plain String, and Gson keeps the two apart by exact key case.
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
     * Assigns each argument unchanged, including the nested workshop and properties objects by
     * reference; Gson itself never calls a constructor that takes arguments.
     */
    public MainWorkshop(Long endDate, Long syncDate, String workshoplistOidFk, String workshopOidFk, SubWorkshopData workshop, Integer oid, WorkshopExternalProperties workshopExternalProperties, Long entryDate, String syncid, Integer pos, String name, Long modifyDate, String properties, Long startDate, String status) {
        this.endDate = endDate;
        this.syncDate = syncDate;
        this.workshoplistOidFk = workshoplistOidFk;
        this.workshopOidFk = workshopOidFk;
        this.workshop = workshop;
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

    public SubWorkshopData getWorkshop() {
        return workshop;
    }

    public void setWorkshop(SubWorkshopData workshop) {
        this.workshop = workshop;
    }

    public Integer getOid() {
        return oid;
    }

    public void setOid(Integer oid) {
        this.oid = oid;
    }

    /**
     * Accessor names drop the Workshop prefix of the field; Gson binds by field and key, so
     * renaming these methods does not change parsing.
     */
    public WorkshopExternalProperties getExternalProperties() {
        return workshopExternalProperties;
    }

    public void setExternalProperties(WorkshopExternalProperties workshopExternalProperties) {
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
