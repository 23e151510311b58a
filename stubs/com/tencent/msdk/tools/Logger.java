package com.tencent.msdk.tools;

import android.util.Log;

/** Stand-in for the sign-in service's logger. */
public class Logger {
	public static void d(String msg) {
		Log.d("MSDK", msg);
	}
}
