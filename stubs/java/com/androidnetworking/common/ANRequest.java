package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Android Networking library's request, which no package registry here serves.
 * The GET runs on a thread of its own; its answer is posted to the main thread: the body of a 2xx
 * answer to onResponse, any other status or a failed connection to onError.
 */
public class ANRequest {

    private final String url;

    private ANRequest(String url) {
        this.url = url;
    }

    public void getAsString(StringRequestListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                InputStream stream = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                String body = stream == null ? "" : read(stream);
                connection.disconnect();
                if (status / 100 == 2) {
                    mainThread.post(() -> listener.onResponse(body));
                } else {
                    ANError error = new ANError("HTTP " + status, body, "responseFromServerError");
                    mainThread.post(() -> listener.onError(error));
                }
            } catch (IOException e) {
                ANError error = new ANError(e.toString(), "", "connectionError");
                mainThread.post(() -> listener.onError(error));
            }
        }).start();
    }

    private static String read(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        stream.close();
        return bytes.toString(StandardCharsets.UTF_8.name());
    }

    public static class GetRequestBuilder {

        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /**
         * The priority is ignored in this stub, and each request starts at once on a new thread.
         * In the library, the priority orders requests waiting in its executor queue.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
