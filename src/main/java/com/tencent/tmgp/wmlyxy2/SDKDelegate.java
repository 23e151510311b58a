/*
 * Bridges calls from the Cocos2d-x native layer to MSDK login and to Unipay payment. Init stores
 * the activity and then runs the "SDKInit" branch of callMethodCallback, which creates the shared
 * UnipayPlugAPI that the "PayRequest" branch later uses. callMethodCallback dispatches on the
 * method name: "LoginRequest" picks a login platform from the parameter, and "PayRequest" parses a
 * colon-separated string into a UnipayGameRequest and launches payment on the UI thread. Payment
 * outcomes return through unipayStubCallBack, which turns them into JSON and sends them back to
 * native code under the name "PayRequest".
 */
package com.tencent.tmgp.wmlyxy2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.unipay.plugsdk.UnipayPlugTools;
import com.tencent.unipay.plugsdk.UnipayResponse;
import com.tencent.unipay.request.UnipayGameRequest;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegate implements SDKProtocal{
	private static final String TAG = "SDKDelegate";
	/**
	 * Static and shared across instances; it is set only by the "SDKInit" branch, and the
	 * "PayRequest" branch dereferences it, so Init must run before any payment.
	 */
	public  static UnipayPlugAPI unipayAPI = null;
	private Cocos2dxActivity mActivity;
	/**
	 * Holds the PNG bytes of the zhuanshi drawable; each PayRequest rebuilds it and passes it to
	 * the request as icon data.
	 */
	private byte[] appResData = null;
	
	/**
	 * Must run before any other callMethodCallback, since every branch that does work reads
	 * mActivity; the call it makes also creates unipayAPI.
	 */
	public void Init(Cocos2dxActivity activity){
		mActivity = activity;
		callMethodCallback("SDKInit", "");
	}
    /**
     * Both callbacks report to native code under the same method name "PayRequest", so the
     * receiver can tell them apart only by the JSON; a login expiry arrives as resultCode "-1" (a
     * string), with no pay fields.
     */
    IUnipayServiceCallBackPro.Stub unipayStubCallBack = new IUnipayServiceCallBackPro.Stub() {
        @Override
        public void UnipayNeedLogin() throws RemoteException {
    		Log.i("UnipayPlugAPI", "UnipayNeedLogin");
    		JSONObject jsonObj = new JSONObject();
    		try {
				jsonObj.put("resultCode", "-1");
				jsonObj.put("resultMsg", "登录态失效回调:应用传递的登录态userKey过期或无效");
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest", jsonObj.toString());
        }

        @Override
        public void UnipayCallBack(UnipayResponse response) throws RemoteException {
        	Log.i("UnipayPlugAPI", "UnipayCallBack \n\nresultCode = " + response.resultCode
    				+ "\npayChannel = " + response.payChannel
    				+ "\npayState = " + response.payState
    				+ "\nproviderState = " + response.provideState
    				+ "\nsaveType = " + response.extendInfo);
    		JSONObject jsonObj = new JSONObject();
    		try {
				// Field names differ from the response members: providerState carries provideState
				// and saveNum carries realSaveNum.
				jsonObj.put("resultCode", response.resultCode);
				jsonObj.put("payChannel", response.payChannel);
				jsonObj.put("providerState", response.provideState);
				jsonObj.put("saveNum", response.realSaveNum);
				jsonObj.put("resultMsg", response.resultMsg);
				jsonObj.put("extendInfo", response.extendInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest", jsonObj.toString());
        }
    };

	@Override
	public void callMethodCallback(String method_name, String method_param) {
		Log.i(TAG, "callMethodCallback:" + method_name + "  param:" + method_param);
        // Exact, case-sensitive name matching; any other name does nothing, and a null name throws
        // NullPointerException.
        if(method_name.equals("LoginRequest")){
        	Log.i(TAG, "LoginRequest Start!");
        	if(method_param.equals("QQ")){
        		Log.i(TAG, "LoginRequest StartQQ!");
        		// Only the QQ login is posted to the UI thread; WX and local logins run on the
        		// calling thread.
        		mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
					}
				});
        	}
        	else if(method_param.equals("WX")){
        		Log.i(TAG, "LoginRequest StartWX!");
        		WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
        	}
        	else{
        		Log.i(TAG, "LoginRequest StartLocal!");
        		WGPlatform.WGLoginWithLocalInfo();
        	}
        }
        else if(method_name.equals("SDKInit")){
        	Log.i(TAG, "SDKInit Start!");
        	unipayAPI = new UnipayPlugAPI(mActivity);
        }
        else if(method_name.equals("PayRequest")){
        	Log.i(TAG, "PayRequest Start!");
        	// 参数以":"分隔
        	String[] params = method_param.split(":");
        	String userId = params[0];     // 用户id
        	String userKey = params[1];    // 用户登录态key
        	String sessionId = params[2];  // 登录态类型
        	String sessionType = params[3];// 登录态对应的会话类型
	        String zoneId = params[4];     // 分区id
	        String pf = params[5];
	        String pfKey = params[6];
	        String money = params[7];   // 用户充值金额
	        String env = params[8];   // 支付环境
	        String canModifyMoney = params[9];   // 用户是否可以修改金额
	        
        	String offer_id = SyConfig.qqAppId;  // offerid
        	
        	//本地打印下传入的这些参数
        	Log.i("tyest***userId", userId);
        	// The login key and pfKey are masked in every log line here and in the summary line
        	// below.
        	Log.i("tyest***userKey", "***");
        	Log.i("tyest***sessionId", sessionId);
        	Log.i("tyest***sessionType", sessionType);
        	Log.i("tyest***zoneId", zoneId);
        	Log.i("tyest***pf", pf);
        	Log.i("tyest***pfKey", "***");
        	Log.i("tyest***money", money);
        	Log.i("tyest***env", env);
        	Log.i("tyest***canModifyMoney", canModifyMoney);
        	Log.i("tyest***offer_id", offer_id);
        	
        	// 使用测试地址
        	new UnipayPlugTools(mActivity.getApplicationContext()).setUrlForTest();
        	
            Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(),
                    R.drawable.zhuanshi);
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            appResData = baos.toByteArray();
        	
        	// Declared final so the UI-thread Runnable can capture it; offerId is the QQ app id,
        	// the same value clientapp gives MSDK as its offer id.
        	final UnipayGameRequest request = new UnipayGameRequest();
        	request.offerId = SyConfig.qqAppId;
        	request.openId = userId;
        	request.openKey = userKey;
        	request.sessionId = sessionId;
        	request.sessionType = sessionType;
        	request.zoneId = zoneId;
        	request.pf = pf;
        	request.pfKey = pfKey;
        	request.acctType = "common"; // 账户类型
        	request.resData = appResData; // 图标数据
        	request.resId = R.drawable.zhuanshi; // 图标资源id
        	request.isCanChange = false;    // 用户不可修改充值数额

        	// 充值金额
        	request.saveValue = money;
        	
        	Log.i("TencentPay", "userId, userKey, sessionId, sessionType, zoneId, pf, pfKey, acctType====" + userId + ","
			+ "***" + "," + sessionId + "," + sessionType + "," + zoneId + "," + pf + "," + "***" + "," + "common");
        	Log.i("tyest***appResData", Integer.toString(appResData.length));
        	
        	//修改测试环境和测试日志
        	unipayAPI.setEnv(env);
        	unipayAPI.setLogEnable(true);
        	
        	// The toast shows as soon as LaunchPay is called, not when payment finishes; the
        	// result arrives later through unipayStubCallBack.
        	mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	Log.i("tyest***modifyMoney", canModifyMoney);
                    // 调用支付，传递应用的账户信息和回调接口
                	unipayAPI.LaunchPay(request, unipayStubCallBack);
                	Toast.makeText(mActivity, "充值请求已发送，请稍后！", Toast.LENGTH_SHORT).show();
                }
            });

        }
	}

	@Override
	public String callMethodString(String method_name, String method_param) {
		// Returns the push client id that clientapp stored during onCreate; any other name returns
		// "".
		if(method_name.equals("GeTuiCID")){
			return clientapp.getuiCID;
		}

		return "";
	}

	/**
	 * This method and the int and float versions ignore their arguments and return fixed defaults.
	 */
	@Override
	public boolean callMethodBool(String method_name, String method_param) {
		return false;
	}

	@Override
	public int callMethodInt(String method_name, String method_param) {
		return 0;
	}

	@Override
	public float callMethodFloat(String method_name, String method_param) {
		return 0.0f;
	}
	
}
