/*
 * Robolectric tests that start clientapp for each test and take the delegate it installs in
 * Cocos2dxSDKHelper. They drive that delegate as the native side would and read each answer back
 * from the log line the helper writes. A login is answered only after Start.deliver has handed the
 * started intent to its activity, so every login call here is followed by deliver.
 */
package com.tencent.tmgp.wmlyxy2;

import android.app.Application;

import com.igexin.sdk.PushManager;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ClientappTest {
	private ActivityController<clientapp> game;
	private SDKProtocal sdk;

	@Before
	public void start() {
		// setup runs create, start, postCreate, resume and visible, so clientapp has installed its
		// delegate before the next line reads it.
		game = Robolectric.buildActivity(clientapp.class).setup();
		sdk = Cocos2dxSDKHelper.sdkDelegate;
	}

	@After
	public void end() {
		game.pause().stop().destroy();
	}

	/** The last response the native side got for this method. */
	private JSONObject response(String method) throws Exception {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxSDKHelper");
		String msg = logs.get(logs.size() - 1).msg;
		// A line is the method name, a space and the JSON. For "LoginRequest {...}" the JSON
		// starts at index 12 + 1 = 13.
		assertTrue(msg, msg.startsWith(method + " "));
		return new JSONObject(msg.substring(method.length() + 1));
	}

	@Test
	public void startWiresTheDelegateAndRefusesASecondGame() {
		assertTrue(sdk instanceof SDKDelegate);
		assertNotNull(SDKDelegate.unipayAPI);
		assertSame(game.get(), clientapp.clientappObj);
		// A second clientapp created while the first one lives must finish at once and leave the
		// first one's delegate in place.
		clientapp second = Robolectric.buildActivity(clientapp.class).create().get();
		assertTrue(second.isFinishing());
		assertSame(sdk, Cocos2dxSDKHelper.sdkDelegate);

		// A one-element array lets the lambda count. The proxy answers every other callback with
		// null, which is enough because these callbacks return void.
		int[] started = {0};
		game.get().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
				(proxy, method, args) -> {
					if (method.getName().equals("onActivityStarted")) {
						started[0]++;
					}
					return null;
				}));
		// Only the restart runs onStart after registration, so exactly one start is expected.
		game.pause().stop().restart().resume();
		assertEquals(1, started[0]);
	}

	@Test
	public void loginAnswersQQAndWeChatThenRepeatsTheSavedOne() throws Exception {
		sdk.callMethodCallback("LoginRequest", "local");
		// No saved login is expected at this point, so the answer must carry a nonzero code.
		assertNotEquals(0, response("LoginRequest").getInt("resultCode"));

		sdk.callMethodCallback("LoginRequest", "QQ");
		// QQ's answer is an intent back into clientapp. The response exists only after deliver
		// passes that intent to the running game.
		Start.deliver(game);
		JSONObject qq = response("LoginRequest");
		assertEquals(0, qq.getInt("resultCode"));
		assertEquals("ePlatform_QQ", qq.getString("platform"));

		sdk.callMethodCallback("LoginRequest", "WX");
		// WeChat's answer goes to WXEntryActivity, which deliver builds and sets up.
		Start.deliver(game);
		JSONObject wx = response("LoginRequest");
		assertEquals("ePlatform_Weixin", wx.getString("platform"));
		// Each login makes fresh ids, so the two openIds differ.
		assertNotEquals(qq.getString("openId"), wx.getString("openId"));

		sdk.callMethodCallback("LoginRequest", "other");
		// Any other value must repeat the last login, here WeChat's, exactly as text.
		assertEquals(wx.toString(), response("LoginRequest").toString());
	}

	@Test
	public void payLaunchesWithTheIconAndAnswersUnpaid() throws Exception {
		// The second colon-separated field is the key. Here it is present, so the request reaches
		// the billing stub's unpaid answer.
		sdk.callMethodCallback("PayRequest", "id:key:openid:kp_actoken:1:pf:pfKey:60:test:0");
		String size = ShadowLog.getLogsForTag("tyest***appResData").get(0).msg;
		assertTrue(size, Integer.parseInt(size) > 0);
		JSONObject paid = response("PayRequest");
		// The billing stub always answers resultCode 1, so the code is nonzero and saveNum is 0.
		assertNotEquals(0, paid.getInt("resultCode"));
		assertEquals(0, paid.getInt("saveNum"));
		assertEquals("充值请求已发送，请稍后！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payWithAnEmptyUserKeyNeedsALogin() throws Exception {
		sdk.callMethodCallback("PayRequest", "id::openid:kp_actoken:1:pf:pfKey:60:test:0");
		// getString also turns a number into its text, so this passes whether -1 was put as a
		// number or as a string.
		assertEquals("-1", response("PayRequest").getString("resultCode"));
	}

	@Test
	public void pushClientIdIsAnsweredForGeTuiCIDAlone() {
		String cid = PushManager.getInstance().getClientid(game.get());
		// Expects clientapp's start to have made a push client id.
		assertFalse(cid.isEmpty());
		assertEquals(cid, sdk.callMethodString("GeTuiCID", ""));
		// Any other method name must answer the empty string, not null.
		assertEquals("", sdk.callMethodString("Other", ""));
	}
}
