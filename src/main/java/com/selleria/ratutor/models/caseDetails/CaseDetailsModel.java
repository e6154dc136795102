/*
 * Groups a case's file, a thumbnail string, and the CaseParser and WorkshopParser for it into one
 * object so they travel together. The constructor and setters only store references: they neither
 * read the file nor run either parser, and any of the four may be null.
 */
package com.selleria.ratutor.models.caseDetails;

import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.WorkshopParser;

import java.io.File;

public class CaseDetailsModel {
    private File caseFile;
    private String caseThumbnail;
    private CaseParser caseParser;
    private WorkshopParser workshopParser;

    /**
     * Keeps the very references passed in, so a change made elsewhere to one of the parser objects
     * is also seen through the getters here.
     */
    public CaseDetailsModel(File caseFile, String caseThumbnail, CaseParser caseParser, WorkshopParser workshopParser) {
        this.caseFile = caseFile;
        this.caseThumbnail = caseThumbnail;
        this.caseParser = caseParser;
        this.workshopParser = workshopParser;
    }

    public File getCaseFile() {
        return caseFile;
    }

    public void setCaseFile(File caseFile) {
        this.caseFile = caseFile;
    }

    public String getCaseThumbnail() {
        return caseThumbnail;
    }

    public void setCaseThumbnail(String caseThumbnail) {
        this.caseThumbnail = caseThumbnail;
    }

    public CaseParser getCaseParser() {
        return caseParser;
    }

    public void setCaseParser(CaseParser caseParser) {
        this.caseParser = caseParser;
    }

    public WorkshopParser getWorkshopParser() {
        return workshopParser;
    }

    public void setWorkshopParser(WorkshopParser workshopParser) {
        this.workshopParser = workshopParser;
    }
}
