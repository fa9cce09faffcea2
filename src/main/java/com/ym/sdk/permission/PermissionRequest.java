package com.ym.sdk.permission;

import android.app.Activity;

public class PermissionRequest {
    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;

    PermissionRequest(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public void proceed() {
        activity.requestPermissions(permissions, requestCode);
    }
}
