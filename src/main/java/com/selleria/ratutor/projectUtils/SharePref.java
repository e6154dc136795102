/*
 * Lazily created singleton over the private "BerlinCaseViewer" preferences file, holding a restore
 * flag and two strings. When nothing is stored, reads return false, "false" and "aa". Writes use
 * apply, which updates memory at once and writes to disk in the background.
 */
package com.selleria.ratutor.projectUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {

    private static SharePref instance;
    private SharedPreferences sharedPreferences;
    private final String RESTORE = "restore";
    private final String JSON = "json";
    private final String MAINDATA = "mainData";
    private Context context;

    public SharePref(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("BerlinCaseViewer", Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context is kept, and the argument is ignored on every later call.
     */
    public static SharePref getInstance(Context context) {
        if (instance == null)
            instance = new SharePref(context);
        return instance;
    }

    public boolean getISRESTORE() {
        return sharedPreferences.getBoolean(RESTORE, false);
    }

    public void setRESTORE(boolean isRestore) {
        sharedPreferences.edit().putBoolean(RESTORE, isRestore).apply();
    }

    public String getJSON() {
        // Returns the string "false", not a boolean, when no JSON has been stored.
        return sharedPreferences.getString(JSON, "false");
    }

    public void setJSON(String json) {
        sharedPreferences.edit().putString(JSON, json).apply();
    }


    public String getMAINDATA() {
        // Returns "aa" when nothing has been stored, so callers must treat that value as "no
        // data".
        return sharedPreferences.getString(MAINDATA, "aa");
    }

    public void setMAINDATA(String json) {
        sharedPreferences.edit().putString(MAINDATA, json).apply();
    }

}
