package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.consts.EPlatform;

import java.util.UUID;

/**
 * Plain stand-in for the QQ/WeChat sign-in service, which can't be had here. WGLogin stands for the
 * platform asking the user: it answers at once with an Intent into the app, and handleCallback
 * turns that answer into a login with freshly made ids and tokens.
 */
public class WGPlatform {
	private static final String PLATFORM = "msdk_platform";
	private static Activity activity;
	private static WGPlatformObserver observer;
	private static LoginRet saved;

	public static void Initialized(Activity a, MsdkBaseInfo info) {
		activity = a;
	}

	public static boolean IsDifferentActivity(Activity a) {
		return activity != null && activity != a;
	}

	public static void onDestory(Activity a) {
		if (activity == a) {
			activity = null;
		}
	}

	public static void WGSetPermission(int permissions) {
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	public static void onRestart() {
	}

	public static void onStop() {
	}

	public static void WGSetObserver(WGPlatformObserver o) {
		observer = o;
	}

	public static void WGLogin(EPlatform platform) {
		Intent intent = new Intent().putExtra(PLATFORM, platform.name());
		if (platform == EPlatform.ePlatform_Weixin) {
			intent.setClassName(activity, activity.getPackageName() + ".wxapi.WXEntryActivity");
		} else {
			intent.setClass(activity, activity.getClass());
		}
		activity.startActivity(intent);
	}

	public static void handleCallback(Intent intent) {
		String platform = intent.getStringExtra(PLATFORM);
		if (platform == null) {
			return;
		}
		LoginRet ret = new LoginRet();
		ret.platform = EPlatform.valueOf(platform);
		ret.desc = "logged in";
		// Every login gets new random ids. The real QQ and WeChat services keep one openId for a
		// given user and app.
		ret.openId = fresh();
		ret.accessToken = fresh();
		ret.payToken = fresh();
		ret.pf = platform;
		ret.pfKey = fresh();
		saved = ret;
		observer.OnLoginNotify(ret);
	}

	public static void WGLoginWithLocalInfo() {
		LoginRet ret = saved;
		if (ret == null) {
			ret = new LoginRet();
			ret.flag = 1;
			ret.desc = "no saved login";
		}
		observer.OnLoginNotify(ret);
	}

	public static void WGLogout() {
		saved = null;
	}

	private static String fresh() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
