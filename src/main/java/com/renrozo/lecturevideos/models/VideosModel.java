/*
 * Holds one video's title, address and category name. Being Serializable lets lists of them travel
 * as intent extras, which the tests read back through getSerializableExtra.
 */
package com.renrozo.lecturevideos.models;

import java.io.Serializable;

public class VideosModel implements Serializable {

    private String title;
    private String url;
    private String category;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
