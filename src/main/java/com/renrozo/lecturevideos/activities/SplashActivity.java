/*
 * Shows the launch screen while it fetches app settings and the video catalogue as one spreadsheet
 * values response, parses it off the main thread and then opens HomeActivity. getSettings makes
 * the request and hands a non-null body to ParseSettings. Its doInBackground fills the static
 * fields and lists in Variables, and its onPostExecute sets up the ad SDK and starts a 100 ms
 * timer to HomeActivity. If the request fails or the body is null, only a toast is shown and the
 * screen stays open, because startTimer is reached only through onPostExecute.
 */
package com.renrozo.lecturevideos.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.renrozo.lecturevideos.databinding.ActivitySplashBinding;
import com.renrozo.lecturevideos.helpers.BillingManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.helpers.Variables;
import com.renrozo.lecturevideos.models.BannerModel;
import com.renrozo.lecturevideos.models.VideoCategoryModel;
import com.renrozo.lecturevideos.models.VideosModel;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Makes sure the Variables.APP_FOLDER directory exists at launch.
        Utils.makeDir(Variables.APP_FOLDER);

        // Initialize billingClient
        new BillingManager(this, null);

        // Posting to the icon delays the zoom-in until the view is attached and the UI queue runs
        // it.
        binding.splashIcon.post(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.ZoomInUp)
                        .duration(800)
                        .repeat(0)
                        .playOn(binding.splashIcon);
            }
        });

        getSettings();
    }

    private void getSettings() {
        // A launch may point the app at another copy of the sheet with the "settingsUrl" extra.
        String settingsUrl = getIntent().getStringExtra("settingsUrl");
        // The range A:H asks for columns A to H of the sheet; the parser reads only the first five
        // cells of each row.
        AndroidNetworking.get(settingsUrl != null ? settingsUrl : "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/A:H?key=YOUR_API_KEY")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            // Parsing runs on the AsyncTask's background thread, not in the
                            // network callback.
                            new SplashActivity.ParseSettings().execute(response);
                        } else {
                            Toast.makeText(SplashActivity.this, "Failed To Fetch Settings From Server", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("MyTag", "onError: getMessage=" + anError.getMessage() + " getErrorBody=" + anError.getErrorBody() + " getErrorDetail=" + anError.getErrorDetail());

                        Toast.makeText(SplashActivity.this, "Failed To Fetch Settings From Server", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Inner, non-static class, so onPostExecute can call startTimer and use SplashActivity as the
     * Context.
     */
    public class ParseSettings extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // The body must be an object with a "values" array of rows, each row an array of
                // cells. Any other shape throws and is caught at the end, and rows read before the
                // failure keep their effect on Variables.
                JSONObject mainObj = new JSONObject(strings[0]);
                if (mainObj.length() > 0) {
                    JSONArray jsonArray = mainObj.getJSONArray("values");

                    String categoryStr = "";
                    VideoCategoryModel videoCategoryModel = new VideoCategoryModel();
                    ArrayList<String> categoryList = new ArrayList<>();

                    // Row 0 is skipped as the header. In each later row, cell A may hold a "Name =
                    // value" setting, B a banner, C the video url, D its title and E its category.
                    for (int i = 1; i < jsonArray.length(); i++) {
                        JSONArray row = jsonArray.getJSONArray(i);

                        String column1Str = "";
                        // Each cell read has its own try, so in a short row the missing cells
                        // throw from row.get, keep an empty string, and the rest of the row is
                        // still used.
                        try {
                            column1Str = String.valueOf(row.get(0));

                            if (column1Str.length() > 0) {
                                // The value starts two characters after the first '=', which skips
                                // "= ": for "Banner = abc123", substring(index+2) gives "abc123".
                                // Flags are set true only for the exact text "true".
                                if (column1Str.contains("Unity Ads Release Mode = ")) {
                                    int index=column1Str.indexOf("=");
                                    Variables.UNITY_RELEASE_MODE = (column1Str.substring(index+2)).equals("true");
                                }else if (column1Str.contains("Banner = ")) {
                                    int index=column1Str.indexOf("=");
                                    Variables.BANNER = (column1Str.substring(index+2));
                                }else if (column1Str.contains("Interstitial = ")) {
                                    int index=column1Str.indexOf("=");
                                    Variables.INTERSTITIAL = (column1Str.substring(index+2));
                                }else if (column1Str.contains("Unity Ads = ")) {
                                    int index=column1Str.indexOf("=");
                                    Variables.SHOW_UNITY = (column1Str.substring(index+2)).equals("true");
                                }else if (column1Str.contains("Unity Game ID = ")) {
                                    int index=column1Str.indexOf("=");
                                    Variables.UNITY_GAME_ID = (column1Str.substring(index+2));
                                }else if (column1Str.contains("Qureka = ")) {
                                    int index=column1Str.indexOf("=");
                                    Variables.QUREKA_URL = (column1Str.substring(index+2));
                                }else if (column1Str.contains("Qureka Banners = ")) {
                                    int index=column1Str.indexOf("=");
                                    Variables.QUREKA_BANNERS = (column1Str.substring(index+2));
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("MyTag", "doInBackground: " + e.getMessage());
                        }

                        String column2Str = "";
                        try {
                            column2Str = String.valueOf(row.get(1));
                        } catch (JSONException e) {
                            Log.d("MyTag", "doInBackground: " + e.getMessage());
                        }

                        String column3Str = "";
                        try {
                            column3Str = String.valueOf(row.get(2));
                        } catch (JSONException e) {
                            Log.d("MyTag", "doInBackground: " + e.getMessage());
                        }

                        String column4Str = "";
                        try {
                            column4Str = String.valueOf(row.get(3));
                        } catch (JSONException e) {
                            Log.d("MyTag", "doInBackground: " + e.getMessage());
                        }

                        String column5Str = "";
                        try {
                            column5Str = String.valueOf(row.get(4));
                        } catch (JSONException e) {
                            Log.d("MyTag", "doInBackground: " + e.getMessage());
                        }

                        // Cell B becomes a banner only when it is not blank and contains "http";
                        // any other value adds nothing.
                        if (column2Str.replace(" ", "").equals("")
                                || (!column2Str.contains("http"))) {

                        }else {
                            BannerModel bannerModel = new BannerModel();
                            // "image,url" gives both parts; any text after a second comma is
                            // dropped, and a lone image, or one ending in a comma, gets an empty url.
                            if (column2Str.contains(",")) {
                                bannerModel.setImage(column2Str.split(",")[0]);
                                bannerModel.setUrl(column2Str.split(",", -1)[1]);
                            }else {
                                bannerModel.setImage(column2Str);
                                bannerModel.setUrl("");
                            }
                            Variables.bannersList.add(bannerModel);
                        }

                        // Rows are grouped by runs of the same category. A change in cell E closes
                        // the current group, adding it to Variables.videoCategoryList only if it
                        // holds videos, and opens a new one. A category that comes back after
                        // another starts a second group, so categories X, X, Y, X give three
                        // groups, while categoryList records each name once.
                        if (!categoryStr.equals(column5Str)) {
                            if (videoCategoryModel.getInnerVideosList() != null
                                    && videoCategoryModel.getInnerVideosList().size() > 0) {
                                Variables.videoCategoryList.add(videoCategoryModel);
                            }

                            videoCategoryModel = new VideoCategoryModel();
                            videoCategoryModel.setCategory(column5Str);

                            if (!categoryList.contains(column5Str)) {
                                categoryList.add(column5Str);
                            }
                            categoryStr = column5Str;
                        }

                        // Every data row becomes a video in the current group, even with an empty
                        // url or title, and its category is the group's name from cell E.
                        VideosModel videosModel = new VideosModel();
                        videosModel.setTitle(column4Str);
                        videosModel.setUrl(column3Str);
                        videosModel.setCategory(categoryStr);

                        videoCategoryModel.addVideo(videosModel);

                        // The last group has no later row to close it, so it is added here after
                        // the final row.
                        if (i == (jsonArray.length()-1)) {
                            if (videoCategoryModel.getInnerVideosList() != null
                                    && videoCategoryModel.getInnerVideosList().size() > 0) {
                                Variables.videoCategoryList.add(videoCategoryModel);
                            }
                        }
                    }
                }

            }catch (Exception e) {
                Log.d("MyTag", "doInBackground: ERROR " + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            Log.d("MyTag", "BANNER: " + Variables.BANNER);
            Log.d("MyTag", "SHOW_UNITY: " + Variables.SHOW_UNITY);
            Log.d("MyTag", "UNITY_RELEASE_MODE: " + Variables.UNITY_RELEASE_MODE);
            Log.d("MyTag", "INTERSTITIAL: " + Variables.INTERSTITIAL);
            Log.d("MyTag", "UNITY GAME ID: " + Variables.UNITY_GAME_ID);
            Log.d("MyTag", "QUREKA: " + Variables.QUREKA_URL);
            Log.d("MyTag", "QUREKA Banners: " + Variables.QUREKA_BANNERS);

            // Ad setup runs only after parsing, so it sees the game ID and release mode read from
            // the sheet.
            Utils.setupUnityAds(SplashActivity.this, null);
            startTimer();
        }
    }

    /**
     * Opens HomeActivity after 100 ms on the main looper; finish takes the splash screen off the
     * back stack, so Back from HomeActivity does not return here.
     */
    private void startTimer() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        }, 100);
    }
}
