package com.ym.sdk.base;

public interface IPay {
    void pay(String gid);
}
