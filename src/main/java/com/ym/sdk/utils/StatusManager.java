package com.ym.sdk.utils;

import android.content.Context;

import com.ym.sdk.YMSDK;

public class StatusManager {
    private static final String FILE_NAME = "StatusManager";
    private static final StatusManager instance = new StatusManager();

    public static StatusManager ins() {
        return instance;
    }

    public void putInt(String key, int value) {
        YMSDK.getInstance().getTopActivity().getApplicationContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
