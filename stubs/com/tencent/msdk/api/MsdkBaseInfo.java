package com.tencent.msdk.api;

/** Stand-in for the sign-in service's app settings. */
public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String wxAppId;
	public String msdkKey;
	public String offerId;
}
