/*
 * An empty subclass whose WeChat entry handling comes entirely from BaseWXEntryActivity.
 */
package com.tencent.tmgp.wmlyxy2.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
