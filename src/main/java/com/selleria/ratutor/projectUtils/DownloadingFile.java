/*
 * Holds the state of one pack download: the item view binding, identifier, API data, pack URL, the
 * local zip file and extraction target, a list position, an optional progress bar and a status
 * string. It has no logic: every getter returns its field and every setter overwrites it with no
 * checks. The full constructor fills everything except the progress bar, and the URL-only
 * constructor fills just the URL.
 */
package com.selleria.ratutor.projectUtils;

import com.selleria.ratutor.databinding.ItemsItemViewBinding;
import com.selleria.ratutor.models.apiResponseModels.ApiData;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;

public class DownloadingFile {

    private ItemsItemViewBinding itemsItemViewBinding;

    private String oid;
    private ApiData mainData;
    private String packUrl;
    private File zipFile;
    private File extractedFile;
    private int selectedPosition;
    /**
     * Neither constructor assigns this, so it stays null until setCircularProgressBar is called.
     */
    private CircularProgressBar circularProgressBar;
    /**
     * The empty-string start value only survives the URL-only constructor, because the full
     * constructor replaces it with its argument, which may be null.
     */
    private String status = "";

    public DownloadingFile(ItemsItemViewBinding itemsItemViewBinding, String oid, ApiData mainData, String packUrl, File zipFile, File extractedFile, int selectedPosition, String status) {
        this.itemsItemViewBinding = itemsItemViewBinding;
        this.oid = oid;
        this.mainData = mainData;
        this.packUrl = packUrl;
        this.zipFile = zipFile;
        this.extractedFile = extractedFile;
        this.selectedPosition = selectedPosition;
        this.status = status;
    }

    /**
     * Every other field keeps its default here: references are null, selectedPosition is 0 and
     * status is the empty string.
     */
    public DownloadingFile(String packUrl) {
        this.packUrl = packUrl;
    }

    public ItemsItemViewBinding getItemsItemViewBinding() {
        return itemsItemViewBinding;
    }

    public void setItemsItemViewBinding(ItemsItemViewBinding itemsItemViewBinding) {
        this.itemsItemViewBinding = itemsItemViewBinding;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public ApiData getMainData() {
        return mainData;
    }

    public void setMainData(ApiData mainData) {
        this.mainData = mainData;
    }

    public String getPackUrl() {
        return packUrl;
    }

    public void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
    }

    public File getZipFile() {
        return zipFile;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    public File getExtractedFile() {
        return extractedFile;
    }

    public void setExtractedFile(File extractedFile) {
        this.extractedFile = extractedFile;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public CircularProgressBar getCircularProgressBar() {
        return circularProgressBar;
    }

    public void setCircularProgressBar(CircularProgressBar circularProgressBar) {
        this.circularProgressBar = circularProgressBar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
