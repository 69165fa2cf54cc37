package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for the Android Networking library, which no package registry here serves: plain HTTP
 * GET requests.
 */
public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
