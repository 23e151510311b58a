package com.tencent.unipay.plugsdk;

import android.app.Activity;
import android.os.RemoteException;

import com.tencent.unipay.request.UnipayGameRequest;

/**
 * Plain stand-in for the billing service, which can't be had here. It never takes a payment: a
 * request without a userKey needs a login, any other is answered unpaid.
 */
public class UnipayPlugAPI {
	public UnipayPlugAPI(Activity activity) {
	}

	public void setEnv(String env) {
	}

	public void setLogEnable(boolean enable) {
	}

	public void LaunchPay(UnipayGameRequest request, IUnipayServiceCallBackPro callback) {
		try {
			if (request.openKey == null || request.openKey.isEmpty()) {
				callback.UnipayNeedLogin();
				return;
			}
			UnipayResponse response = new UnipayResponse();
			// The answer comes at once, on the caller's thread. The real service answers after its
			// own payment screens.
			response.resultCode = 1;
			response.resultMsg = "not paid: the billing service is not here";
			callback.UnipayCallBack(response);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
