/*
 * Shows a bottom sheet where the user picks a gift from a paged grid and sends it. The gift list
 * comes from a network callback and is posted to the main handler before the pages are built. The
 * single-recipient path is bindTargetUser, then the give button, then sendGift. After
 * setupMultiMode the give button only reports the chosen group type through
 * GiftSendCallback.onMultiSend. The selection state (selectedAdapter, selectedPosition,
 * selectedGift) is shared across every page. On a successful send, the server's balance goes
 * through updateBalance, which syncs the cached user, the session, the labels and both callbacks
 * before the dialog dismisses.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter3.GiftAdapter;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.home.views.FilterPopupWindow;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.mine.beans.CoinChangeBean;
import com.obvadex.renrenplay.android.mine.beans.GiftBean;
import com.obvadex.renrenplay.android.mine.views.NewGiftShowDialog;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.IndicatorUtils;
import com.obvadex.renrenplay.android.util.ResourceUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物弹出的窗口
 */
public class GiveGiftDialog extends BaseDialog {

    @BindView(R.id.viewpager_givegift)
    ViewPager viewpager_givegift;

    @BindView(R.id.ll_givegift_indicator)
    LinearLayout ll_givegift_indicator;

    @BindView(R.id.civ_givegift_head)
    CircleImageView civ_givegift_head;

    @BindView(R.id.tv_givegift_gold)
    TextView tv_givegift_gold;

    @BindView(R.id.tv_givegift_diamond)
    TextView tv_givegift_diamond;

    @BindView(R.id.tv_givegift_sendname)
    TextView tv_givegift_sendname;

    @BindView(R.id.tv_givegift_name)
    TextView tv_givegift_name;

    @BindView(R.id.tv_givegift_bag)
    TextView tv_givegift_bag;

    @BindView(R.id.ll_givegift)
    LinearLayout ll_givegift;

    @BindView(R.id.tv_givegift_multi)
    TextView tv_givegift_multi;

    /**
     * Gets the gift-shown notice from updateBalance and the group-send request from the give
     * button; each use checks it for null.
     */
    private GiftSendCallback sendCallback;
    private BalanceChangeCallback balanceCallback;

    /**
     * 通过用户信息Dialog中打开此礼物dialog时，需要绑定所选中的用户及礼物赠送所需的房间id
     */
    private long roomId;
    private long targetUserId;
    /**
     * A value of -1 means nothing is picked yet; it only has meaning together with
     * selectedAdapter, because positions restart on each page.
     */
    private int selectedPosition = -1;
    private GiftAdapter selectedAdapter;

    /**
     * 用户当前的余额（包括用户的不同类型货币）
     */
    private long goldCoin;
    /**
     * Both balances are checked before a single send and compared with the server's values in
     * updateBalance to decide what to refresh.
     */
    private long diamond;

    private Activity activity;
    /**
     * 每页显示的礼物数量
     */
    private int pageSize = 8;

    /**
     * 记录选择的礼物
     */
    private GiftBean selectedGift;

    /**
     * Passed to GiftAdapter and to both send requests; bindTargetUser applies the dark theme only
     * when it is 4.
     */
    private int sourceType;

    /**
     * 房间多人赠送礼物时配置
     */
    private boolean multiMode = false;

    /**
     * The activity is kept for launching the goods, recharge and popup screens. The bag toggle
     * starts selected, so by default sendGift skips its balance checks.
     */
    public GiveGiftDialog(@NonNull Activity context, int sourceType) {
        super(context, R.style.shareBottomDialog);
        this.activity = context;
        tv_givegift_bag.setSelected(true);

        // 通过sourceType 确定赠送的场景
        this.sourceType = sourceType;
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_givegift;
    }

    /**
     * Pins the window to the bottom at full width with a light dim, then starts the gift request.
     */
    @Override
    protected void initData() {
        //设置为false,点击物理返回键Dialog不会消失
        this.setCancelable(true);
        // 设置为false,点击Dialog外部不会消失
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.3f;
            window.setAttributes(lp);
        }
        loadGifts();
    }

    /**
     * Reads the "data" array from the raw JSON text rather than from the parsed object. A failed
     * request or an empty list leaves the pager with no adapter, and a JSON error is only printed.
     */
    private void loadGifts() {
        UserApi.getGiftList(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                try {
                    JSONArray jsonarray = new JSONObject(json).getJSONArray("data");
                    String str = jsonarray.toString();

                    List<GiftBean> gifts = new Gson().fromJson(str, new TypeToken<List<GiftBean>>() {
                    }.getType());
                    if (!ListUtils.isEmpty(gifts)) {
                        // 在主线程去显示礼物
                        PlayApplication.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                showGifts(gifts);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, String json) {

            }
        });
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Splits the list into pages of pageSize. For example, 19 gifts with a size of 8 give 19/8=2
     * pages with 3 left over, so 3 pages; the last one is subList(16,19). 16 gifts give exactly 2
     * full pages.
     */
    private List<View> buildGiftPages(List<GiftBean> data) {
        List<View> views = new ArrayList<>();
        int totalPageSize = data.size() / pageSize;
        int left = data.size() % pageSize;
        if (left > 0) {
            totalPageSize = totalPageSize + 1;
        }
        // 分页显示礼物
        for (int i = 0; i < totalPageSize; i++) {
            List<GiftBean> giftInfos = new ArrayList<>();
            // Only the final page can be short, and only when there is a remainder.
            if (i == totalPageSize - 1 && left > 0) {
                giftInfos = new ArrayList<>(data.subList(i * pageSize, pageSize * i + left));
            } else {
                giftInfos = new ArrayList<>(data.subList(i * pageSize, (i + 1) * pageSize));
            }
            // gift page
            View pageView = LayoutInflater.from(getContext()).inflate(R.layout.viewpager_item_givegift, null);
            RecyclerView rv_viewpageritem_givegift = pageView.findViewById(R.id.rv_viewpageritem_givegift);
            // Four columns with 8 gifts per page make two rows on a page.
            rv_viewpageritem_givegift.setLayoutManager(new GridLayoutManager(getContext(), 4));
            GiftAdapter adapter = new GiftAdapter(sourceType);
            rv_viewpageritem_givegift.setAdapter(adapter);

            adapter.setNewInstance(giftInfos);
            views.add(pageView);
            //添加指示器视图
            IndicatorUtils.addIndicator(getContext(), i, ll_givegift_indicator);
            //为item内的view设置点击事件
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    //判断当前是否是已经点击过
                    if (selectedAdapter != adapter || selectedPosition != position) {
                        // The guard keeps get() in range for the page that holds the previous
                        // choice.
                        if (selectedAdapter != null && selectedPosition >= 0 && selectedPosition < selectedAdapter.getData().size()) {
                            // Clears the check mark on the previously chosen item, which may sit
                            // in another page's adapter, so only one gift stays marked across all
                            // pages.
                            selectedAdapter.getData().get(selectedPosition).is_checked = false;
                            selectedAdapter.notifyDataSetChanged();
                        }
                        // Tapping the already chosen item is ignored, so a second tap never
                        // deselects it.
                        adapter.getData().get(position).is_checked = true;
                        selectedPosition = position;
                        selectedAdapter = adapter;
                        adapter.notifyDataSetChanged();

                        // 设置当前礼物，等待发送
                        selectedGift = adapter.getData().get(position);
                    }
                }
            });
        }
        return views;
    }

    @Override
    protected void initListener() {
        /** 设置viewpager的切换事件 **/
        viewpager_givegift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator in step with the visible page.
                IndicatorUtils.updateIndicator(getContext(), position, ll_givegift_indicator);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //批量赠送礼物
    public void sendGiftBatch(int num) {
        // 判断选中的礼物
        if (selectedGift == null) {
            ToastUtils.showShortToast("请选择一个礼物");
            return;
        }

        // Unlike sendGift, there is no local balance check here, only the youth-mode block for
        // diamond-priced gifts.
        if (selectedGift.price_type == 6 && ChatStateHolder.youthModeOn) {
            ToastUtils.showShortToast("青少年模式下不能使用钻石");
            return;
        }
        // The bag toggle is sent as 1 or 0; no target user is passed, only roomId and the count.
        UserApi.sendGift(num, selectedGift.id, tv_givegift_bag.isSelected() ? 1 : 0, sourceType, roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                if (data != null && data instanceof CoinChangeBean) {
                    updateBalance((CoinChangeBean) data);
                }

                GiveGiftDialog.this.dismiss();
            }

            @Override
            public void onFail(int errCode, String errMsg, String json) {
                // Error code 406 also opens the goods screen; every failure shows the server's
                // message.
                if (errCode == 406) {
                    MoreGoodsActivity.openIfAllowed(activity);
                }
                ToastUtils.showShortToast(errMsg);
            }
        });
    }

    //赠送礼物业务实现
    private void sendGift() {
        // 判断选中的礼物，及价格
        if (selectedGift == null) {
            ToastUtils.showShortToast("请选择一个礼物");
            return;
        }
        // targetUserId stays 0 until bindTargetUser sets it, so the single send is refused before
        // binding.
        if (targetUserId == 0) {
            ToastUtils.showShortToast("没有获取到用户数据");
            return;
        }
        int price = selectedGift.price;
        int type = selectedGift.price_type;
        // 1: 金币, 6: 钻石
        if (type == 1) {
            // A low balance only blocks the send when the bag is off. For example, a price of 100
            // with 50 gold and the bag off opens the goods screen and shows a toast; with the bag
            // on the request goes ahead. Price types other than 1 and 6 skip all checks.
            if (goldCoin < price && !tv_givegift_bag.isSelected()) {
                MoreGoodsActivity.openIfAllowed(activity);
                ToastUtils.showShortToast("金币不足");
                return;
            }
        } else if (type == 6) {
            if (ChatStateHolder.youthModeOn) {
                ToastUtils.showShortToast("青少年模式下不能使用钻石");
                return;
            }
            if (diamond < price && !tv_givegift_bag.isSelected()) {
                ToastUtils.showShortToast("钻石不足");
                return;
            }
        }

        // 赠送礼物,返回中包含更新余额
        UserApi.sendRoomGift(targetUserId, 1, selectedGift.id, roomId, sourceType, tv_givegift_bag.isSelected() ? 1 : 0, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                // The gift animation is queued only when the host activity is neither the voice
                // room nor the profile screen; a null animate field is passed as 0.
                if (activity != null && !(activity instanceof VoiceRoomMainActivity) && !(activity instanceof ProfileActivity)) {
                    NewGiftShowDialog
                            .getInstance(activity)
                            .addGift((int) selectedGift.id, selectedGift.icon, (selectedGift.animate == null) ? 0 : selectedGift.animate.open);
                }

                if (data != null && data instanceof CoinChangeBean) {
                    updateBalance((CoinChangeBean) data);
                }

                GiveGiftDialog.this.dismiss();
            }

            @Override
            public void onFail(int errCode, String errMsg, String json) {
                if (errCode == 406) {
                    MoreGoodsActivity.openIfAllowed(activity);
                }
                ToastUtils.showShortToast(errMsg);
            }
        });
    }

    /**
     * 通过用户信息Dialog中打开此礼物dialog时，需要绑定所选中的用户及礼物赠送所需的房间id
     */
    public void bindTargetUser(long userId, String icon, String name, long roomId) {
        // Balances are read from the session here, and the bound views must already exist, because
        // they are written without null checks.
        if (sourceType == 4) {
            applyTheme();
        }
        //刷新余额
        goldCoin = UserSessionManager.getInstance().getGoldCoin();
        diamond = UserSessionManager.getInstance().getDiamond();
        tv_givegift_gold.setText(String.valueOf(goldCoin));
        tv_givegift_diamond.setText(String.valueOf(diamond));

        targetUserId = userId;
        ImageLoaderUtil.loadImageDefault(civ_givegift_head, icon);
        tv_givegift_name.setText(name);
        this.roomId = roomId;
    }

    /**
     * Null checks let this run even when the labels are not bound.
     */
    public void refreshBalance() {
        //刷新余额
        goldCoin = UserSessionManager.getInstance().getGoldCoin();
        diamond = UserSessionManager.getInstance().getDiamond();
        if (tv_givegift_gold != null) {
            tv_givegift_gold.setText(String.valueOf(goldCoin));
        }

        if (tv_givegift_diamond != null) {
            tv_givegift_diamond.setText(String.valueOf(diamond));
        }
    }

    /**
     * Switches the sheet to the dark background with light and gold text. It is used for
     * sourceType 4 and for multi mode.
     */
    private void applyTheme() {
        ll_givegift.setBackgroundResource(R.drawable.shape_19_000000_top);
        tv_givegift_sendname.setTextColor(ResourceUtils.getColor(activity, R.color.c_F1F1F1));
        tv_givegift_name.setTextColor(ResourceUtils.getColor(activity, R.color.c_F1F1F1));
        tv_givegift_gold.setBackgroundResource(R.drawable.shape_5_414141);
        tv_givegift_gold.setTextColor(ResourceUtils.getColor(activity, R.color.c_FFD13D));
        tv_givegift_diamond.setBackgroundResource(R.drawable.shape_5_414141);
        tv_givegift_diamond.setTextColor(ResourceUtils.getColor(activity, R.color.c_FFD13D));
        tv_givegift_bag.setTextColor(ResourceUtils.getColor(activity, R.color.white));
    }

    /**
     * Installs a fresh pager adapter over the pages built from this list.
     */
    private void showGifts(List<GiftBean> data) {
        //实例化适配器
        ViewListPagerAdapter adapter = new ViewListPagerAdapter(buildGiftPages(data));
        viewpager_givegift.setAdapter(adapter);
    }

    /**
     * Compares the server's balances with the local ones. For example, local gold 500 and server
     * gold 400 triggers the balance callback, then updates the cached user, the label and the
     * session; an unchanged diamond value skips its branch entirely.
     */
    private void updateBalance(CoinChangeBean changeData) {
        long gold = changeData.gold_coin;
        long diamonds = changeData.diamond;
        if (goldCoin != gold || diamond != diamonds) {
            if (balanceCallback != null) {
                balanceCallback.onBalanceChanged(gold, diamonds);
            }
        }
        if (goldCoin != gold) {
            goldCoin = gold;
            // 存在并修改数据库
            UserBean usersDb = UserCache.getInstance().getLastUser();
            if (usersDb != null) {
                usersDb.gold_coin = goldCoin;
                UserCache.getInstance().updateUser(usersDb);
            }

            tv_givegift_gold.setText(String.valueOf(goldCoin));
            UserSessionManager.getInstance().setGoldCoin(goldCoin);
        }
        if (diamond != diamonds) {
            diamond = diamonds;
            // 存在并修改数据库
            UserBean users = UserCache.getInstance().getLastUser();
            if (users != null) {
                users.diamond = diamond;
                UserCache.getInstance().updateUser(users);
            }

            tv_givegift_diamond.setText(String.valueOf(diamond));
            UserSessionManager.getInstance().setDiamond(diamond);
        }

        //此时需要显示礼物
        int user_count = changeData.user_count;
        if (sendCallback != null) {
            // selectedGift is non-null here because both send paths return early without it. The
            // multi label text is passed even in single mode.
            sendCallback.onGiftShown(tv_givegift_multi.getText().toString(), user_count, selectedGift.icon);
        }
    }

    // 设置余额变化回调
    public void setBalanceCallback(BalanceChangeCallback callback) {
        this.balanceCallback = callback;
    }

    /**
     * Always uses the dark theme, hides the recipient's avatar and name, and shows the group
     * picker. targetUserId is not set on this path.
     */
    public void setupMultiMode(long roomId) {
        applyTheme();

        //刷新余额
        goldCoin = UserSessionManager.getInstance().getGoldCoin();
        diamond = UserSessionManager.getInstance().getDiamond();
        tv_givegift_gold.setText(String.valueOf(goldCoin));
        tv_givegift_diamond.setText(String.valueOf(diamond));
        //隐藏角色相关的信息
        civ_givegift_head.setVisibility(View.GONE);
        tv_givegift_name.setVisibility(View.GONE);
        tv_givegift_multi.setVisibility(View.VISIBLE);
        this.roomId = roomId;
        this.multiMode = true;
    }

    public void setSendCallback(GiftSendCallback callback) {
        this.sendCallback = callback;
    }

    public interface BalanceChangeCallback {
        void onBalanceChanged(long gold, long diamond);
    }

    public interface GiftSendCallback {
        void onGiftShown(String textId, int userCount, String giftIcon);

        void onMultiSend(int type);
    }

    /**
     * The bound click handler for the bag toggle, the two balance labels, the group picker and the
     * give button.
     */
    @OnClick({R.id.tv_givegift_bag, R.id.tv_givegift_gold, R.id.tv_givegift_diamond, R.id.tv_givegift_multi, R.id.tv_givegift_give})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_givegift_bag:
                // Flipping the selected state switches between sending from the bag and paying
                // from the balance.
                tv_givegift_bag.setSelected(!tv_givegift_bag.isSelected());
                break;
            // 充值金币、钻石功能
            case R.id.tv_givegift_gold:
                MoreGoodsActivity.openIfAllowed(activity);
                break;
            case R.id.tv_givegift_diamond:
                RechargeActivity.startRecharge(activity);
                break;
            // 房间多人dialog使用赠送
            case R.id.tv_givegift_multi:
                String[] items = {"麦上全员", "房间全员"};
                FilterPopupWindow popupWindow = new FilterPopupWindow(activity, items);
                popupWindow.showAsDropDown(tv_givegift_multi, DimensionUtils.instance().dip2px(activity, 5), 0);

                popupWindow.setItemClickListener(new OnItemViewClickListener() {
                    @Override
                    public void onItemViewClick(View itemView, String mode, int position) {
                        // The chosen label becomes the text read back when the give button is
                        // pressed.
                        tv_givegift_multi.setText(mode);
                    }
                });
                break;
            case R.id.tv_givegift_give:
                // The consumption ban is checked before either send mode and shows the stored
                // message, falling back to a default text.
                if (UserSessionManager.getInstance().isRechargeProhibit()) {
                    String content = UserSessionManager.getInstance().getRechargeProhibitContent();
                    ToastUtils.showShortToast(TextUtils.isEmpty(content) ? "被封禁消费" : content);
                    return;
                }
                // 此时应该判断余额,账户余额，根据所选择的礼物进行判断，最后发送请求给后台, 更新余额
                // 判断是批量赠送还是单人
                if (multiMode) {
                    String multiType = tv_givegift_multi.getText().toString();
                    // Group type 2 is the default and also applies while the label still holds its
                    // initial text; only an exact match with "房间全员" gives 3.
                    int mt = 2;
                    if (TextUtils.equals("房间全员", multiType)) {
                        mt = 3;
                    }
                    if (sendCallback != null) {
                        sendCallback.onMultiSend(mt);
                    }
                } else {
                    sendGift();
                }
                break;
            default:
                break;
        }
    }
}
