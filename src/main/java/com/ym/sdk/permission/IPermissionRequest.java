package com.ym.sdk.permission;

public interface IPermissionRequest {
    void onRationale(String[] permissions, PermissionRequest request);

    void onSuccess(String[] permissions, boolean isAll);

    void onFailure(String[] permissions);

    void onForeverDenied(String[] permissions, boolean hasForever);
}
