/*
 * Keeps the signed-in client's id, state and agency name, plus a head image file name, in one
 * private SharedPreferences file. init must run before getInstance, which otherwise returns null.
 * Each setter writes with apply, so reads in the same process see the new value at once while the
 * write to disk happens in the background.
 */
package com.example.administrator.haicangtiaojie.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in client, kept in SharedPreferences. init is called once by the Application.
 */
public class PreferenceManager {
    private static PreferenceManager instance;
    private final SharedPreferences mPreferences;

    private PreferenceManager(Context context) {
        mPreferences = context.getSharedPreferences("haicangtiaojie", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PreferenceManager(context);
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    /**
     * Writes all three keys in one edit, so they are replaced together.
     */
    public void setClient(String clientid, String clientState, String agencyName) {
        mPreferences.edit().putString("clientid", clientid).putString("clientState", clientState).putString("agencyName", agencyName).apply();
    }

    public String getclientid() {
        return mPreferences.getString("clientid", null);
    }

    public String getClientState() {
        return mPreferences.getString("clientState", null);
    }

    public String getAgencyName() {
        return mPreferences.getString("agencyName", null);
    }

    /**
     * Unlike the client getters, this defaults to an empty string rather than null when nothing is
     * stored.
     */
    public String getHeadImgFile() {
        return mPreferences.getString("headImgFile", "");
    }

    public void setHeadImgFile(String headImgFile) {
        mPreferences.edit().putString("headImgFile", headImgFile).apply();
    }
}
