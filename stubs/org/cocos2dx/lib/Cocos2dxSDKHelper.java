package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the engine's bridge to the game's native (C++) side, which can't be had here. It
 * keeps the delegate for whoever plays the native side, and logs each response sent to it.
 */
public class Cocos2dxSDKHelper {
	public static SDKProtocal sdkDelegate;

	public static void Init(SDKProtocal delegate) {
		sdkDelegate = delegate;
	}

	public static void nativeSDKCallMethodResp(String method, String json) {
		Log.i("Cocos2dxSDKHelper", method + " " + json);
	}
}
