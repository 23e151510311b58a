/*
 * Runs clientapp under Robolectric and replays SDK calls taken from the "calls" system property,
 * printing each answer and every log line to standard output. Each call is an SDKProtocal method
 * name, a method name and a parameter, separated by commas. After each call, deliver passes on
 * whatever activities the app started, so answers that arrive through intents, as logins do,
 * appear before the next call.
 */
package com.tencent.tmgp.wmlyxy2;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts clientapp, and this plays the game's native side.
 * mvn -q test -Dtest=Start -Dcalls="callMethodCallback,LoginRequest,QQ;callMethodString,GeTuiCID,"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<clientapp> game = Robolectric.buildActivity(clientapp.class).setup();
		// An unset property gives "", which split turns into one empty entry. The check below
		// skips it, as it skips an empty entry between two ";".
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isEmpty()) {
				continue;
			}
			// The limit of 3 keeps commas inside the parameter and keeps a trailing empty
			// parameter, as in "callMethodString,GeTuiCID,". An entry with fewer than two commas
			// makes c[2] throw.
			String[] c = call.split(",", 3);
			SDKProtocal sdk = Cocos2dxSDKHelper.sdkDelegate;
			// All five SDKProtocal methods take two Strings. callMethodCallback returns void, so
			// invoke gives null and "null" is printed.
			Object answer = SDKProtocal.class.getMethod(c[0], String.class, String.class).invoke(sdk, c[1], c[2]);
			System.out.println(call + " -> " + answer);
			deliver(game);
		}
		game.pause().stop().destroy();
	}

	/** Lets Android deliver what the app started. */
	static void deliver(ActivityController<clientapp> game) throws Exception {
		Intent intent;
		while ((intent = shadowOf(game.get()).getNextStartedActivity()) != null) {
			// An intent back into clientapp goes to the running game through newIntent rather than
			// to a new instance, which clientapp would finish as a second game.
			if (intent.getComponent().getClassName().equals(clientapp.class.getName())) {
				game.newIntent(intent);
			} else {
				// Any other target, such as the WeChat entry activity, is built from its class
				// name with the intent and set up, which runs its onCreate.
				Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
			}
		}
	}
}
