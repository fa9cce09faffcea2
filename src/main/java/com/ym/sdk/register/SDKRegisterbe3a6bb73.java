package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

/**
 * Maps IUser and IStats to report_hw classes, at level 50.
 */
public final class SDKRegisterbe3a6bb73 implements IRegisterRouter{
	@Override
	public String getName() {
		return "ReportHWSDK";
	}

	@Override
	public String getPluginClass() {
		return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.report_hw.ReportHWSDKUser\",\"com.ym.sdk.base.IStats\":\"com.ym.sdk.report_hw.ReportHWSDKStats\"}";
	}

	@Override
	public String getSdkClass() {
		return "com.ym.sdk.report_hw.ReportHWSDK";
	}

	@Override
	public Integer getLevel() {
		return 50;
	}
}
