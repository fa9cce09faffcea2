package com.ym.sdk.util;

import com.ym.sdk.utils.YMThreadUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JsonDownloader {
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Each call starts a new thread, and callbacks are posted to the main handler. Only
     * IOException becomes onFailure; any other exception ends the thread with no callback.
     */
    public void downloadJson(String url, DownloadCallback callback) {
        // Create a background thread
        new Thread(() -> {
            try {
                // Build the request
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                // Execute the request
                try (Response response = client.newCall(request).execute()) {

                    // The body is read to a string here because the response closes when the try
                    // block ends.
                    if (response.isSuccessful() && response.body() != null) {
                        // Get response string
                        String json = response.body().string();

                        // Run callback on main thread
                        YMThreadUtils.runOnMainHandler(() -> callback.onSuccess(json));
                    } else {
                        // A non-2xx status is reported as, for example, "HTTP error: 404".
                        YMThreadUtils.runOnMainHandler(() ->
                                callback.onFailure("HTTP error: " + response.code()));
                    }
                }
            } catch (IOException e) {
                // Handle network errors
                YMThreadUtils.runOnMainHandler(() ->
                        callback.onFailure("Network error: " + e.getMessage()));
            }
        }).start();
    }

    // Callback interface for async response
    public interface DownloadCallback {
        void onSuccess(String jsonResponse);
        void onFailure(String error);
    }
}
