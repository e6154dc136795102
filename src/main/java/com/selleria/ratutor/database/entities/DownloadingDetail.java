/*
 * Room entity for the "downloading_details" table that records one row per download: a numeric oid
 * as the primary key, a string reference to a workshop and a long archive value. Room fills and
 * reads rows through the constructor and the getter/setter pairs.
 */
package com.selleria.ratutor.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "downloading_details")
public class DownloadingDetail {


    @PrimaryKey
    private long oid;



  /**
   * The workshop reference is kept as a String and no Room foreign key is declared, so nothing
   * checks that the workshop row exists.
   */
  private  String workshop_oid_fk;

    private long archieve_date;

    public DownloadingDetail( long oid, String workshop_oid_fk, long archieve_date) {
        this.oid = oid;
        this.workshop_oid_fk = workshop_oid_fk;
        this.archieve_date = archieve_date;
    }



    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public String getWorkshop_oid_fk() {
        return workshop_oid_fk;
    }

    public void setWorkshop_oid_fk(String workshop_oid_fk) {
        this.workshop_oid_fk = workshop_oid_fk;
    }

    public long getArchieve_date() {
        return archieve_date;
    }

    public void setArchieve_date(long archieve_date) {
        this.archieve_date = archieve_date;
    }
}
