package com.ym.sdk.base;

import android.app.Activity;

public interface IUser {
    void init(Activity activity);

    void exit();
}
