package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

/**
 * Maps IUser and IApp to hwad classes; level 50.
 */
public final class SDKRegister1ea37f7cc implements IRegisterRouter{
	@Override
	public String getName() {
		return "HWMobileSDK";
	}

	@Override
	public String getPluginClass() {
		// JSON object keyed by interface name, valued by implementing class name.
		return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.hwad.HWMobileSDKUser\",\"com.ym.sdk.base.IApp\":\"com.ym.sdk.hwad.HWMobileSDKApp\"}";
	}

	@Override
	public String getSdkClass() {
		return "com.ym.sdk.hwad.HWMobileSDK";
	}

	@Override
	public Integer getLevel() {
		return 50;
	}
}
