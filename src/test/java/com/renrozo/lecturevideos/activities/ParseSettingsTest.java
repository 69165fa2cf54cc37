/*
 * Feeds a spreadsheet-style JSON answer straight into SplashActivity's settings parser and checks
 * the static Variables fields it fills. Column A rows are matched as "key = value" settings,
 * column B cells may become banners, and columns C to E give each video's url, title and category.
 * Every test parses the same fixture except the last, which parses an answer with no "values"
 * array at all.
 */
package com.renrozo.lecturevideos.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrozo.lecturevideos.AppTestBase;
import com.renrozo.lecturevideos.helpers.Variables;
import com.renrozo.lecturevideos.models.BannerModel;
import com.renrozo.lecturevideos.models.VideoCategoryModel;
import com.renrozo.lecturevideos.models.VideosModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ParseSettingsTest extends AppTestBase {

    /**
     * Row 0 is a header row and gives no video. In column B only the first two cells start with a
     * link: "a.png,site/a,extra" splits into an image and a click url, and the third part is
     * dropped. "   ", "not a link" and "" give no banner, so two banners are expected. The last
     * row has column A only.
     */
    private static final String SHEET = "{\"values\":["
            + "[\"Settings\",\"Banners\",\"Url\",\"Title\",\"Category\"],"
            + "[\"Unity Ads Release Mode = true\",\"https://img/a.png,https://site/a,extra\",\"u1\",\"t1\",\"Cat A\"],"
            + "[\"Unity Ads = true\",\"https://img/b.png\",\"u2\",\"t2\",\"Cat A\"],"
            + "[\"Qureka = https://q\",\"   \",\"u3\",\"t3\",\"Cat B\"],"
            + "[\"Qureka Banners = https://qb.png\",\"not a link\",\"u4\",\"t4\",\"Cat A\"],"
            + "[\"Interstitial = I1\",\"\",\"u5\",\"t5\",\"Cat A\"],"
            + "[\"Banner = B1\",\"\",\"u6\",\"t6\",\"Cat A\"],"
            + "[\"Unity Game ID = G1\"]]}";

    private static void parse(String json) {
        // ParseSettings is an inner class, so it needs an outer SplashActivity. doInBackground is
        // called directly on the test thread, so Variables is filled by the time this returns,
        // with no activity lifecycle or background scheduling involved.
        new SplashActivity().new ParseSettings().doInBackground(json);
    }

    private static List<String> urls(VideoCategoryModel category) {
        // Keeps the videos' order so the result can be compared with List.of.
        List<String> urls = new ArrayList<>();
        for (VideosModel video : category.getInnerVideosList()) {
            urls.add(video.getUrl());
        }
        return urls;
    }

    @Test
    public void settingsKeysFillTheirVariables() {
        parse(SHEET);

        assertTrue(Variables.UNITY_RELEASE_MODE);
        assertTrue(Variables.SHOW_UNITY);
        assertEquals("https://q", Variables.QUREKA_URL);
        assertEquals("https://qb.png", Variables.QUREKA_BANNERS);
        assertEquals("I1", Variables.INTERSTITIAL);
        assertEquals("B1", Variables.BANNER);
        assertEquals("G1", Variables.UNITY_GAME_ID);
    }

    @Test
    public void onlyLinksInColumnBBecomeBanners() {
        parse(SHEET);

        assertEquals(2, Variables.bannersList.size());
        BannerModel withUrl = Variables.bannersList.get(0);
        assertEquals("https://img/a.png", withUrl.getImage());
        assertEquals("https://site/a", withUrl.getUrl());
        BannerModel alone = Variables.bannersList.get(1);
        assertEquals("https://img/b.png", alone.getImage());
        assertEquals("", alone.getUrl());
    }

    @Test
    public void runsOfEqualCategoriesBecomeGroupsAndTheLastIsKept() {
        parse(SHEET);

        List<VideoCategoryModel> categories = Variables.videoCategoryList;
        // Categories run A, A, B, A, A, A and then blank. Only consecutive equal names are
        // grouped, so "Cat A" gives two groups, [u1,u2] and [u4,u5,u6], around [u3]. The short
        // last row adds a fourth group.
        assertEquals(4, categories.size());
        assertEquals("Cat A", categories.get(0).getCategory());
        assertEquals(List.of("u1", "u2"), urls(categories.get(0)));
        assertEquals("Cat B", categories.get(1).getCategory());
        assertEquals(List.of("u3"), urls(categories.get(1)));
        assertEquals("Cat A", categories.get(2).getCategory());
        assertEquals(List.of("u4", "u5", "u6"), urls(categories.get(2)));
        // The short last row reads as empty cells: a video with no url in a category with no name.
        assertEquals("", categories.get(3).getCategory());
        VideosModel empty = categories.get(3).getInnerVideosList().get(0);
        assertEquals("", empty.getUrl());
        assertEquals("", empty.getTitle());
        // Each video also carries its own category name, not only its group.
        assertEquals("Cat A", categories.get(2).getInnerVideosList().get(0).getCategory());
    }

    @Test
    public void anEmptyAnswerChangesNothing() {
        // With no "values" key, both lists stay empty and the game ID keeps its empty default.
        parse("{}");

        assertEquals(0, Variables.videoCategoryList.size());
        assertEquals(0, Variables.bannersList.size());
        assertEquals("", Variables.UNITY_GAME_ID);
    }
}
