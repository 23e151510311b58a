/*
 * Builds the JSON key by key from the login result and then always sends its text, even when a put
 * has failed.
 */
package com.tencent.tmgp.wmlyxy2;

import android.util.Log;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatformObserver;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MSDK observer: hands each login result to the native side as a "LoginRequest" response, with what
 * the game later passes back in its PayRequest.
 */
public class MsdkCallback implements WGPlatformObserver {
	@Override
	public void OnLoginNotify(LoginRet ret) {
		Log.i("MsdkCallback", "OnLoginNotify flag = " + ret.flag + " desc = " + ret.desc);
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("resultCode", ret.flag);
			jsonObj.put("resultMsg", ret.desc);
			// The platform is an enum, so the JSON text carries its name, such as ePlatform_QQ,
			// which the tests compare.
			jsonObj.put("platform", ret.platform);
			// A null value makes put remove the key. A failed login that has no ids therefore
			// sends JSON without these keys instead of with nulls.
			jsonObj.put("openId", ret.openId);
			jsonObj.put("accessToken", ret.accessToken);
			jsonObj.put("payToken", ret.payToken);
			jsonObj.put("pf", ret.pf);
			jsonObj.put("pfKey", ret.pfKey);
		} catch (JSONException e) {
			// On an exception the partly filled object is still sent below, so the native side
			// always gets an answer.
			e.printStackTrace();
		}
		Cocos2dxSDKHelper.nativeSDKCallMethodResp("LoginRequest", jsonObj.toString());
	}
}
