/*
 * Drives HomeActivity's remove-ads purchase flow under Robolectric and checks the flags
 * SharedPrefsManager stores, the latest toast, and whether home finishes. The first test picks the
 * drawer item with no store to reach. The other two call billingManager.onPurchasesUpdated
 * directly with a hand-built BillingResult, as the billing library would after a purchase.
 */
package com.renrozo.lecturevideos.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.renrozo.lecturevideos.AppTestBase;
import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class RemoveAdsTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    private static BillingResult result(int code) {
        // Only the response code is set, because it is the only part of the result these tests
        // change.
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void withoutAStoreRemoveAdsLeavesTheUserUnpaid() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        HomeActivityTest.choose(home, R.id.nav_removeAds);
        // Waits 200 ms before idle(), so that work posted to the main looper from another thread
        // in that time is run by idle().
        Thread.sleep(200);
        idle();

        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefsManager.getIsPremiumUser(app));
        assertTrue(SharedPrefsManager.getShowAds(app));
        assertFalse(home.isFinishing());
    }

    @Test
    public void aPaidPurchaseMakesAPremiumUserAndRestartsHomeWithoutRemoveAds() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // What the store would hand back after a paid, acknowledged purchase.
        Purchase purchase = new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0,"
                + "\"acknowledged\":true,\"purchaseToken\":\"token\"}", "signature");
        // The purchase goes straight to the listener, so no store connection is needed for the
        // success path.
        home.billingManager.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), List.of(purchase));
        idle();

        assertTrue(SharedPrefsManager.getIsPremiumUser(app));
        assertFalse(SharedPrefsManager.getShowAds(app));
        assertTrue(SharedPrefsManager.getAllowDownload(app));
        assertEquals("You Are A Premium User", ShadowToast.getTextOfLatestToast());
        // The intent that home started is replayed to build a fresh HomeActivity. That new drawer,
        // read after premium was saved, must no longer hold the remove-ads item.
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertTrue(home.isFinishing());
        HomeActivity restarted = start(HomeActivity.class, restart);
        assertNull(restarted.binding.navView.getMenu().findItem(R.id.nav_removeAds));
    }

    @Test
    public void aCancelledPurchaseSaysSoAndLeavesTheUserUnpaid() {
        HomeActivity home = start(HomeActivity.class);
        // A cancelled answer comes with a null purchase list, and the listener must accept that
        // without failing.
        home.billingManager.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        idle();

        assertEquals("Purchase Cancelled.", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefsManager.getIsPremiumUser(app));
        assertFalse(home.isFinishing());
    }
}
