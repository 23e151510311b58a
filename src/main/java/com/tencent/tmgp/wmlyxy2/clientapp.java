/*
 * Main game activity: it loads the native libraries, then in onCreate sets up video playback, the
 * push client, MSDK with SyConfig credentials, and SDKDelegate registered with Cocos2dxSDKHelper.
 * It then logs out, handles the launch intent, and installs the MSDK observer, in that order.
 * Lifecycle callbacks forward to WGPlatform, and onStart and onStop start and stop the FMOD audio
 * device.
 */
package com.tencent.tmgp.wmlyxy2;

import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.tools.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxPlayVideo;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.fmod.FMODAudioDevice;

public class clientapp extends Cocos2dxActivity{
	
	private FMODAudioDevice mFMODAudioDevice = new FMODAudioDevice();
	/**
	 * Assigned only after the duplicate-activity check passes.
	 */
	public static clientapp clientappObj;
	/**
	 * The push client id, assigned in onCreate. callMethodString returns it unchanged for "GeTuiCID".
	 */
	public static String getuiCID = "";
	
	static {
		// Runs once when the class is initialised, so these libraries load before any activity
		// instance exists.
		System.loadLibrary("BDVoiceRecognitionClient_V1");
		System.loadLibrary("fmodex");
		System.loadLibrary("game");
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        // A duplicate instance finishes and returns before it assigns clientappObj or getuiCID, so
        // those keep the earlier instance's values.
        if (WGPlatform.IsDifferentActivity(this))
		{
			Logger.d("Warning!Reduplicate game activity was detected.Activity will finish immediately.");
			this.finish();
			return;
		}
        
        clientappObj = this;
        
        //设置视频播放的activity实例到共享实例中
        Cocos2dxPlayVideo.shareInstance();
        Cocos2dxPlayVideo.SetActivity(this);
        
        // 初始化Push模块
        PushManager.getInstance().initialize(this.getApplicationContext());
        // Read only once here, so callMethodString("GeTuiCID") returns this value and never a
        // later one.
        getuiCID = PushManager.getInstance().getClientid(this.getApplicationContext());
        
        // 设置msdk参数，初始化平台中相关申请
        MsdkBaseInfo baseInfo = new MsdkBaseInfo();
        baseInfo.qqAppId = SyConfig.qqAppId;
        baseInfo.qqAppKey = SyConfig.qqAppKey;
        baseInfo.wxAppId = SyConfig.wxAppId;
        baseInfo.msdkKey = SyConfig.msdkKey;
        baseInfo.offerId = SyConfig.qqAppId;
        WGPlatform.Initialized(this, baseInfo);
        
        // 设置授权权限为全部
        WGPlatform.WGSetPermission(16777215);
        
        // 初始化SDK代理
        SDKDelegate sdkDelegate =  new SDKDelegate();
        sdkDelegate.Init(this);
        
        // 设置SDKDelegate的实例为cocos2dx的SDK支持类实例
        Cocos2dxSDKHelper.Init(sdkDelegate);
        
        // MSDK 登出游戏账号，清除已保存的账号信息
        WGPlatform.WGLogout();

        // 处理拉起游戏的intent
		WGPlatform.handleCallback(getIntent());
		
		//设置msdk回调接口实例到MSDK中，设置后登录会通过callback回调方式返回给游戏
		WGPlatform.WGSetObserver(new MsdkCallback());
    }
    
    @Override
	protected void onPause() {
		// WGPlatform is told before super in onPause, onResume, onRestart and onStop.
		WGPlatform.onPause();
		super.onPause();
	}

    @Override
	protected void onResume() {
		WGPlatform.onResume();
		super.onResume();
	}

    @Override
	protected void onDestroy() {
		WGPlatform.onDestory(this);
		super.onDestroy();
	}
      
    @Override
    protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
            // 从第三方跳转回来的处理intent
			WGPlatform.handleCallback(intent); 
	}
    
    @Override
	public void onRestart() {
		// 声音设备在随后的onStart中重启
		WGPlatform.onRestart();
		super.onRestart();
	}
    
    @Override
    public void onStart() {
    	super.onStart();
		// Paired with the stop in onStop, so audio runs only between onStart and onStop.
		mFMODAudioDevice.start();
	}
    
    @Override
    public void onStop() {
		WGPlatform.onStop();
    	super.onStop();
		mFMODAudioDevice.stop();
	}
}
