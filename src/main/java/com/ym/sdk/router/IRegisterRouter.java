package com.ym.sdk.router;

public interface IRegisterRouter {
    String getName();

    /* JSON object: plug-in interface -> its class in this module */
    String getPluginClass();

    String getSdkClass();

    Integer getLevel();
}
