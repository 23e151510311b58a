package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the engine's video player: it only keeps the activity that it is given. */
public class Cocos2dxPlayVideo {
	private static final Cocos2dxPlayVideo instance = new Cocos2dxPlayVideo();
	private static Activity activity;

	public static Cocos2dxPlayVideo shareInstance() {
		return instance;
	}

	public static void SetActivity(Activity a) {
		activity = a;
	}
}
