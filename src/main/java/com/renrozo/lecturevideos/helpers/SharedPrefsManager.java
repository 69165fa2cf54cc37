/*
 * Static getters and setters over one private SharedPreferences file named by R.string.myPrefs.
 * Every call opens the file by that name, so all methods share one store. Most keys come from
 * string resources, but time and video position use the key passed in by the caller.
 */
package com.renrozo.lecturevideos.helpers;

import android.content.Context;

import com.renrozo.lecturevideos.R;

public class SharedPrefsManager {


    /**
     * Reads false when nothing is stored, so a fresh install is not premium.
     */
    public static boolean getIsPremiumUser(Context context){
        return context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).getBoolean(context.getString(R.string.premiumUser),false);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a get right after a
     * set sees the new value.
     */
    public static void setIsPremiumUser(Context context, boolean speak){
        context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).edit().putBoolean(context.getString(R.string.premiumUser),speak).apply();
    }

    public static void setShowAds(Context context, boolean showAds){
        context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).edit().putBoolean(context.getString(R.string.showAds),showAds).apply();
    }

    /**
     * Ads count as shown until setShowAds stores false.
     */
    public static boolean getShowAds(Context context){
        return context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).getBoolean(context.getString(R.string.showAds),true);
    }

    public static void setAllowDownload(Context context, boolean showAds){
        context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).edit().putBoolean(context.getString(R.string.allowDownload),showAds).apply();
    }

    /**
     * Downloads count as not allowed until setAllowDownload stores true.
     */
    public static boolean getAllowDownload(Context context){
        return context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).getBoolean(context.getString(R.string.allowDownload),false);
    }

    /**
     * setTime and setVideoPosition both store an int under the raw caller key in the same file, so
     * a key passed to both methods refers to one stored value; an unset key reads as 0.
     */
    public static void setTime(Context context, String id, int time){
        context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).edit().putInt(id,time).apply();
    }

    public static int getTime(Context context, String id){
        return context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).getInt(id,0);
    }

    public static void setBookmark(Context context, String bookmarks){
        context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).edit().putString(context.getString(R.string.booksmarks),bookmarks).apply();
    }

    public static String getBookmark(Context context){
        return context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).getString(context.getString(R.string.booksmarks),"");
    }

    public static void setVideoPosition(Context context, String tag, int position){
        context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).edit().putInt(tag,position).apply();
    }

    public static int getVideoPosition(Context context, String tag){
        return context.getSharedPreferences(context.getString(R.string.myPrefs),Context.MODE_PRIVATE).getInt(tag,0);
    }
}
