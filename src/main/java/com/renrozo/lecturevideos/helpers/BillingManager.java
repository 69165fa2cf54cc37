/*
 * Runs a single in-app purchase through the Play Billing client and records the result as premium
 * flags in SharedPrefsManager. The constructor connects the client. Once setup succeeds, the
 * purchases the user already owns are queried and each goes to handlePurchase, so an earlier
 * purchase is restored. startPurchase looks up the details for the one product id and opens the
 * purchase screen, whose result arrives in onPurchasesUpdated and is also routed to
 * handlePurchase. handlePurchase acknowledges a PURCHASED purchase first if needed, and the
 * successful paths end in onUserBecamePremium, which writes the flags on the main thread before
 * calling the callback.
 */
package com.renrozo.lecturevideos.helpers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    private BillingClient billingClient;
    Activity context;
    public static final String TAG = "MyTag";
    /**
     * Holds only Variables.SKU_ID, added in the constructor; it is the list sent in the details
     * query of startPurchase.
     */
    private final ArrayList<String> skuList = new ArrayList<>();
    BillingCallbacks billingCallbacks;
    /**
     * Bound to the main looper, so runnables posted here from billing callbacks, including the
     * toasts and the callback in onUserBecamePremium, run on the main thread.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Rebuilt from the matching SkuDetails on each details response, so it only keeps the last
     * value.
     */
    BillingFlowParams billingFlowParams;

    /**
     * Invoked from the main looper after the premium flags have been written.
     */
    public interface BillingCallbacks{
        void onPurchaseSuccess();
    }


    public BillingManager(Activity context, BillingCallbacks billingCallbacks){
        // When premium is already stored the constructor returns at once: context, the callback
        // and billingClient stay null and no connection is started.
        if (SharedPrefsManager.getIsPremiumUser(context))
            return;
        this.context = context;
        this.billingCallbacks = billingCallbacks;
        skuList.add(Variables.SKU_ID);
        setUpBillingClient();
    }


    private void setUpBillingClient(){
        // Registers this object as the purchase listener, so every result from the purchase screen
        // reaches onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished: ");
                // Only a successful setup triggers the owned-purchase query; any other code is
                // dropped with no retry.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){
                    loadAllSkus();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

                // Only logged; the client is not reconnected here.
                Log.d(TAG, "onBillingServiceDisconnected: ");
            }
        });
    }

    /**
     * Queries the in-app purchases the account already owns, not product details, and passes each
     * one through handlePurchase; isReady skips the query if the connection is not up.
     */
    private void loadAllSkus(){
        Log.d(TAG, "loadAllSkus: ");
        if (billingClient.isReady()){
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null){
                        for (Purchase purchase:list){
                            handlePurchase(purchase);
                        }
                    }

                }
            });
        }
    }



    /**
     * The flag is read again here, so a user marked premium by the owned-purchase query after
     * construction gets the message instead of a purchase screen.
     */
    public void startPurchase(){
        if (!SharedPrefsManager.getIsPremiumUser(context)){
            SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();

            billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    Log.d(TAG, "onSkuDetailsResponse: ");
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        Log.d(TAG, "onSkuDetailsResponse: skuDetailsList Size = " + skuDetailsList.size());
                        for (SkuDetails skuDetails: skuDetailsList){
                            Log.d(TAG, "onSkuDetailsResponse: " + skuDetails.getSku().equals(Variables.SKU_ID));
                            // Only the entry whose sku equals Variables.SKU_ID launches the
                            // billing flow, using the stored Activity.
                            if (skuDetails.getSku().equals(Variables.SKU_ID)){
                                billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                                billingClient.launchBillingFlow(context, billingFlowParams);

                            }
                        }

                    }
                    else{
                        Log.d(TAG, "onSkuDetailsResponse: Error " + billingResult.getResponseCode());
                    }
                }
            });


        }
        else{
            // Grants premium again and shows the message without contacting the billing service.
            onUserBecamePremium("You Are Already A Premium User");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Log.d(TAG, "onPurchasesUpdated: ");
        int responseCode = billingResult.getResponseCode();
        // OK with a null list matches none of the next branches and ends in the final error toast,
        // which then shows the OK code.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null){
            for (Purchase purchase : list){
                handlePurchase(purchase);
            }
        }
        else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED){
            Toast.makeText(context,"Purchase Cancelled.",Toast.LENGTH_SHORT).show();
        }
        else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            if (list != null){
                Log.d(TAG, "onPurchasesUpdated: PURCHASES != NULL");
                for (Purchase purchase:list){
                    handlePurchase(purchase);
                }
            }
            else {
                // Already owned but no purchases returned: premium is granted directly, with no
                // acknowledge step.
                Log.d(TAG, "onPurchasesUpdated: PURCHASES == NULL");
                onUserBecamePremium("You Are Already A Premium User");
            }
        }else {
            Log.d(TAG, "Error : Other code " + responseCode);
            Toast.makeText(context,"Some Error Occurred. Response Code: "+responseCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the acknowledge result requested in handlePurchase; premium is granted only on OK,
     * otherwise just an error toast is posted to the main thread.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener =  new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                onUserBecamePremium("You Are A Premium User");
            }
            else{

                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"Some Error Occurred. Response Code : "+billingResult.getResponseCode(),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    /**
     * Skips every sku other than Variables.SKU_ID and, for a match, branches on the purchase
     * state.
     */
    private void handlePurchase(Purchase purchase) {
        Log.d(TAG, "handlePurchase: " + purchase);
        for (String sku: purchase.getSkus()){
            if (sku.equals(Variables.SKU_ID)){
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                    // An unacknowledged purchase does not grant premium here; the flags are
                    // written only from the acknowledge listener when it reports OK.
                    if (!purchase.isAcknowledged()){
                        Log.d(TAG, "handlePurchase: Purchase Not Acknowledged");
                        Toast.makeText(context,"Please Wait While We Acknowledge The Purchase.",Toast.LENGTH_SHORT).show();
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

                    }
                    else{
                        Log.d(TAG, "handlePurchase: Purchase Acknowledged");
                        onUserBecamePremium("You Are A Premium User");

                    }
                }
                else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING){
                    Toast.makeText(context,"The Purchase is in pending state we will Inform You When It is Successful.",Toast.LENGTH_SHORT).show();
                }
                else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE){
                    Toast.makeText(context,"The Purchase is in UNSPECIFIED_STATE state we will Inform You When It is Successful.",Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

    public void onUserBecamePremium(String message){

        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                // An empty message skips the toast, but the flags are still written.
                if (message.length()>0)
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                // The flags are written before the callback, and apply updates the in-memory
                // preferences at once, so the callback already reads the new values.
                SharedPrefsManager.setShowAds(context, false);
                SharedPrefsManager.setAllowDownload(context, true);
                SharedPrefsManager.setIsPremiumUser(context,true);
                if (billingCallbacks != null)
                    billingCallbacks.onPurchaseSuccess();

            }
        });
    }

}
