/*
 * Holds one category name with its list of VideosModel entries, and is Serializable so the whole
 * group can be stored or passed as one object.
 */
package com.renrozo.lecturevideos.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoCategoryModel implements Serializable {

    private String category;
    private ArrayList<VideosModel> innerVideosList = new ArrayList<>();

    public ArrayList<VideosModel> getInnerVideosList() {
        return innerVideosList;
    }

    public void addVideo(VideosModel videosModel) {
        // Duplicates are judged by VideosModel's equals; if the setter stored null, the video is
        // silently dropped.
        if (this.innerVideosList != null && !this.innerVideosList.contains(videosModel)) {
            this.innerVideosList.add(videosModel);
        }
    }

    /**
     * Stores the caller's list itself, so later changes to either side are shared.
     */
    public void setInnerVideosList(ArrayList<VideosModel> innerVideosList) {
        this.innerVideosList = innerVideosList;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
