/*
 * Receives WeChat login-authorization results through the WeChat SDK. onCreate and onNewIntent
 * hand the incoming intent to the IWXAPI, which calls back onResp. On success the authorization
 * code is traded for an access token over HTTP and the raw response is forwarded to
 * SocialActivity; on each outcome, if the app is in a voice room, VoiceRoomMainActivity is started
 * again, and the activity finishes. A static listener can be set and is told of success only while
 * in a voice room.
 */
package com.obvadex.renrenplay.android.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.third.SocialActivity;
import com.obvadex.renrenplay.android.third.ShareListener;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.net.callback.ResponseCallback;
import app.net.client.RequestClient;
import app.net.response.CallbackHolder;
import app.net.request.RequestParams2;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
	private static String				TAG		= "MicroMsg.WXEntryActivity";
	private IWXAPI						api;
	/**
	 * Static so a listener set through one instance is seen by the instance WeChat starts later;
	 * it stays until replaced.
	 */
	private static ShareListener		callback;
	private static final String			APP_ID	= "YOUR_WECHAT_APP_ID";
	private static final String			SECRET	= "YOUR_WECHAT_APP_SECRET";

	private void handleAuthResponse(BaseResp resp)
	{
		// Only auth responses trigger the token exchange; any other response type just returns to
		// the voice room if needed and finishes.
		if(resp instanceof SendAuth.Resp){
			SendAuth.Resp response = (SendAuth.Resp) resp;
			String code = response.code;
			StringBuffer loginUrl = new StringBuffer("https://api.weixin.qq.com/sns/oauth2/access_token?").append("appid=").append(APP_ID)
					.append("&secret=").append(SECRET).append("&code=" + code).append("&grant_type=authorization_code");
			RequestParams2 params = new RequestParams2();
			params.setUrl(loginUrl + "");
			// Both callbacks finish the activity, so it stays open until the token request
			// answers.
			RequestClient.getInstance().getWithRequest(params, new CallbackHolder(null, new ResponseCallback()
			{
				@Override
				public void onFailure(Object o)
				{
					ToastUtils.showShortToast("登录授权失败");
					if(PlayApplication.getInVoiceRoom()) {
						Intent intent=new Intent(WXEntryActivity.this, VoiceRoomMainActivity.class);
						startActivity(intent);
					}
					finish();
				}

				@Override
				public void onSuccess(Object o, String s)
				{
					// The response body goes to SocialActivity as it is, without being parsed
					// here.
					openSocialResult(WXEntryActivity.this, s);
					if(PlayApplication.getInVoiceRoom()) {
						Intent intent=new Intent(WXEntryActivity.this, VoiceRoomMainActivity.class);
						startActivity(intent);
					}
					finish();
				}
			}));
		}else {
			if(PlayApplication.getInVoiceRoom()) {
				Intent intent=new Intent(WXEntryActivity.this, VoiceRoomMainActivity.class);
				startActivity(intent);
			}
			finish();
		}
	}

	/**
	 * The extras are read by SocialActivity; the pay activity sends the same platform value with
	 * action 12 instead of 6.
	 */
	private void openSocialResult(Context context, String json)
	{
		Intent intent = new Intent(context, SocialActivity.class);
		intent.putExtra("platform", 103);
		intent.putExtra("action", 6);
		intent.putExtra("result_json", json);
		context.startActivity(intent);
	}

	public void setCallback(ShareListener callback)
	{
		WXEntryActivity.callback = callback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having
		// run.
		api = WXAPIFactory.createWXAPI(this, APP_ID, false);
		// An exception from handleIntent is only printed, and then no onResp is delivered.
		try
		{
			Intent intent = getIntent();
			api.handleIntent(intent, this);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req)
	{

	}

	@Override
	public void onResp(BaseResp resp)
	{

		int code = resp.errCode;
		switch (code)
		{
			case BaseResp.ErrCode.ERR_OK:
				handleAuthResponse(resp);
				// The listener is called here, not from the token request's callbacks, so it does
				// not depend on whether the exchange succeeded.
				if(PlayApplication.getInVoiceRoom()) {
					if(callback!=null){
						callback.onResult(BaseResp.ErrCode.ERR_OK,"ok",null);
					}
				}
				// the auth handling finishes the activity itself
				return;

			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastUtils.showShortToast("登录取消");
				if(PlayApplication.getInVoiceRoom()) {
					Intent intent=new Intent(WXEntryActivity.this, VoiceRoomMainActivity.class);
					startActivity(intent);
				}
				break;

			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				ToastUtils.showShortToast("登录拒绝");
				if(PlayApplication.getInVoiceRoom()) {
					Intent intent=new Intent(WXEntryActivity.this, VoiceRoomMainActivity.class);
					startActivity(intent);
				}
				break;

			case BaseResp.ErrCode.ERR_SENT_FAILED:
				ToastUtils.showShortToast("登录失败");
				if(PlayApplication.getInVoiceRoom()) {
					Intent intent=new Intent(WXEntryActivity.this, VoiceRoomMainActivity.class);
					startActivity(intent);
				}
				break;

			default:
				ToastUtils.showShortToast("登录返回");
				if(PlayApplication.getInVoiceRoom()) {
					Intent intent=new Intent(WXEntryActivity.this, VoiceRoomMainActivity.class);
					startActivity(intent);
				}
				break;
		}
		// Reached by every non-success branch; the success branch has already returned.
		finish();
	}
}
