/*
 * Holds one workshop's archive and preview metadata read from JSON, plus client-side download
 * state that the JSON does not supply. The twelve annotated fields bind to their keys through
 * @SerializedName; the five plain fields below change only through their own setters. Because
 * MainWorkshop returns this object by reference and WorkshopClickListener passes it to its
 * callbacks, state set on it is shared by every holder. The constructor sets only the twelve JSON
 * fields, so the download fields keep their declared initial values.
 */
package com.selleria.ratutor.models.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubWorkshopData {

    /**
     * Sizes are Integer, so a JSON number above Integer.MAX_VALUE makes Gson fail the parse, and a
     * JSON null leaves the field null.
     */
    @SerializedName("archive_size")
    @Expose
    private Integer archiveSize;

    @SerializedName("uncompressed_size")
    @Expose
    private Integer uncompressedSize;

    @SerializedName("archive_date")
    @Expose
    private Long archiveDate;

    @SerializedName("lang_name")
    @Expose
    private String langName;

    @SerializedName("previewimage_date")
    @Expose
    private Long previewimageDate;

    @SerializedName("status_name")
    @Expose
    private String statusName;

    @SerializedName("previewimage_url")
    @Expose
    private String previewimageUrl;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("previewimage_size")
    @Expose
    private Integer previewimageSize;

    /**
     * oid is a String here but an Integer in MainWorkshop and Item, so comparing them needs a
     * conversion.
     */
    @SerializedName("oid")
    @Expose
    private String oid;

    /**
     * Capital "Properties" parses into WorkshopInternalProperties, unlike the
     * WorkshopExternalProperties that MainWorkshop reads under the same key.
     */
    @SerializedName("Properties")
    @Expose
    private WorkshopInternalProperties workshopInternalProperties;

    @SerializedName("syncid")
    @Expose
    private String syncid;

    private boolean isDownload = false;

    private boolean isAlreadyDownloaded = false;

    /**
     * Status text and progress are free-form; nothing here limits progress to a range or ties it
     * to the status text.
     */
    private String downloading_status = "";

    private int downloading_progress = 0;

    private boolean isUpdate = false;

    public SubWorkshopData(Integer archiveSize, Integer uncompressedSize, Long archiveDate, String langName, Long previewimageDate, String statusName, String previewimageUrl, String name, Integer previewimageSize, String oid, WorkshopInternalProperties workshopInternalProperties, String syncid) {
        this.archiveSize = archiveSize;
        this.uncompressedSize = uncompressedSize;
        this.archiveDate = archiveDate;
        this.langName = langName;
        this.previewimageDate = previewimageDate;
        this.statusName = statusName;
        this.previewimageUrl = previewimageUrl;
        this.name = name;
        this.previewimageSize = previewimageSize;
        this.oid = oid;
        this.workshopInternalProperties = workshopInternalProperties;
        this.syncid = syncid;
    }

    public Integer getArchiveSize() {
        return archiveSize;
    }

    public void setArchiveSize(Integer archiveSize) {
        this.archiveSize = archiveSize;
    }

    public Integer getUncompressedSize() {
        return uncompressedSize;
    }

    public void setUncompressedSize(Integer uncompressedSize) {
        this.uncompressedSize = uncompressedSize;
    }

    public Long getArchiveDate() {
        return archiveDate;
    }

    public void setArchiveDate(Long archiveDate) {
        this.archiveDate = archiveDate;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public Long getPreviewimageDate() {
        return previewimageDate;
    }

    public void setPreviewimageDate(Long previewimageDate) {
        this.previewimageDate = previewimageDate;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPreviewimageUrl() {
        return previewimageUrl;
    }

    public void setPreviewimageUrl(String previewimageUrl) {
        this.previewimageUrl = previewimageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPreviewimageSize() {
        return previewimageSize;
    }

    public void setPreviewimageSize(Integer previewimageSize) {
        this.previewimageSize = previewimageSize;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public WorkshopInternalProperties getWorkshopInternalProperties() {
        return workshopInternalProperties;
    }

    public void setWorkshopInternalProperties(WorkshopInternalProperties workshopInternalProperties) {
        this.workshopInternalProperties = workshopInternalProperties;
    }

    public String getSyncid() {
        return syncid;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    /**
     * isAlreadyDownloaded and isDownload are separate flags; each setter assigns only its own, so
     * setting one leaves the other unchanged.
     */
    public boolean isAlreadyDownloaded() {
        return isAlreadyDownloaded;
    }

    public void setAlreadyDownloaded(boolean alreadyDownloaded) {
        isAlreadyDownloaded = alreadyDownloaded;
    }

    public String getDownloading_status() {
        return downloading_status;
    }

    public void setDownloading_status(String downloading_status) {
        this.downloading_status = downloading_status;
    }

    public int getDownloading_progress() {
        return downloading_progress;
    }

    public void setDownloading_progress(int downloading_progress) {
        this.downloading_progress = downloading_progress;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    /**
     * isUpdate is also set on its own; no method here derives it from dates or sizes.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
