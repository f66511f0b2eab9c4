/*
 * Receives WeChat Pay results through the WeChat SDK. Only responses of the pay command type are
 * handled: success opens SocialActivity with pay-result extras, a cancel shows a toast, and any
 * other code shows the SDK's error text or a generic failure message. The activity finishes only
 * after a pay response; any other type leaves it open.
 */
package com.obvadex.renrenplay.android.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.third.SocialActivity;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{
	private IWXAPI api;

	private void openPayResult(Context context)
	{
		Intent intent = new Intent(context, SocialActivity.class);
		intent.putExtra("platform", 103);
		intent.putExtra("action", 12);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Recreated for each new instance; onNewIntent reuses this one.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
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

		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
		{

			// Every pay result, successes included, is logged at error level.
			L.e("paymanager", "code=" + resp.errCode + ",msg=" + resp.errStr);

			int code = resp.errCode;
			switch (code)
			{
				case BaseResp.ErrCode.ERR_OK:
					openPayResult(WXPayEntryActivity.this);
					break;

				case BaseResp.ErrCode.ERR_USER_CANCEL:
					ToastUtils.showShortToast("取消支付");
					break;

				default:
					// A null or empty error text falls back to the fixed failure message.
					if (!TextUtils.isEmpty(resp.errStr))
					{
						ToastUtils.showShortToast(resp.errStr);
					}
					else
					{
						ToastUtils.showShortToast("支付失败");
					}
					break;
			}

			// Runs for each pay outcome after its branch has shown a result or opened
			// SocialActivity.
			finish();

		}

	}
}
