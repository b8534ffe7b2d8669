/*
 * Wraps one private SharedPreferences file named Jiansi, opened from the application context on
 * each call. Showshare writes a string, remove deletes a key, and getShare reads one, returning
 * null when absent. Writes use commit, which saves synchronously before returning.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ShapreUtils {

    public static void Showshare(String key, String vaule) {
        SharedPreferences sharedPref = MyApplication.getContextObject().getSharedPreferences("Jiansi", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Null or empty values are only logged and the unchanged edit is still committed, so any
        // old value under the key stays.
        if (vaule != null && !vaule.equals("")) {
            editor.putString(key, vaule);
        } else {
            System.out.println("vaule为空");
        }
        editor.commit();
    }

    public static void remove(String key) {
        SharedPreferences sharedPref = MyApplication.getContextObject().getSharedPreferences("Jiansi", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(key);
        editor.commit();
    }


    public static String getShare(String key) {

        SharedPreferences sharedPref = MyApplication.getContextObject().getSharedPreferences(("Jiansi"), Context.MODE_PRIVATE);
        String songname = sharedPref.getString(key, null);
        return songname;
    }
}
