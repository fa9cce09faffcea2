package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

/**
 * Maps IStats and IUser to smallprogram classes, at level 50.
 */
public final class SDKRegister8e7f2a505 implements IRegisterRouter{
	@Override
	public String getName() {
		return "SmallProgramSDK";
	}

	@Override
	public String getPluginClass() {
		return "{\"com.ym.sdk.base.IStats\":\"com.xm.smallprogram.SmallProgramSDKStats\",\"com.ym.sdk.base.IUser\":\"com.xm.smallprogram.SmallProgramSDKUser\"}";
	}

	@Override
	public String getSdkClass() {
		return "com.xm.smallprogram.SmallProgramSDK";
	}

	@Override
	public Integer getLevel() {
		return 50;
	}
}
