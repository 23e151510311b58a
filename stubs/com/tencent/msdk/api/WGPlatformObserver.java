package com.tencent.msdk.api;

/** Stand-in for the sign-in service's observer, told of each login's result. */
public interface WGPlatformObserver {
	void OnLoginNotify(LoginRet ret);
}
