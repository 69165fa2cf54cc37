package com.androidnetworking.error;

/**
 * Stand-in for the Android Networking library's error, which no package registry here serves.
 */
public class ANError extends Exception {

    private final String errorBody;
    private final String errorDetail;

    public ANError(String message, String errorBody, String errorDetail) {
        super(message);
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
