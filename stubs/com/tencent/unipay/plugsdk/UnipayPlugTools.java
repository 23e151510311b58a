package com.tencent.unipay.plugsdk;

import android.content.Context;

/** Stand-in for the billing service's tools: there is no address to switch here. */
public class UnipayPlugTools {
	public UnipayPlugTools(Context context) {
	}

	public void setUrlForTest() {
	}
}
