/*
 * Plain holder for a single case entry: a numeric oid and position plus sync_id and case_text
 * strings, set through the constructor or setters and read back unchanged.
 */
package com.selleria.ratutor.models.workshopModels;

public class Case {
    private long oid;
    private int position;
    private String sync_id;
    private String case_text;

    /**
     * Leaves oid and position at 0 and both strings null until the setters fill them.
     */
    public Case() {
    }

    public Case(long oid, int position, String sync_id, String case_text) {
        this.oid = oid;
        this.position = position;
        this.sync_id = sync_id;
        this.case_text = case_text;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSync_id() {
        return sync_id;
    }

    public void setSync_id(String sync_id) {
        this.sync_id = sync_id;
    }

    public String getCase_text() {
        return case_text;
    }

    public void setCase_text(String case_text) {
        this.case_text = case_text;
    }

}
