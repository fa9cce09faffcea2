package com.ym.sdk.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtil {
    private static final Map<Integer, IPermissionRequest> requests = new HashMap<>();

    public static void requestPermission(Activity activity, String[] permissions, int requestCode, IPermissionRequest callback) {
        if (activity == null || activity.isFinishing()) {
            callback.onFailure(permissions);
            return;
        }
        String[] asked = Arrays.stream(permissions)
                .filter(permission -> activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                .toArray(String[]::new);
        if (asked.length == 0) {
            callback.onSuccess(permissions, true);
            return;
        }
        requests.put(requestCode, callback);
        PermissionRequest request = new PermissionRequest(activity, asked, requestCode);
        if (Arrays.stream(asked).anyMatch(activity::shouldShowRequestPermissionRationale)) {
            callback.onRationale(asked, request);
        } else {
            request.proceed();
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        IPermissionRequest callback = requests.remove(requestCode);
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            callback.onSuccess(granted.toArray(new String[0]), denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean hasForever = denied.stream().anyMatch(permission -> !activity.shouldShowRequestPermissionRationale(permission));
            callback.onForeverDenied(denied.toArray(new String[0]), hasForever);
        }
    }
}
