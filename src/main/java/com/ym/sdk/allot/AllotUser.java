package com.ym.sdk.allot;

import android.app.Activity;

import com.ym.sdk.base.IUser;

public class AllotUser implements IUser {
    @Override
    public void init(Activity activity) {
        AllotSDK.getInstance().init(activity);
    }

    @Override
    public void exit() {
        AllotSDK.getInstance().exit();
    }
}
