/*
 * Lets the user pay for one recharge item with Alipay or WeChat, then credits the purchased amount
 * locally. A click calls createRechargeOrder, which runs two account checks, dismisses the dialog
 * and asks the server for an order through UserApi.giveCard. The reply's data object goes to the
 * Alipay path or the WeChat path according to channel. Each path ends in onPaySuccess, which adds
 * the item's coins to the gold or diamond balance in both the session and the cached user, then
 * reports the new total to the listener. setRechargeBean must be called before a click, because
 * clicks with no bean do nothing.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.mine.beans.RechargeBean;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.third.PayManager;
import com.obvadex.renrenplay.android.third.ShareListener;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择支付方式
 */
public class SelectPayDialog extends BaseDialog {
    /**
     * Sent to the server as the order type, and read by onPaySuccess to choose which balance to
     * raise. A value other than 2 or 3 raises neither balance, but the listener is still called,
     * with 0.
     */
    private int payType; // 充值类型 2.千币 3.钻石
    /**
     * Supplies id and discount_price for the order and coins for the credit. While it is null,
     * every click is ignored.
     */
    private RechargeBean rechargeBean;
    /**
     * Kept apart from the dialog's context so the account checks and the WeChat call receive an
     * Activity.
     */
    private Activity activity;
    private CoinsChangeListener listener;
    /**
     * Only the Alipay path fills this, from biz_content. An Alipay failure queries the order only
     * when it is non-empty.
     */
    private String outTradeNo = ""; // 订单号

    public SelectPayDialog(@NonNull Activity activity, int payType) {
        super(activity);
        this.activity = activity;
        this.payType = payType;
    }

    public void setListener(CoinsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_selectpay;
    }

    @Override
    protected void initData() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView(View rootView) {


    }

    @Override
    protected void initListener() {

    }

    /**
     * Both the order arguments and the coins credited after payment come from this bean, so set it
     * before showing the dialog.
     */
    public void setRechargeBean(RechargeBean rechargeBean) {
        this.rechargeBean = rechargeBean;
    }

    /**
     * WeChat maps to channel 2 and Alipay to channel 1. createRechargeOrder sends these values and
     * branches on them again in its callback.
     */
    @OnClick({R.id.tv_pay_wechat, R.id.tv_pay_ali})
    public void onViewClicked(View view) {
        if (rechargeBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pay_wechat: // 微信
                createRechargeOrder(rechargeBean.id, payType, 2, rechargeBean.discount_price);
                break;
            case R.id.tv_pay_ali: // 支付宝
                createRechargeOrder(rechargeBean.id, payType, 1, rechargeBean.discount_price);
                break;
            default:
                break;
        }
    }


    /**
     * @param id       充值商品Id
     * @param type     充值类型	int 2千币 3钻石
     * @param channel  支付渠道 1支付宝 2微信
     * @param subtotal 商品实际价格
     */
    public void createRechargeOrder(long id, int type, final int channel, int subtotal) {
        // If the first check fails, the method returns before dismissing, so the dialog stays
        // open. The second check's result is read first, and the dialog is dismissed whether it
        // passed or not.
        if (!EditInfoActivity.checkPhoneBound(activity)) {
            return;
        }
        boolean result = RealnameAuthActivity.checkRealNameAuth(activity);
        this.dismiss();
        if (!result) {
            return;
        }
        // Cleared for each new order, so a failure on this order never queries the previous
        // order's number.
        outTradeNo = "";
        // If the reply has no data object, or channel is neither 1 nor 2, payment never starts and
        // no message is shown.
        UserApi.giveCard(0L, "", id, type, channel, subtotal, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object object, String response) {
                L.e(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    if (jsonObject1 != null) {
                        if (channel == 1) {
                            String orderInfo = jsonObject1.optString("order_info");
                            payByOrderInfo(orderInfo);
                        } else if (channel == 2) {
                            // WeChat receives the whole data object as a JSON string, while Alipay
                            // receives only its order_info field.
                            payWithWechat(jsonObject1.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg, String info) {
                // Only the server's message is shown; the dialog was already dismissed before the
                // request.
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * 支付宝
     */
    private void payByOrderInfo(String orderInfo) {
        // orderInfo is split into &-separated key=value pieces. The first piece containing
        // biz_content= is URL-decoded and parsed as JSON, and its out_trade_no is kept. For
        // example, biz_content=%7B%22out_trade_no%22%3A%22A1%22%7D decodes to
        // {"out_trade_no":"A1"}, which gives A1. A parse failure only leaves outTradeNo empty, and
        // payment still starts. An empty orderInfo skips both parsing and payment.
        if (!TextUtils.isEmpty(orderInfo)) {
            String[] split = orderInfo.split("&");
            if (split != null && split.length > 0) {
                for (String text : split) {
                    if (!TextUtils.isEmpty(text) && text.contains("biz_content=")) {
                        String tempData = text.replace("biz_content=", "");
                        if (!TextUtils.isEmpty(tempData)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(URLDecoder.decode(tempData));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                outTradeNo = jsonObject.optString("out_trade_no");
                            }
                        }
                        // The loop stops at the first biz_content piece, even when that piece's
                        // value is empty.
                        break;
                    }
                }
            }
            // Alipay is launched from whichever activity ActivityStack reports as current, not
            // from the stored activity.
            PayManager.getInstance().payWithAlipay(ActivityStack.getInstance().getCurrentActivity(), orderInfo, new PayManager.PayCallback() {
                @Override
                public void onSuccess(String s) {
                    // Posted to the main handler so that the toast, the balance writes and the
                    // listener call in onPaySuccess run there.
                    PlayApplication.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            onPaySuccess();
                        }
                    });


                }

                @Override
                public void onFailure(String s, final String errorStr) {
                    PlayApplication.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(errorStr);
                        }
                    });
                    // Unlike the toast, the query is not posted. It runs in the failure callback
                    // itself.
                    if (!TextUtils.isEmpty(outTradeNo)) {
                        queryOrder(outTradeNo);
                    }
                }
            });
        }
    }

    /**
     * 查询订单
     */
    private void queryOrder(String orderNo) {
        UserApi.queryOrder(orderNo, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object object, String response) {
            }

            @Override
            public void onFail(int code, String msg, String info) {

            }
        });
    }

    /**
     * Adds rechargeBean.coins to the balance that payType selects and writes the same total into
     * the cached last user. For example, a gold balance of 500 and a 100-coin item under payType 2
     * set 600 in both places and report 600.
     */
    private void onPaySuccess() {
        ToastUtils.showShortToast("支付成功");
        if (rechargeBean != null) {
            long currentCoins = 0;
            int coins = rechargeBean.coins;
            if (payType == 2) { // 千币
                currentCoins = UserSessionManager.getInstance().getGoldCoin() + coins;
                UserSessionManager.getInstance().setGoldCoin(currentCoins);
                UserBean lastUser = UserCache.getInstance().getLastUser();
                if (lastUser != null) {
                    lastUser.gold_coin = currentCoins;
                    UserCache.getInstance().updateUser(lastUser);
                }
            } else if (payType == 3) { // 钻石
                currentCoins = UserSessionManager.getInstance().getDiamond() + coins;
                UserSessionManager.getInstance().setDiamond(currentCoins);
                UserBean lastUser = UserCache.getInstance().getLastUser();
                if (lastUser != null) {
                    lastUser.diamond = currentCoins;
                    UserCache.getInstance().updateUser(lastUser);
                }
            }
            if (listener != null) {
                listener.onCoinsChanged(currentCoins);
            }
        }
    }

    /**
     * 微信支付
     */
    private void payWithWechat(String data) {
        // Uses the stored activity, unlike the Alipay path. Any other error code produces no
        // message and no credit.
        PayManager.getInstance().payWithWechat(activity, data, new ShareListener() {
            @Override
            public void onResult(int errorCode, String message, Object data) {
                // 20 表示支付成功
                if (errorCode == 20) {
                    onPaySuccess();
                }
            }
        });

    }

    /**
     * Receives the balance after a credited payment. It is 0 when payType is neither 2 nor 3.
     */
    public interface CoinsChangeListener {
        void onCoinsChanged(long currentCoins);
    }
}
