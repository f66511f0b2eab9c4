/*
 * Shows one shop item in a dialog, lets the user pick a quantity from 1 to 999, and buys it with
 * gold coins or diamonds after a confirmation prompt. The constructor snapshots both balances and
 * fills the views. The buy button checks the consumption ban, then purchase builds the prompt. Its
 * submit handler checks the balance locally when the item has priced attributes and then calls
 * MallApi.exchangeGoods. On success the returned balances go into the fields, the user cache and
 * the session, and the caller is told through the balance callback; shortfalls lead to top-up
 * screens.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.network.api.MallApi;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.mine.beans.CoinChangeBean;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.LoadingDialog;

/**
 * 礼物信息弹窗
 */
public class GiftDialog extends BaseDialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_gift_price)
    TextView tvGiftPrice;
    @BindView(R.id.tv_gift_desc)
    TextView tvGiftDesc;
    @BindView(R.id.iv_add_goods_number)
    ImageView ivAddGoodsNumber;
    @BindView(R.id.iv_del_goods_number)
    ImageView ivDelGoodsNumber;
    @BindView(R.id.tv_goods_number)
    EditText etGoodsNumber;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    @BindView(R.id.rl_goods_back_layout)
    RelativeLayout rlGoodsBackLayout;
    @BindView(R.id.tv_goods_desc_title)
    TextView tv_goods_desc_title;
    private MallBean.Goods goods; //商品数据
    /**
     * Kept in the range 1 to 999 by the stepper buttons and the text watcher together.
     */
    private int quantity = 1; //商品数量
    /**
     * Set only in the submit handler, as the first attribute price times quantity.
     */
    private int totalPrice; //所需的总价格
    /**
     * Local copies of the session balances; the success handler compares the server's values
     * against them to decide what changed.
     */
    private long goldCoin;//金币
    private long diamond;//钻石

    private GiveGiftDialog.BalanceChangeCallback buySuccessListener;

    public GiftDialog(@NonNull Context context, MallBean.Goods goods) {
        super(context);
        this.goods = goods;
        goldCoin = UserSessionManager.getInstance().getGoldCoin();
        diamond = UserSessionManager.getInstance().getDiamond();
        // initGoodsInfo touches bound views, so they must be bound by the time super(context)
        // returns.
        initGoodsInfo();
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_gift;
    }

    @Override
    protected void initData() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 75% of the screen, so 1080 px gives 810 px; height follows the content.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.75);
            layoutParams.dimAmount = 0.5f;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.iv_add_goods_number, R.id.iv_del_goods_number, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_goods_number://加数量
            {
                // Capped at 999; setText fires the text watcher, which parses the same value
                // again.
                if (quantity >= 999) return;
                quantity++;
                etGoodsNumber.setText(quantity + "");
                etGoodsNumber.setSelection(etGoodsNumber.getText().toString().length());
                ivDelGoodsNumber.setImageResource(R.drawable.icon_del_goods);
            }
            break;
            case R.id.iv_del_goods_number://减数量
            {
                // Floor of 1; the minus icon switches to its disabled look when the count comes
                // back to 1.
                if (quantity == 1) return;
                quantity--;
                etGoodsNumber.setText(quantity + "");
                etGoodsNumber.setSelection(etGoodsNumber.getText().toString().length());
                if (quantity == 1)
                    ivDelGoodsNumber.setImageResource(R.drawable.icon_not_del_goods);
            }
            break;

            case R.id.tv_determine://购买
            {

                // A consumption ban blocks buying before any prompt is shown, using the session's
                // message or a default.
                if (UserSessionManager.getInstance().isRechargeProhibit()) {
                    String msg = UserSessionManager.getInstance().getRechargeProhibitContent();
                    ToastUtils.showShortToast(TextUtils.isEmpty(msg) ? "被封禁消费" : msg);
                    return;
                }
                purchase();

            }
            break;
            default:
                break;
        }

    }

    private void purchase() {

        if (goods == null) return;
        // price_type 6 is the diamond price. It is refused while ChatStateHolder.youthModeOn is set,
        // and the dialog closes.
        if (goods.price_type == 6 && ChatStateHolder.youthModeOn) {
            ToastUtils.showShortToast("青少年模式下不能使用钻石");
            cancel();
            return;
        }
        CustomTipsDialog tipsDialog = new CustomTipsDialog(context);
        StringBuilder str = new StringBuilder();
        str.append("<font color='#333333'>确定花费</font>");
        // The amount shown is goods.price times quantity, for example 20 × 3 = 60; the later
        // balance check uses the first attribute's attr_price instead.
        str.append("<font color='#FFB400'>" + goods.price * quantity + "</font>");
        str.append("<font color='#333333'>");

        // price_type 1 adds the gold word and 6 the diamond word; any other type gets no currency
        // word.
        if (goods.price_type == 1) {
            str.append("金币，购买");
        } else if (goods.price_type == 6) {
            str.append("钻石，购买");
        }

        str.append(goods.name + "(X" + quantity + ")吗？</font>");
        String html = str.toString();

        tipsDialog.showTipsWithHtml("", html, true, "确定", true);
        tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {

            private LoadingDialog loadingDialog;

            @Override
            public void onSubmitClick() {

                int goodAttrId = 0;
                // Only an item whose first attribute has a price gets a local balance check and a
                // good_attr_id; otherwise goodAttrId stays 0 and the server decides.
                if (!ListUtils.isEmpty(goods.attr) && !ListUtils.isEmpty(goods.attr.get(0).price)) { //有规格分类

                    goodAttrId = goods.attr.get(0).price.get(0).good_attr_id;
                    totalPrice = goods.attr.get(0).price.get(0).attr_price;  //单价
                    // For example, attr_price 20 and quantity 3 give totalPrice 60; a gold balance
                    // of 50 then fails the check and takes the gold top-up path.
                    totalPrice = totalPrice * quantity;

                    //判断余额是否充足,在调接口
                    if (goods.price_type == 1) { //金币

                        // Read again from the session because the balance may have changed since
                        // the constructor took its snapshot.
                        goldCoin = UserSessionManager.getInstance().getGoldCoin(); //刷新金币

                        if (goldCoin < totalPrice) { //金币不足
                            if (tipsDialog != null && tipsDialog.isShowing())
                                tipsDialog.dismiss();
                            handlePurchaseError(2);
                            return;
                        }

                    } else if (goods.price_type == 6) { //钻石

                        diamond = UserSessionManager.getInstance().getDiamond(); //刷新钻石数

                        if (diamond < totalPrice) {
                            if (tipsDialog != null && tipsDialog.isShowing())
                                tipsDialog.dismiss();
                            handlePurchaseError(3);
                            return;
                        }
                    }

                }

                // The loading dialog is kept in the listener's field so both callbacks can dismiss
                // it.
                loadingDialog = LoadingDialog.showLoadingWithMessage(context, "购买中");

                int finalGoodAttrId = goodAttrId;

                MallApi.exchangeGoods(goods.id, finalGoodAttrId, quantity, new ApiClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object response, String msg) {

                        if (response != null && response instanceof CoinChangeBean) {
                            CoinChangeBean coinChangeBean = (CoinChangeBean) response;

                            long changeGold = coinChangeBean.gold_coin;//兑换后的金币数
                            long changeDiamond = coinChangeBean.diamond;//兑换后的钻石数

                            // The callback fires once if either balance differs from its local
                            // copy; each changed balance is then stored by its own update method.
                            if (changeGold != goldCoin || changeDiamond != diamond) {
                                if (buySuccessListener != null) {
                                    buySuccessListener.onBalanceChanged(changeGold, changeDiamond);
                                }
                            }

                            if (changeGold != goldCoin) {
                                updateGold(changeGold);
                            }

                            if (changeDiamond != diamond) {
                                updateDiamond(changeDiamond);
                            }
                        }

                        // The success toast appears only while the confirmation is still showing;
                        // the dialog closes in either case.
                        if (tipsDialog != null && tipsDialog.isShowing()) {
                            tipsDialog.dismiss();
                            showSuccessToast();
                        }

                        if (loadingDialog != null) loadingDialog.dismiss();

                        closeDialog();

                    }

                    @Override
                    public void onFail(int code, String msg, String exception) {

                        if (tipsDialog != null && tipsDialog.isShowing())
                            tipsDialog.dismiss();

                        // Server code 406 takes the gold shortfall path and 12004 the diamond one;
                        // any other code shows the server message or a default.
                        if (code == 406) { //余额不足
                            handlePurchaseError(2);
                        } else if (code == 12004) {
                            handlePurchaseError(3);
                        } else {
                            if (TextUtils.isEmpty(msg)) {
                                msg = "购买失败";
                            }
                            ToastUtils.showShortToast(msg);
                        }
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }
                });

            }
        });

        tipsDialog.show();
    }

    private void closeDialog() {
        cancel();
    }

    private void initGoodsInfo() {
        if (goods == null) return;
        ImageLoaderUtil.loadImageDefault(ivGift, goods.icon);
        tvGiftName.setText(goods.name);
        tvGiftPrice.setText(goods.price + "");

        if (goods.price_type == 6) {
            // Diamond items get a diamond icon to the left of the price.
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.home_diamond);
            tvGiftPrice.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

        }

        // Category 36 hides the description the same way an empty desc list does.
        if (!ListUtils.isEmpty(goods.desc) && goods.category_id != 36) {
            tvGiftDesc.setText(goods.desc.get(0));
            tv_goods_desc_title.setVisibility(View.VISIBLE);
        } else {
            tv_goods_desc_title.setVisibility(View.GONE);
            tvGiftDesc.setVisibility(View.GONE);
        }
        // The layout background must be a GradientDrawable, and goods.img must be a colour string
        // that Color.parseColor accepts, or it throws IllegalArgumentException.
        GradientDrawable myGrad = (GradientDrawable) rlGoodsBackLayout.getBackground();
        myGrad.setColor(Color.parseColor(goods.img));
        rlGoodsBackLayout.setBackground(myGrad);


        etGoodsNumber.setSelection(etGoodsNumber.getText().toString().length());

        etGoodsNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty input counts as 1 and shows it as a hint, without writing any text back.
                if (TextUtils.isEmpty(s.toString())) {
                    quantity = 1;
                    ivDelGoodsNumber.setImageResource(R.drawable.icon_not_del_goods);
                    etGoodsNumber.setHint(quantity + "");
                } else {

                    ivDelGoodsNumber.setImageResource(R.drawable.icon_del_goods);
                    try {
                        quantity = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // Text that overflows int, such as "99999999999", lands here and is then
                        // clamped to 999.
                        quantity = Integer.MAX_VALUE;
                    }

                    // setText here re-enters afterTextChanged, but the new value is already in
                    // range, so the second pass changes nothing.
                    if (quantity > 999) {
                        quantity = 999;
                        etGoodsNumber.setText(quantity + "");
                        etGoodsNumber.setSelection(etGoodsNumber.getText().toString().length());
                    } else if (quantity < 1) {
                        quantity = 1;
                        etGoodsNumber.setText(quantity + "");
                        etGoodsNumber.setSelection(etGoodsNumber.getText().toString().length());
                        ivDelGoodsNumber.setImageResource(R.drawable.icon_not_del_goods);
                    }
                }


            }
        });
    }

    /**
     * 购买成功自定义弹框
     */
    private void showSuccessToast() {

        // The success view is shown as a centred custom Toast rather than a dialog, so nothing has
        // to dismiss it.
        Toast toast = new Toast(context);

        View view = View.inflate(context, R.layout.dialog_buy_goods_success, null);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * 处理购买错误
     */
    private void handlePurchaseError(int errorType) {

        // Both branches cast context to Activity, so the dialog must be built with an Activity
        // context; any other error type does nothing.
        if (errorType == 2) { //金币不足
            MoreGoodsActivity.openIfAllowed((Activity) context);
            ToastUtils.showShortToast("你的金币不够了，先买点金币吧");
        } else if (errorType == 3) { //钻石不足

            CustomTipsDialog tipsDialog = new CustomTipsDialog(context);
            tipsDialog.showTips("", "你的钻石不够了，先买点钻石吧", true, "买钻石");
            tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    // Opens the recharge screen, then closes this prompt.
                    RechargeActivity.startRecharge((Activity) context);
                    if (tipsDialog != null && tipsDialog.isShowing())
                        tipsDialog.dismiss();

                }
            });
            tipsDialog.show();
        }
    }

    /**
     * Keeps the field, the cached last user and the session in step; with no cached user, only the
     * field and the session change.
     */
    private void updateDiamond(long newDiamond) {
        L.e("updateMyDiamond:" + newDiamond);

        diamond = newDiamond;

        UserBean lastUser = UserCache.getInstance().getLastUser();
        if (lastUser != null) {
            lastUser.diamond = newDiamond;
            UserCache.getInstance().updateUser(lastUser);
        }

        UserSessionManager.getInstance().setDiamond(newDiamond);
    }

    /**
     * The same three-way update as updateDiamond, for gold coins.
     */
    private void updateGold(long newGold) {
        L.e("updateMyGold:" + newGold);
        goldCoin = newGold;

        UserBean lastUser = UserCache.getInstance().getLastUser();
        if (lastUser != null) {
            lastUser.gold_coin = newGold;
            UserCache.getInstance().updateUser(lastUser);
        }

        UserSessionManager.getInstance().setGoldCoin(newGold);
    }

    /**
     * Called from the success handler when either balance changed; it may be left unset.
     */
    public void setOnBuySuccessListener(GiveGiftDialog.BalanceChangeCallback listener) {
        buySuccessListener = listener;
    }

}
