package com.ym.sdk.allot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ym.sdk.YMSDK;
import com.ym.sdk.constant.Constants;
import com.ym.sdk.permission.IPermissionRequest;
import com.ym.sdk.permission.PermissionRequest;
import com.ym.sdk.permission.PermissionUtil;
import com.ym.sdk.utils.LogUtil;

/**
 * Lazily created on the first getInstance call, so variantName is read from YMSDK params only
 * once, at that moment.
 */
class AllotSDK {
    private static final String TAG = "AllotSDK";
    private static final String FILE_NAME = "AllotSDK";
    private static AllotSDK instance;
    private final String variantName;

    private AllotSDK() {
        variantName = YMSDK.getParams("variantName");
    }

    public static AllotSDK getInstance() {
        if (instance == null) {
            instance = new AllotSDK();
        }
        return instance;
    }

    /**
     * gid is ignored; every call reports result code 6 at once, without charging.
     */
    public void pay(String gid) {
        LogUtil.d("allot", "pay_error:没有接入支付,设置为免费版");
        YMSDK.getInstance().onResult(6, "下发道具成功");
    }

    public void init(final Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // "is_first" defaults to true, so only a fresh install, or one whose preferences were
        // cleared, reaches the request below.
        boolean first = sp.getBoolean("is_first", true);
        if (first && variantName.contains("xmad")) {
            // 权限请求
            SharedPreferences.Editor editor = sp.edit();
            // The flag is cleared before the delayed request is scheduled. If the process dies
            // during the 30-second wait, it never asks again.
            editor.putBoolean("is_first", false);
            editor.apply();
            if(Constants.YK_N.equals(YMSDK.ydk)){
                // Fires on the main thread 30 seconds later and targets whatever activity is on
                // top then, not the one passed to init.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    String[] permission = new String[]{
                            "android.permission.ACCESS_FINE_LOCATION"
                    };
                    // 100 is the request code; every outcome callback below is left empty.
                    PermissionUtil.requestPermission(YMSDK.getInstance().getTopActivity(), permission, 100, new IPermissionRequest() {

                        @Override
                        public void onRationale(@NonNull String[] permissions, PermissionRequest request) {

                        }

                        @Override
                        public void onSuccess(@NonNull String[] permissions, boolean isAll) {

                        }

                        @Override
                        public void onFailure(@NonNull String[] permissions) {

                        }

                        @Override
                        public void onForeverDenied(@NonNull String[] permissions, boolean hasForever) {

                        }
                    });
                }, 30_000);
            }
        }
    }

    public void exit() {
        LogUtil.d("allot", "使用ExitDemo退出");
        defaultExit();
    }

    private static void defaultExit() {
        // The dialog attaches to the activity on top at call time.
        AlertDialog.Builder builder = new AlertDialog.Builder(YMSDK.getInstance().getTopActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("确认要退出吗？");

        builder.setPositiveButton("确认", (dialog, which) -> {
            // The label is the device model and OS release joined by an underscore.
            YMSDK.getInstance().reportEvent("AS", "EXIT", "退出按钮", Build.MODEL + "_" + Build.VERSION.RELEASE);
            YMSDK.getInstance().exitApp();
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
