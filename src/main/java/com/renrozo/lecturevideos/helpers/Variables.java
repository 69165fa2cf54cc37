package com.renrozo.lecturevideos.helpers;

import android.os.Environment;

import com.renrozo.lecturevideos.models.BannerModel;
import com.renrozo.lecturevideos.models.VideoCategoryModel;

import java.util.ArrayList;

/**
 * App-wide settings; SplashActivity fills them from the settings sheet before the home screen
 * opens.
 */
public class Variables {

    public static boolean UNITY_RELEASE_MODE = false;
    public static boolean SHOW_UNITY = false;
    public static String BANNER = "";
    public static String INTERSTITIAL = "";
    public static String UNITY_GAME_ID = "";
    public static String QUREKA_URL = "";
    /**
     * One or more banner image addresses, comma-separated.
     */
    public static String QUREKA_BANNERS = "";

    public static ArrayList<BannerModel> bannersList = new ArrayList<>();
    public static ArrayList<VideoCategoryModel> videoCategoryList = new ArrayList<>();

    public static final String APP_FOLDER = Environment.getExternalStorageDirectory() + "/LectureVideos/";
    /**
     * In-app product id of the one-time "Remove Ads" purchase.
     */
    public static final String SKU_ID = "remove_ads";
}
