package com.tencent.unipay.plugsdk;

/** Stand-in for the billing service's payment result. */
public class UnipayResponse {
	public int resultCode;
	public int payChannel;
	public int payState;
	public int provideState;
	public int realSaveNum;
	public String resultMsg;
	public String extendInfo;
}
