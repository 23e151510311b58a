/*
 * Static credentials: clientapp reads all four for MSDK setup, and SDKDelegate reads qqAppId as
 * the offer id.
 */
package com.tencent.tmgp.wmlyxy2;

public class SyConfig {
	
	public static String qqAppId = "YOUR_QQ_APP_ID";
	public static String qqAppKey = "YOUR_QQ_APP_KEY";
	
	public static String wxAppId = "YOUR_WX_APP_ID";
	public static String msdkKey = "YOUR_MSDK_KEY";
	
}
