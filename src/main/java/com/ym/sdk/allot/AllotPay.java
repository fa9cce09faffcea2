package com.ym.sdk.allot;

import com.ym.sdk.base.IPay;

public class AllotPay implements IPay {
    @Override
    public void pay(String gid) {
        AllotSDK.getInstance().pay(gid);
    }
}
