package com.obvadex.renrenplay.android.third;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Hands a server-made order to Alipay or WeChat. Alipay's "9000" counts as paid; WeChat's paid
 * answer comes back through WXPayEntryActivity and SocialActivity.
 */
public class PayManager {

    public interface PayCallback {
        void onSuccess(String result);

        void onFailure(String resultStatus, String errorStr);
    }

    private static PayManager instance;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /** Runs the payment off the main thread; the callback comes from that thread. */
    public void payWithAlipay(final Activity activity, final String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                if ("9000".equals(result.get("resultStatus"))) {
                    callback.onSuccess(result.get("result"));
                } else {
                    callback.onFailure(result.get("resultStatus"), result.get("memo"));
                }
            }
        }).start();
    }

    /** data: the order as the server gives it (appid, partnerid, prepayid, package, noncestr, timestamp, sign). */
    public void payWithWechat(Activity activity, String data, ShareListener listener) {
        try {
            JSONObject order = new JSONObject(data);
            PayReq req = new PayReq();
            req.appId = order.optString("appid");
            req.partnerId = order.optString("partnerid");
            req.prepayId = order.optString("prepayid");
            req.packageValue = order.optString("package");
            req.nonceStr = order.optString("noncestr");
            req.timeStamp = order.optString("timestamp");
            req.sign = order.optString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId, true);
            api.registerApp(req.appId);
            if (api.sendReq(req)) {
                SocialActivity.pendingPay = listener;
            } else {
                listener.onResult(ShareListener.FAILED, "", null);
            }
        } catch (JSONException e) {
            listener.onResult(ShareListener.FAILED, e.getMessage(), null);
        }
    }
}
