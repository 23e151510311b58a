package com.tencent.unipay.plugsdk;

import android.os.Binder;
import android.os.RemoteException;

/** Stand-in for the billing service's callback interface. */
public interface IUnipayServiceCallBackPro {
	void UnipayNeedLogin() throws RemoteException;

	void UnipayCallBack(UnipayResponse response) throws RemoteException;

	/**
	 * A bare Binder here. An AIDL-generated Stub also unmarshals calls in onTransact.
	 */
	abstract class Stub extends Binder implements IUnipayServiceCallBackPro {
	}
}
