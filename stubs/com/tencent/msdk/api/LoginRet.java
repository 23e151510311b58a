package com.tencent.msdk.api;

import com.tencent.msdk.consts.EPlatform;

/** Stand-in for what a login answers; flag 0 means logged in. */
public class LoginRet {
	public int flag;
	public String desc;
	public EPlatform platform;
	public String openId;
	public String accessToken;
	public String payToken;
	public String pf;
	public String pfKey;
}
