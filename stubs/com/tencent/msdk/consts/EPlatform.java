package com.tencent.msdk.consts;

/** Stand-in for the sign-in service's platforms. */
public enum EPlatform {
	ePlatform_QQ, ePlatform_Weixin
}
