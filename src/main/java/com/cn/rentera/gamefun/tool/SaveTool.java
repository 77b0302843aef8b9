/*
 * Wraps one private SharedPreferences file. Every read falls back to "", so an absent key never
 * reads as null.
 */
package com.cn.rentera.gamefun.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept on the phone: the saved account ("" when logged out) and plain key/value pairs.
 */
public class SaveTool {
    private static final String NAME = "gamefun";
    private static final String USER = "user";
    private static final String VERSION = "version";

    private final SharedPreferences sp;

    public SaveTool(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putUser(String json) {
        puttKeyValue(USER, json);
    }

    public String getUser() {
        return getKey(USER);
    }

    public String getVersion() {
        return getKey(VERSION);
    }

    public String getKey(String key) {
        // A key that was never written reads as "", the same as a stored empty string.
        return sp.getString(key, "");
    }

    public void puttKeyValue(String key, String value) {
        // apply updates the in-memory copy at once, so a following getKey sees the value. The
        // write to disk happens in the background.
        sp.edit().putString(key, value).apply();
    }
}
