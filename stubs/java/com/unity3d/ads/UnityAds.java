package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Unity Ads SDK, which no package registry here serves; only what the app calls.
 * A plain ad service that shows nothing: it initialises for any non-empty game id, loads any
 * non-empty placement once initialised, and reports each show as completed. Answers come on the
 * main thread.
 */
public class UnityAds {

    public enum UnityAdsInitializationError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    private static boolean initialized;

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initialized = gameId != null && !gameId.isEmpty();
        if (listener != null) {
            mainThread.post(() -> {
                if (initialized) {
                    listener.onInitializationComplete();
                } else {
                    listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "No game id");
                }
            });
        }
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        mainThread.post(() -> {
            if (!initialized) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Not initialized");
            } else if (placementId == null || placementId.isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement id");
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        mainThread.post(() -> {
            if (!initialized) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Not initialized");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
