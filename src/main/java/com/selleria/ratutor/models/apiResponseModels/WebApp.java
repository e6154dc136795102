/*
 * Top-level Gson model for one web app record, bundling its descriptive fields with two nested
 * lists: "workshops" parsed into MainWorkshop objects, each wrapping a SubWorkshopData, and
 * "items" parsed into Item objects. Every field binds to the JSON key in its @SerializedName and
 * is marked @Expose. The class only stores values: the constructor and setters assign references
 * and getters return them, so lists and nested objects are shared with callers, and any list may
 * be null when its key is missing or null. Reading a workshop's data therefore walks WebApp to
 * MainWorkshop to SubWorkshopData, checking each level for null.
 */
package com.selleria.ratutor.models.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebApp {

    @SerializedName("end_date")
    @Expose
    private Long endDate;
    /**
     * Gson turns each JSON number in coworkers into a Long and fails the parse on a non-integer
     * value.
     */
    @SerializedName("coworkers")
    @Expose
    private List<Long> coworkers;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("oid")
    @Expose
    private Integer oid;
    /**
     * The capital "Properties" object goes into the webAppProperties type, while the lowercase
     * "properties" key below is held as a raw String.
     */
    @SerializedName("Properties")
    @Expose
    private webAppProperties webAppProperties;
    @SerializedName("customer_oid_fk")
    @Expose
    private Integer customerOidFk;
    @SerializedName("entry_date")
    @Expose
    private Long entryDate;
    /**
     * nameDe and name come from separate keys; nothing here falls back from one to the other.
     */
    @SerializedName("name_de")
    @Expose
    private String nameDe;
    @SerializedName("category_oid_fk")
    @Expose
    private Integer categoryOidFk;
    /**
     * The field is named mainWorkshops but bound to the "workshops" key, and its accessors are
     * getWorkshops and setWorkshops; Gson uses the key and field, not the accessor names.
     */
    @SerializedName("workshops")
    @Expose
    private List<MainWorkshop> mainWorkshops;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("start_date")
    @Expose
    private Long startDate;
    /**
     * allowedOrigins and domains are kept as one String each; nothing here splits them into parts.
     */
    @SerializedName("allowed_origins")
    @Expose
    private String allowedOrigins;
    @SerializedName("sync_date")
    @Expose
    private Long syncDate;
    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("domains")
    @Expose
    private String domains;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("zinc_nummer")
    @Expose
    private String zincNummer;
    /**
     * mandantOidFk, customerOidFk and categoryOidFk are Integers, so a null from JSON throws
     * NullPointerException if unboxed to int.
     */
    @SerializedName("mandant_oid_fk")
    @Expose
    private Integer mandantOidFk;
    @SerializedName("syncid")
    @Expose
    private String syncid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("modify_date")
    @Expose
    private Long modifyDate;
    /**
     * items is a separate list of Item records with the same fields as the workshop entries but no
     * nested workshop object.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items;
    @SerializedName("properties")
    @Expose
    private String properties;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Twenty-five arguments in field order; swapping adjacent same-typed ones such as deeplink,
     * domains, url and zincNummer still compiles, so check the order when calling.
     */
    public WebApp(Long endDate, List<Long> coworkers, String description, Integer oid, webAppProperties webAppProperties, Integer customerOidFk, Long entryDate, String nameDe, Integer categoryOidFk, List<MainWorkshop> mainWorkshops, String lang, Long startDate, String allowedOrigins, Long syncDate, String deeplink, String domains, String url, String zincNummer, Integer mandantOidFk, String syncid, String name, Long modifyDate, List<Item> items, String properties, String status) {
        this.endDate = endDate;
        this.coworkers = coworkers;
        this.description = description;
        this.oid = oid;
        this.webAppProperties = webAppProperties;
        this.customerOidFk = customerOidFk;
        this.entryDate = entryDate;
        this.nameDe = nameDe;
        this.categoryOidFk = categoryOidFk;
        this.mainWorkshops = mainWorkshops;
        this.lang = lang;
        this.startDate = startDate;
        this.allowedOrigins = allowedOrigins;
        this.syncDate = syncDate;
        this.deeplink = deeplink;
        this.domains = domains;
        this.url = url;
        this.zincNummer = zincNummer;
        this.mandantOidFk = mandantOidFk;
        this.syncid = syncid;
        this.name = name;
        this.modifyDate = modifyDate;
        this.items = items;
        this.properties = properties;
        this.status = status;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this WebApp; the
     * same holds for getWorkshops and getItems.
     */
    public List<Long> getCoworkers() {
        return coworkers;
    }

    public void setCoworkers(List<Long> coworkers) {
        this.coworkers = coworkers;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getOid() {
        return oid;
    }

    public void setOid(Integer oid) {
        this.oid = oid;
    }

    public webAppProperties getWebAppProperties() {
        return webAppProperties;
    }

    public void setWebAppProperties(webAppProperties webAppProperties) {
        this.webAppProperties = webAppProperties;
    }

    public Integer getCustomerOidFk() {
        return customerOidFk;
    }

    public void setCustomerOidFk(Integer customerOidFk) {
        this.customerOidFk = customerOidFk;
    }

    public Long getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Long entryDate) {
        this.entryDate = entryDate;
    }

    public String getNameDe() {
        return nameDe;
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    public Integer getCategoryOidFk() {
        return categoryOidFk;
    }

    public void setCategoryOidFk(Integer categoryOidFk) {
        this.categoryOidFk = categoryOidFk;
    }

    public List<MainWorkshop> getWorkshops() {
        return mainWorkshops;
    }

    /**
     * Replaces the list reference outright; it neither merges with nor copies the previous
     * workshops.
     */
    public void setWorkshops(List<MainWorkshop> mainWorkshops) {
        this.mainWorkshops = mainWorkshops;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public String getAllowedOrigins() {
        return allowedOrigins;
    }

    public void setAllowedOrigins(String allowedOrigins) {
        this.allowedOrigins = allowedOrigins;
    }

    public Long getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(Long syncDate) {
        this.syncDate = syncDate;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDomains() {
        return domains;
    }

    public void setDomains(String domains) {
        this.domains = domains;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getZincNummer() {
        return zincNummer;
    }

    public void setZincNummer(String zincNummer) {
        this.zincNummer = zincNummer;
    }

    public Integer getMandantOidFk() {
        return mandantOidFk;
    }

    public void setMandantOidFk(Integer mandantOidFk) {
        this.mandantOidFk = mandantOidFk;
    }

    public String getSyncid() {
        return syncid;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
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

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
