/*
 * Gives typed access to stored settings, falling back to empty string, false or 0 when a key is
 * absent, and stores whole objects as JSON text under a key. Each setter writes through apply. Two
 * helpers work without storage: one picks a list out of a global config reply, the other finds a
 * board's title by id.
 */
package com.belmevik.skool.sharef;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmevik.skool.staticmasterdata.BaseResponse;
import com.belmevik.skool.staticmasterdata.Boards;
import com.belmevik.skool.token.Constant;
import com.belmevik.skool.updateProfileApi.dataClass.OptedSubject;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The app's settings, in the shared preferences file "MyPref"; objects are stored as Gson JSON.
 */
public class AppPreferenceManager {
    private static final String PREF_NAME = "MyPref";
    private static final String CONSENT_STATUS = "consent_status";
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private AppPreferenceManager(Context context) {
        // The application context keeps this object from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new manager on each call. Each one reads the same data, since Android returns one
     * SharedPreferences object per name within a process.
     */
    public static AppPreferenceManager getInstanced(Context context) {
        return new AppPreferenceManager(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate
        // getString sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setlong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putObject(String key, Object value) {
        setString(key, gson.toJson(value));
    }

    /**
     * Null when nothing is stored under the key.
     */
    public Object getObject(String key, Class<?> type) {
        // A null default here, unlike getString, tells a missing key apart from a stored value.
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void putListOpted(String key, ArrayList<OptedSubject> list) {
        putObject(key, list);
    }

    /**
     * The config's list for a Constant.ListType key: board, school or class.
     */
    public Object getConfigDataKeyWise(String key, BaseResponse baseResponse) {
        // A missing config, a config without its response, and an unknown key all give null.
        if (baseResponse == null || baseResponse.getResponse() == null) {
            return null;
        }
        switch (key) {
            case Constant.ListType.BOARD:
                return baseResponse.getResponse().getBoard();
            case Constant.ListType.SCHOOL:
                return baseResponse.getResponse().getSchool();
            case Constant.ListType.CLASS:
                return baseResponse.getResponse().getClasses();
            default:
                return null;
        }
    }

    public boolean getConsentStatus() {
        return preferences.getBoolean(CONSENT_STATUS, false);
    }

    public void setConsentStatus(boolean consentStatus) {
        preferences.edit().putBoolean(CONSENT_STATUS, consentStatus).apply();
    }

    /**
     * The title of the board with the given id, or "" when the list has none.
     */
    public static String getBoardNameById(int id, ArrayList<Boards> boards) {
        if (boards != null) {
            for (Boards board : boards) {
                // The id is boxed and checked for null first, so a board without an id is skipped.
                // For example, id 3 matches the first board whose id holds 3.
                if (board.getId() != null && board.getId() == id) {
                    return board.getTitle();
                }
            }
        }
        return "";
    }
}
