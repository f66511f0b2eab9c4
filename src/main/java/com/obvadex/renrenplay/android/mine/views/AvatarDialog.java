/*
 * Shows a purchase sheet for one mall item. The constructor snapshots the session's gold and
 * diamond balances, then setupViews fills in the icon, name, background color and up to three
 * duration options, and selectOption stores the chosen index and its price. A confirm tap goes
 * from onViewClicked to buy. For activity goods (price types 3 and 4), buy redirects. Otherwise it
 * shows an HTML confirmation whose submit handler re-checks the balance and calls
 * MallApi.exchangeGoods. On success the returned balances go to the optional callback, the user
 * cache and the session manager; when funds are short, the user is sent to a top-up screen.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.network.api.MallApi;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.mine.beans.CoinChangeBean;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.LoadingDialog;

/**
 * 头像购买框
 */
public class AvatarDialog extends BaseDialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_gift_price)
    TextView tvGiftPrice;
    @BindView(R.id.tv_select_one)
    TextView tvSelectOne;
    @BindView(R.id.tv_select_two)
    TextView tvSelectTwo;
    @BindView(R.id.tv_select_three)
    TextView tvSelectThree;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    @BindView(R.id.rl_goods_back_layout)
    RelativeLayout rlGoodsBackLayout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_mall_avatar_duration)
    TextView tv_mall_avatar_duration;
    @BindView(R.id.ll_mall_avatar_duration)
    LinearLayout ll_mall_avatar_duration;
    @BindView(R.id.tv_avatar_desc)
    TextView tv_avatar_desc;
    @BindView(R.id.tv_avatar_desc_title)
    TextView tv_avatar_desc_title;






    /**
     * Index of the chosen duration button, from 0 to 2. It picks both the displayed price and the
     * good_attr_id sent with the purchase, and stays 0 unless selectOption accepts a change.
     */
    private int selectedIndex;
    private MallBean.Goods goods;
    /**
     * Balances captured in the constructor. onSubmitClick refreshes the one matching the price
     * currency before comparing, and onSuccess compares the server's result against these to
     * decide what to update.
     */
    private long goldCoin;
    private long diamond;
    /**
     * Amount shown in the confirmation and checked against the balance. It starts as goods.price
     * and is replaced by the chosen attribute's attr_price when the item has price attributes.
     */
    private int price;

    public AvatarDialog(@NonNull Context context, MallBean.Goods goods) {
        super(context);
        this.goods = goods;

        goldCoin = UserSessionManager.getInstance().getGoldCoin();
        diamond = UserSessionManager.getInstance().getDiamond();

        // goods must be non-null here, because setupViews reads its fields directly.
        setupViews();

        setCanceledOnTouchOutside(true);

    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_avatar;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is three quarters of the screen, e.g. a 1080 px wide screen gives 810. Height
            // follows the content, and the area behind the dialog is dimmed by half.
            attributes.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.75);
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);
        }
    }


    /**
     * Option taps only change the selection. The confirm tap first checks the session's recharge
     * ban and, if banned, shows its message (or a default ban text when that is empty) instead of
     * buying.
     */
    @OnClick({R.id.tv_select_one, R.id.tv_select_two, R.id.tv_select_three, R.id.tv_determine})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_select_one:
                selectOption(0);
                break;
            case R.id.tv_select_two:
                selectOption(1);
                break;
            case R.id.tv_select_three:
                selectOption(2);
                break;
            case R.id.tv_determine:
                if (UserSessionManager.getInstance().isRechargeProhibit()) {
                    String bannedMsg = UserSessionManager.getInstance().getRechargeProhibitContent();
                    ToastUtils.showShortToast(TextUtils.isEmpty(bannedMsg) ? "被封禁消费" : bannedMsg);
                    return;
                }
                buy();
                break;
        }
    }

    //展示相应的和goods对应之下的内容
    private void selectOption(int index) {
        // With no price attributes there is nothing to select, so the highlight and price stay as
        // set up. Only the first attribute entry's price list is ever read.
        if (ListUtils.isEmpty(goods.attr) || ListUtils.isEmpty(goods.attr.get(0).price)) {
            return;
        }

        selectedIndex = index;

        // Each case highlights its own button (orange, bold, selected) and resets the other two to
        // grey regular text. It then shows and stores the price at the same index of the price
        // list, so button N pairs with price entry N.
        switch (index) {
            case 0:
                tvSelectOne.setSelected(true);
                tvSelectOne.setTextColor(context.getResources().getColor(R.color.c_FFB400));
                tvSelectOne.setTypeface(Typeface.DEFAULT_BOLD);

                tvSelectTwo.setSelected(false);
                tvSelectTwo.setTextColor(context.getResources().getColor(R.color.c_666666));
                tvSelectTwo.setTypeface(Typeface.DEFAULT);
                tvSelectThree.setSelected(false);
                tvSelectThree.setTextColor(context.getResources().getColor(R.color.c_666666));
                tvSelectThree.setTypeface(Typeface.DEFAULT);

                tvGiftPrice.setText("" + goods.attr.get(0).price.get(0).attr_price);
                price = goods.attr.get(0).price.get(0).attr_price;
                break;

            case 1:
                tvSelectTwo.setSelected(true);
                tvSelectTwo.setTextColor(context.getResources().getColor(R.color.c_FFB400));
                tvSelectTwo.setTypeface(Typeface.DEFAULT_BOLD);

                tvSelectOne.setSelected(false);
                tvSelectOne.setTextColor(context.getResources().getColor(R.color.c_666666));
                tvSelectOne.setTypeface(Typeface.DEFAULT);
                tvSelectThree.setSelected(false);
                tvSelectThree.setTextColor(context.getResources().getColor(R.color.c_666666));
                tvSelectThree.setTypeface(Typeface.DEFAULT);

                tvGiftPrice.setText("" + goods.attr.get(0).price.get(1).attr_price);
                price = goods.attr.get(0).price.get(1).attr_price;
                break;
            case 2:
                tvSelectThree.setSelected(true);
                tvSelectThree.setTextColor(context.getResources().getColor(R.color.c_FFB400));
                tvSelectThree.setTypeface(Typeface.DEFAULT_BOLD);

                tvSelectTwo.setSelected(false);
                tvSelectTwo.setTextColor(context.getResources().getColor(R.color.c_666666));
                tvSelectTwo.setTypeface(Typeface.DEFAULT);
                tvSelectOne.setSelected(false);
                tvSelectOne.setTextColor(context.getResources().getColor(R.color.c_666666));
                tvSelectOne.setTypeface(Typeface.DEFAULT);

                tvGiftPrice.setText("" + goods.attr.get(0).price.get(2).attr_price);
                price = goods.attr.get(0).price.get(2).attr_price;
                break;
        }

    }

    private void setupViews() {
        ImageLoaderUtil.loadImageDefault(ivGift, goods.icon);

        ImageLoaderUtil.loadImageDefault(ivHead, UserSessionManager.getInstance().getAvatar());
        tvGiftName.setText(goods.name);
        // Fallback price for goods without price attributes; selectOption(0) below overwrites it
        // when attributes exist.
        price = goods.price;
        // 设置背景色
        GradientDrawable drawable = (GradientDrawable) rlGoodsBackLayout.getBackground();
        // goods.img is parsed as a color string such as "#FF8800", and Color.parseColor throws
        // IllegalArgumentException for text it cannot parse. The layout background must be a
        // GradientDrawable, or the cast above fails.
        drawable.setColor(Color.parseColor(goods.img));
        rlGoodsBackLayout.setBackground(drawable);

        // Labels come from the first attribute's attr_values, counted in days: 30 shows one month,
        // 90 three months, 0 permanent, and any other value the number plus 天, e.g. 7 gives 7天.
        // Only the first three entries get a button, and the second and third buttons become
        // visible only when their entry exists.
        if (!ListUtils.isEmpty(goods.attr) && !ListUtils.isEmpty(goods.attr.get(0).attr_values)) {

            for (int i = 0; i < goods.attr.get(0).attr_values.size(); i++) {
                int day = goods.attr.get(0).attr_values.get(i);
                switch (i) {
                    case 0:
                        if (day == 30) {
                            tvSelectOne.setText("一个月");
                        } else if (day == 90) {
                            tvSelectOne.setText("三个月");
                        } else if (day == 0) {
                            tvSelectOne.setText("永久");
                        } else {
                            tvSelectOne.setText(day + "天");
                        }
                        break;
                    case 1:
                        if (day == 30) {
                            tvSelectTwo.setText("一个月");
                        } else if (day == 90) {
                            tvSelectTwo.setText("三个月");
                        } else if (day == 0) {
                            tvSelectTwo.setText("永久");
                        } else {
                            tvSelectTwo.setText(day + "天");
                        }
                        tvSelectTwo.setVisibility(View.VISIBLE);
                        break;
                    case 2:

                        if (day == 30) {
                            tvSelectThree.setText("一个月");
                        } else if (day == 90) {
                            tvSelectThree.setText("三个月");
                        } else if (day == 0) {
                            tvSelectThree.setText("永久");
                        } else {
                            tvSelectThree.setText(day + "天");
                        }
                        tvSelectThree.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }

        // 价格类型3、4为活动商品
        if (goods.price_type == 3 || goods.price_type == 4) {
            tvGiftPrice.setVisibility(View.GONE);
            tv_mall_avatar_duration.setVisibility(View.GONE);
            ll_mall_avatar_duration.setVisibility(View.GONE);
            tvDetermine.setText("参与活动");
        } else {

            // Selects the first duration so the price and highlight match index 0 before the user
            // taps anything.
            selectOption(0);

            // 价格类型6为钻石
            if (goods.price_type == 6) {
                Drawable drawable_diamond = context.getResources().getDrawable(R.drawable.home_diamond);
                tvGiftPrice.setCompoundDrawablesWithIntrinsicBounds(drawable_diamond, null, null, null);
            }

            // Rewrites the price text with the first attribute price when there is one. Otherwise
            // it shows goods.price, the value price kept because selectOption returned early.
            if (!ListUtils.isEmpty(goods.attr) && !ListUtils.isEmpty(goods.attr.get(0).price)) {
                tvGiftPrice.setText(goods.attr.get(0).price.get(0).attr_price + "");
            } else {
                tvGiftPrice.setText(goods.price + "");
            }
        }

        // Only the first description entry is shown; when there is none, both the text and its
        // title are hidden.
        if(!ListUtils.isEmpty(goods.desc)){
            tv_avatar_desc.setText(goods.desc.get(0));
        }else{
            tv_avatar_desc.setVisibility(View.GONE);
            tv_avatar_desc_title.setVisibility(View.GONE);
        }


    }

    /**
     * Optional listener told the new gold and diamond balances after a purchase; when null, only
     * the cache and session are updated.
     */
    private GiveGiftDialog.BalanceChangeCallback giftCallback;

    public void setGiftCallback(GiveGiftDialog.BalanceChangeCallback giftCallback) {
        this.giftCallback = giftCallback;
    }

    // 购物
    private void buy() {
        if (goods == null) {
            return;
        }

        // Activity goods are not bought here. A non-empty redirect is handed to UrlJumpManager and
        // the dialog closes; with no ext, tag or redirect, the tap does nothing and the dialog
        // stays open.
        if (goods.price_type == 3 || goods.price_type == 4) {
            MallBean.Goods.ExtBean ext = goods.ext;
            if(ext != null){
                MallBean.Goods.ExtBean.AccessTagBean access_tag = ext.access_tag;
                if(access_tag != null){
                    String redirect = access_tag.redirect;
                    if(!TextUtils.isEmpty(redirect)){
                        UrlJumpManager.getInstance().handlePushJump(redirect, "");
                        cancel();
                    }
                }
            }
            return;
        }

        // 青少年模式
        if (goods.price_type == 6 && ChatStateHolder.youthModeOn) {

            ToastUtils.showShortToast("青少年模式下不能使用钻石");
            dismissDialog();
            return;
        }

        CustomTipsDialog tipsDialog = new CustomTipsDialog(context);
        // 根据选择的位置展示时长
        String date_day = "";
        // The duration is read only when goods.attr and its attr_values contain selectedIndex;
        // otherwise no duration is shown.
        boolean hasDay = !ListUtils.isEmpty(goods.attr) && !ListUtils.isEmpty(goods.attr.get(0).attr_values)
                && selectedIndex < goods.attr.get(0).attr_values.size();
        int _day = hasDay ? goods.attr.get(0).attr_values.get(selectedIndex) : -1;
        if(!hasDay){
            date_day = "";
        }else if(_day == 30){
            date_day = "一个月";
        }else if(_day == 90){
            date_day = "三个月";
        }else if(_day == 0){
            date_day = "永久";
        }else{
            date_day = _day + "天";
        }

        // Builds the HTML message, e.g. price 200, type 1, name X and 30 days gives
        // 确定花费200金币，购买X(一个月)吗？ with the price in orange. Price types other than 1 and 6 get no
        // currency word, and an empty duration drops the parentheses.
        String str = "<font color='#333333'>确定花费</font><font color='#FFB400'>" + price + "</font><font color='#333333'>";
        if (goods.price_type == 1) {
            str += "金币，购买";
        } else if (goods.price_type == 6) {
            str += "钻石，购买";
        }
        str += goods.name + (TextUtils.isEmpty(date_day) ? "" : "(" + date_day + ")") + "吗？</font>";
        tipsDialog.showTipsWithHtml("", str, true, "确定", true);
        tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
            private LoadingDialog loadingDialog;

            @Override
            public void onSubmitClick() {

                // The balance is re-read from the session at submit time, so a top-up made after
                // the dialog opened counts. For example, 150 coins against a price of 200 closes
                // the tips and opens the coin top-up path without sending any request.
                if (goods.price_type == 1) {
                    goldCoin = UserSessionManager.getInstance().getGoldCoin();
                    if (goldCoin < price) {
                        if (tipsDialog != null && tipsDialog.isShowing()) {
                            tipsDialog.dismiss();
                        }
                        showInsufficientDialog(2);
                        return;
                    }
                } else if (goods.price_type == 6) {
                    diamond = UserSessionManager.getInstance().getDiamond();
                    if (diamond < price) {
                        if (tipsDialog != null && tipsDialog.isShowing()) {
                            tipsDialog.dismiss();
                        }
                        showInsufficientDialog(3);
                        return;
                    }
                }

                // The loading dialog is kept in the listener so that both server callbacks can
                // close it.
                loadingDialog = LoadingDialog.showLoadingWithMessage(AvatarDialog.this.context, "购买中");

                // 属性ID，没有价格属性时为0，否则为所选位置对应的ID
                int attr_id = 0;
                // Uses the price entry at the same index as the selected button; goods without
                // price attributes send 0.
                if (!ListUtils.isEmpty(goods.attr) && !ListUtils.isEmpty(goods.attr.get(0).price)) {
                    attr_id = goods.attr.get(0).price.get(selectedIndex).good_attr_id;
                }
                MallApi.exchangeGoods(goods.id, attr_id, 1, new ApiClient.ResultCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg, String loadMore) {
                        if (tipsDialog != null && tipsDialog.isShowing()) {
                            tipsDialog.dismiss();
                        }
                        // Error 406 takes the gold-coin top-up path and 12004 the diamond path.
                        // Any other error shows the server message, or a default failure text when
                        // that is empty.
                        if (errorCode == 406) {
                            showInsufficientDialog(2);
                        } else if (errorCode == 12004) {
                            showInsufficientDialog(3);
                        } else {
                            ToastUtils.showShortToast(TextUtils.isEmpty(errorMsg) ? "购买失败" : errorMsg);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(Object data, String loadMore) {
                        // Compares the server balances with those read at submit. For example, 500
                        // coins, price 200 and a response gold_coin of 300 give callback(300,
                        // diamond) and updateGoldCoin(300), while an unchanged diamond balance is
                        // left alone. A result that is not a CoinChangeBean skips all balance
                        // updates.
                        if (data != null && data instanceof CoinChangeBean) {
                            CoinChangeBean bean = (CoinChangeBean) data;
                            long newGoldCoin = bean.gold_coin;
                            long newDiamond = bean.diamond;
                            if ((newGoldCoin != goldCoin || newDiamond != diamond) && giftCallback != null) {
                                giftCallback.onBalanceChanged(newGoldCoin, newDiamond);
                            }
                            if (newGoldCoin != goldCoin) {
                                updateGoldCoin(newGoldCoin);
                            }
                            if (newDiamond != diamond) {
                                updateDiamond(newDiamond);
                            }
                        }
                        // The success toast appears only while the confirmation is still showing;
                        // the purchase dialog itself closes either way.
                        if (tipsDialog != null && tipsDialog.isShowing()) {
                            tipsDialog.dismiss();
                            showSuccessToast();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        dismissDialog();
                    }
                });
            }
        });
        tipsDialog.show();
    }

    /**
     * Closing goes through cancel, so any cancel listener set on this dialog also runs.
     */
    private void dismissDialog() {
        cancel();
    }

    private void showSuccessToast() {
        // Shows a custom success layout centred on screen rather than plain text.
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.dialog_buy_goods_success, null);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    // 金币不足，钻石不足提示
    private void showInsufficientDialog(int type) {
        // Both paths cast context to Activity, so this dialog must be created with an Activity
        // context. Type 2 opens the goods screen through openIfAllowed and shows a toast. Type 3
        // asks first and starts recharge only when the user taps the buy-diamond button.
        if (type == 2) {

            MoreGoodsActivity.openIfAllowed((Activity) context);
            ToastUtils.showShortToast("你的金币不够了，先买点金币吧");

        } else if (type == 3) {

            CustomTipsDialog tipsDialog = new CustomTipsDialog(context);
            tipsDialog.showTips("", "你的钻石不够了，先买点钻石吧", true, "买钻石");
            tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    RechargeActivity.startRecharge((Activity) context);

                    if (tipsDialog != null && tipsDialog.isShowing()) {
                        tipsDialog.dismiss();
                    }
                }
            });

            tipsDialog.show();
        }
    }

    private void updateGoldCoin(long coinAfterChanged) {
        // Writes the new balance to the field, to the cached last user when one exists, and to the
        // session manager, so later reads such as a new dialog's constructor see it.
        goldCoin = coinAfterChanged;
        // 更新缓存
        UserBean lastUser = UserCache.getInstance().getLastUser();
        if (null != lastUser) {
            lastUser.gold_coin = coinAfterChanged;
            UserCache.getInstance().updateUser(lastUser);
        }
        UserSessionManager.getInstance().setGoldCoin(coinAfterChanged);
    }

    private void updateDiamond(long diamondAfterChanged) {
        // Makes the same three writes as updateGoldCoin, for diamonds.
        diamond = diamondAfterChanged;
        // 更新缓存
        UserBean lastUser = UserCache.getInstance().getLastUser();
        if (null != lastUser) {
            lastUser.diamond = diamondAfterChanged;
            UserCache.getInstance().updateUser(lastUser);
        }
        UserSessionManager.getInstance().setDiamond(diamondAfterChanged);
    }

}
