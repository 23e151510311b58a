package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Small working replacement for the push service's client: the first initialize registers this
 * install with a random client id, kept in the app's preferences so later starts get the same.
 */
public class PushManager {
	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("push", Context.MODE_PRIVATE);
	}

	public void initialize(Context context) {
		if (getClientid(context) == null) {
			// The id is made locally and at once. Getui's own SDK gets its client id from its push
			// service after registering.
			prefs(context).edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
		}
	}

	public String getClientid(Context context) {
		return prefs(context).getString("clientid", null);
	}
}
