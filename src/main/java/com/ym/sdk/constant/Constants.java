package com.ym.sdk.constant;

public class Constants {
    /* ydk that turns on the first launch's location request */
    public static final String YK_N = "n";
}
