package com.renrozo.lecturevideos.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrozo.lecturevideos.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Matches the id in youtube.com/watch?...v=ID, youtu.be/ID and youtube.com/embed/ID addresses.
     */
    private static final Pattern VIDEO_ID = Pattern.compile("(?:youtube\\.com/watch\\?(?:.*&)?v=|youtu\\.be/|youtube\\.com/embed/)([\\w-]+)");

    /**
     * The one loading dialog on screen, or null.
     */
    private static Dialog dialog;

    public interface InterstitialAdsCallback {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdDismissed();
    }

    public static void makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The YouTube video id of a watch, youtu.be or embed address; any other text is returned as
     * it is.
     */
    public static String getVideoID(String url) {
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }

    public static void showDialog(Context context) {
        dismiss();
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.loading);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Starts Unity Ads, in test mode unless the settings ask for release mode; nothing happens
     * when Unity is off or the user sees no ads.
     */
    public static void setupUnityAds(Activity activity, IUnityAdsInitializationListener initListener) {
        if (Variables.SHOW_UNITY && SharedPrefsManager.getShowAds(activity)) {
            UnityAds.initialize(activity.getApplicationContext(), Variables.UNITY_GAME_ID, !Variables.UNITY_RELEASE_MODE, initListener);
        }
    }

    /**
     * Shows the loading dialog while the interstitial loads, then shows the ad. The callback
     * hears onAdLoaded then onAdDismissed, or onAdFailedToLoad; the caller closes the dialog.
     */
    public static void showUnityInterstitialAdWithLoading(Activity activity, InterstitialAdsCallback callback) {
        if (!SharedPrefsManager.getShowAds(activity) || !Variables.SHOW_UNITY) {
            callback.onAdFailedToLoad();
            return;
        }
        showDialog(activity);
        UnityAds.load(Variables.INTERSTITIAL, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                callback.onAdLoaded();
                UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        callback.onAdFailedToLoad();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        callback.onAdDismissed();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                callback.onAdFailedToLoad();
            }
        });
    }

    /**
     * Fills the screen's ad space with one of the Qureka banners, picked at random, that opens
     * the Qureka page on a tap; the space is hidden when ads are off or no banner is set.
     */
    public static void loadUnityBannerAd(Activity activity, ImageView imageView) {
        if (!SharedPrefsManager.getShowAds(activity) || Variables.QUREKA_BANNERS.trim().isEmpty()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        String[] banners = Variables.QUREKA_BANNERS.split(",");
        imageView.setVisibility(View.VISIBLE);
        Glide.with(activity)
                .load(banners[new Random().nextInt(banners.length)].trim())
                .placeholder(R.color.colorAccent)
                .into(imageView);
        imageView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Variables.QUREKA_URL))));
    }
}
