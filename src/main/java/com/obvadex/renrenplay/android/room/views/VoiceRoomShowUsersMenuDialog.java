/*
 * Shows a profile card for a voice-room seat user, with a grid of seat actions and an optional
 * paged gift picker. bindSeatUser fills the card from a VoiceRoomSeatEntity, asks TXManager about
 * the friend relation and relabels the mic action from the mute state. Action taps and button taps
 * are forwarded to a UserCardActionListener set by the caller. showGiftDialog records the gift
 * target and the current balances, then loads the gift list and splits it into ViewPager pages. A
 * tapped gift becomes selectedGift, which sendGift checks against the balances and the bag toggle
 * before calling UserApi.sendRoomGift; new balances are then written back to the field, UserCache
 * and UserSessionManager.
 */
package com.obvadex.renrenplay.android.room.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.bean.ShareBean;
import com.obvadex.renrenplay.android.adapter3.GiftAdapter;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.activitys.RechargeActivity;
import com.obvadex.renrenplay.android.mine.beans.CoinChangeBean;
import com.obvadex.renrenplay.android.mine.beans.GiftBean;
import com.obvadex.renrenplay.android.adapter4.UserCardActionAdapter;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.IndicatorUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomSeatEntity;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.ViewListPagerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音房用户资料卡与送礼弹窗
 */
public class VoiceRoomShowUsersMenuDialog extends BaseDialog {

  /**
   * Backing list for the action grid; after initMenuItems it holds the four entries below, and the
   * remove methods drop entries from it.
   */
  public List<ShareBean> menuItems;
  /**
   * Kept by reference so the remove methods can find each entry with indexOf, whatever its current
   * position.
   */
  public ShareBean micItem;
  public ShareBean hangItem;
  public ShareBean kickOutItem;
  public ShareBean closeSeatItem;
  @BindView(R.id.tv_usercard_invite)
  TextView tv_usercard_invite;
  @BindView(R.id.tv_usercard_leaveseat)
  TextView tv_usercard_leaveseat;
  @BindView(R.id.rv_voiceroom_usercard_actions)
  RecyclerView rv_voiceroom_usercard_actions;
  @BindView(R.id.civ_head)
  CircleImageView civ_head;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.tv_sex)
  TextView tv_sex;
  @BindView(R.id.tv_addr)
  TextView tv_addr;
  @BindView(R.id.tv_level)
  TextView tv_level;
  @BindView(R.id.rl_vr_usercard)
  RelativeLayout rl_vr_usercard;
  @BindView(R.id.tv_send_present)
  TextView tv_send_present;
  @BindView(R.id.tv_add_friend)
  TextView tv_add_friend;
  @BindView(R.id.iv_head_frame)
  ImageView iv_head_frame;
  @BindView(R.id.viewpager_givegift)
  ViewPager viewpager_givegift;
  @BindView(R.id.civ_givegift_head)
  CircleImageView civ_givegift_head;
  @BindView(R.id.tv_givegift_name)
  TextView tv_givegift_name;
  @BindView(R.id.tv_givegift_gold)
  TextView tv_givegift_gold;
  @BindView(R.id.tv_givegift_diamond)
  TextView tv_givegift_diamond;
  @BindView(R.id.tv_givegift_bag)
  TextView tv_givegift_bag;
  @BindView(R.id.ll_givegift)
  LinearLayout ll_givegift;
  @BindView(R.id.ll_givegift_indicator)
  LinearLayout ll_givegift_indicator;
  private UserCardActionAdapter actionAdapter;
  private UserCardActionListener actionListener;
  private Activity activity;
  /**
   * Gifts per ViewPager page; the page grids use 4 columns, so 8 gifts fill two rows.
   */
  private int giftsPerPage = 8;
  // 点击选中的礼物位置
  private int selectedGiftIndex = -1;
  // 被点击选中的礼物
  private GiftBean selectedGift;
  /**
   * Zero means no target has been set yet, and sendGift refuses to send in that case.
   */
  private long giftTargetUserId;
  private long giftTargetSeat;
  /**
   * Set by bindSeatUser; the head click only forwards it when it is positive.
   */
  private long userId;
  // 金币数
  private long goldCoins;
  // 钻石数
  private long diamonds;

  /**
   * The bag toggle starts selected, so until the user taps it off, sends are flagged as bag sends
   * and the balance checks in sendGift are skipped.
   */
  public VoiceRoomShowUsersMenuDialog(@NonNull final Activity context) {
    super(context);
    activity = context;
    tv_givegift_bag.setSelected(true);
  }

  @Override
  public int getContentLayout() {
    return R.layout.dialog_voiceroom_show_users_menu;
  }

  @Override
  protected void initData() {
    // The window spans the full width and wraps its height, and the content behind it is dimmed by
    // 0.3.
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    Window dialogWindow = getWindow();
    if (dialogWindow != null) {
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
      lp.dimAmount = 0.3f;// 背景变暗程度
      dialogWindow.setAttributes(lp);
    }
  }

  @Override
  protected void initListener() {
    // Relies on actionAdapter, which initView creates. The handler maps the tapped entry's label
    // to an action, so the grid can shrink or reorder without breaking the dispatch.
    actionAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (position < menuItems.size()) {
          String name = menuItems.get(position).name;
          int clickId = -1;
          switch (name) {
            // Both mic labels map to toggleMic, because bindSeatUser swaps the label between 闭麦
            // and 开麦 according to the mute state. Labels not listed here leave clickId at -1 and
            // do nothing.
            case "闭麦":
              clickId = 0;
              break;
            case "开麦":
              clickId = 1;
              break;
            case "强制站起":
              clickId = 2;
              break;
            case "请出房间":
              clickId = 3;
              break;
            case "关闭座位":
              clickId = 4;
              break;
            default:
              break;
          }
          switch (clickId) {
            case 1:
            case 0:
              // Every branch checks actionListener for null, so with no listener set a tap is
              // silently ignored.
              if (actionListener != null) {
                actionListener.toggleMic(view);
              }
              break;
            case 2:
              if (actionListener != null) {
                actionListener.forceStandUp(view);
              }
              break;
            case 3:
              if (actionListener != null) {
                actionListener.kickOutRoom(view);
              }
              break;
            case 4:
              if (actionListener != null) {
                actionListener.closeSeat(view);
              }
              break;
            default:
              break;
          }
        }
      }
    });

    viewpager_givegift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Moves the highlighted dot in ll_givegift_indicator to the page now shown; the dots are
        // added one per page in buildGiftPages.
        IndicatorUtils.updateIndicator(getContext(), position, ll_givegift_indicator);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Override
  protected void initView(View view) {
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
    rv_voiceroom_usercard_actions.setLayoutManager(layoutManager);
    actionAdapter = new UserCardActionAdapter();
    rv_voiceroom_usercard_actions.setAdapter(actionAdapter);
    // Must run after the adapter is assigned, because initMenuItems hands the new list to
    // actionAdapter.
    initMenuItems();
  }

  private void initMenuItems() {
    // Reuses the existing list when there is one, so menuItems keeps the same list object and
    // receives four fresh ShareBean entries in a fixed order: mic first, then hang, kick-out and
    // close-seat.
    if (this.menuItems == null) {
      this.menuItems = new ArrayList<>();
    } else {
      this.menuItems.clear();
    }
    micItem = new ShareBean("闭麦", R.drawable.usercard_close_micro);
    this.menuItems.add(micItem);
    hangItem = new ShareBean("强制站起", R.drawable.usercard_hang);
    this.menuItems.add(hangItem);
    kickOutItem = new ShareBean("请出房间", R.drawable.usercard_getout);
    this.menuItems.add(kickOutItem);
    closeSeatItem = new ShareBean("关闭座位", R.drawable.usercard_close_seat);
    this.menuItems.add(closeSeatItem);
    actionAdapter.setNewInstance(menuItems);
  }

  public void hideInviteButton() {
    tv_usercard_invite.setVisibility(View.GONE);
  }

  public void showLeaveSeatButton() {
    tv_usercard_leaveseat.setVisibility(View.VISIBLE);
  }

  /**
   * Each remove method is a no-op if initMenuItems has not run yet or the entry was already
   * removed, because indexOf then returns -1.
   */
  public void removeHangItem() {
    if (hangItem != null) {
      int index = this.menuItems.indexOf(hangItem);
      if (index >= 0 && index < this.menuItems.size()) {
        this.menuItems.remove(index);
        actionAdapter.notifyDataSetChanged();
      }
    }
  }

  public void removeMicItem() {
    if (micItem != null) {
      int index = this.menuItems.indexOf(micItem);
      if (index >= 0 && index < this.menuItems.size()) {
        this.menuItems.remove(index);
        actionAdapter.notifyDataSetChanged();
      }
    }
  }

  public void removeKickOutItem() {
    if (kickOutItem != null) {
      int index = this.menuItems.indexOf(kickOutItem);
      if (index >= 0 && index < this.menuItems.size()) {
        this.menuItems.remove(index);
        actionAdapter.notifyDataSetChanged();
      }
    }
  }

  public void removeCloseSeatItem() {
    if (closeSeatItem != null) {
      int index = this.menuItems.indexOf(closeSeatItem);
      if (index >= 0 && index < this.menuItems.size()) {
        this.menuItems.remove(index);
        actionAdapter.notifyDataSetChanged();
      }
    }
  }

  public void bindSeatUser(VoiceRoomSeatEntity seatEntity) {
    if (seatEntity == null) {
      return;
    }
    // Compared with the session's own user id: for oneself, the send-gift and add-friend buttons
    // are hidden and no friend check is made.
    userId = seatEntity.getUserId();
    // 是否是本人
    boolean self = userId == UserSessionManager.getInstance().getUserId();
    if (self) {
      tv_send_present.setVisibility(View.GONE);
      tv_add_friend.setVisibility(View.GONE);
    }
    // When a frame image is given, it is drawn over the avatar and the avatar's own border is set
    // to zero.
    if (!TextUtils.isEmpty(seatEntity.getFrame())) {
      ImageLoaderUtil.loadImageDefault(iv_head_frame, seatEntity.getFrame());
      civ_head.setBorderWidth(0);
    }
    ImageLoaderUtil.loadImageWithPlaceholder(civ_head, seatEntity.getUserAvatar(),
        R.drawable.default_head);
    tv_name.setText(seatEntity.getUserName());
    UserBadgeHelper.getInstance().setLevelBadge(tv_level,
        seatEntity.getLevel());
    UserBadgeHelper.getInstance()
        .setSexBadge(context, tv_sex, seatEntity.getAge(),
            seatEntity.getGender());
    tv_addr.setText(seatEntity.getAddr());
    if (!self) {
      // 判断当前用户和该用户的好友关系
      PlayApplication.getTxManager().setFriendShipRecver(new TXManager.FriendShipRecver() {
        @Override
        public void onCheckFriendSuccess(V2TIMFriendCheckResult result) {
          if (result.getResultType() == 0
              || result.getResultType() == 2) {
            // 对方不在我的好友列表中
            tv_add_friend.setVisibility(View.VISIBLE);
          } else {
            tv_add_friend.setVisibility(View.GONE);
          }
        }

        @Override
        public void onCheckFriendError(int code, String desc) {

        }

        @Override
        public void onGetBlackListSuccess(List<V2TIMFriendInfo> infoList) {

        }

        @Override
        public void onGetBlackListError(int code, String desc) {

        }
      });
      PlayApplication.getTxManager().checkFriend(String.valueOf(userId), 2);
    }

    // Changes the first entry in place, the one initMenuItems creates as the mic item. Either mute
    // flag makes it offer 开麦; otherwise it offers 闭麦.
    if (seatEntity.isMute() || seatEntity.isMuteByOwner()) {
      menuItems.get(0).name = "开麦";
      menuItems.get(0).drawable = R.drawable.usercard_open_micro;
    } else {
      menuItems.get(0).name = "闭麦";
      menuItems.get(0).drawable = R.drawable.usercard_close_micro;
    }
    actionAdapter.notifyDataSetChanged();
  }

  /**
   * Can be used without bindSeatUser: the gift target comes from these arguments and is stored
   * apart from the card's userId. It anchors the window to the bottom, shows the gift panel and
   * hides the send-present button before the list loads.
   */
  public void showGiftDialog(long userId, String headUrl, String userName, long seatId) {
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
    }
    ll_givegift.setVisibility(View.VISIBLE);
    tv_send_present.setVisibility(View.GONE);
    setGiftInfo(userId, headUrl, userName, seatId);
    // 加载礼物数据
    loadGiftList();
  }

  private void loadGiftList() {
    // Reads the gift array from the "data" key of the raw msg string, not from the data argument,
    // and converts it with Gson. Pages are built through the main handler so that the views are
    // touched on the main thread. An empty list, a JSONException or onFail leaves the pager as it
    // was.
    UserApi.getGiftList(new ApiClient.ResultCallback() {
      @Override
      public void onSuccess(Object data, String msg) {
        try {
          JSONObject response = new JSONObject(msg);
          JSONArray giftArray = response.getJSONArray("data");
          Gson gson = new Gson();
          List<GiftBean> giftBeans = gson
              .fromJson(giftArray.toString(), new TypeToken<List<GiftBean>>() {
              }.getType());
          if (!ListUtils.isEmpty(giftBeans)) {
            PlayApplication.getMainHandler().post(new Runnable() {
              @Override
              public void run() {
                showGiftPages(giftBeans);
              }
            });
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFail(int code, String msg, String msg2) {
      }
    });
  }

  private void showGiftPages(List<GiftBean> giftBeans) {
    List<View> pages = buildGiftPages(giftBeans);
    ViewListPagerAdapter adapter = new ViewListPagerAdapter(pages);
    viewpager_givegift.setAdapter(adapter);
  }

  /**
   * Splits the list into whole pages plus one partial page. With 19 gifts and 8 per page,
   * pageCountTmp is 2 and giftNumLastPage is 3, so 3 pages cover [0,8), [8,16) and [16,19). With
   * 16 gifts, giftNumLastPage is 0 and there are exactly 2 full pages. Each slice is copied into
   * its own ArrayList before it goes to its page's adapter, and one indicator dot is added per
   * page.
   */
  private List<View> buildGiftPages(final List<GiftBean> giftBeans) {
    List<View> pages = new ArrayList<>();
    int pageCountTmp = giftBeans.size() / giftsPerPage;
    int giftNumLastPage = giftBeans.size() % giftsPerPage;
    int pageCount = giftNumLastPage > 0 ? pageCountTmp + 1 : pageCountTmp;
    for (int i = 0; i < pageCount; ++i) {
      List<GiftBean> pageGifts = new ArrayList<>();
      if (i == pageCount - 1 && giftNumLastPage > 0) {
        pageGifts = new ArrayList<>(
            giftBeans.subList(i * giftsPerPage, i * giftsPerPage + giftNumLastPage));
      } else {
        pageGifts = new ArrayList<>(
            giftBeans.subList(i * giftsPerPage, (i + 1) * giftsPerPage));
      }
      // 构建礼物列表
      View pageView = LayoutInflater.from(getContext())
          .inflate(R.layout.viewpager_item_givegift, null);
      RecyclerView rv_givegift = pageView.findViewById(R.id.rv_viewpageritem_givegift);
      GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
          4);
      rv_givegift.setLayoutManager(layoutManager);
      final GiftAdapter giftAdapter = new GiftAdapter(
          4);
      rv_givegift.setAdapter(giftAdapter);
      giftAdapter.setNewInstance(pageGifts);
      pages.add(pageView);
      // 构建指示器
      IndicatorUtils.addIndicator(getContext(), i, ll_givegift_indicator);
      giftAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
          // The position belongs to one page's adapter, but a single field holds it for every
          // page. Clicking the gift that is already selected does nothing.
          if (selectedGift == giftAdapter.getData().get(position)) {
            return;
          }
          // Unchecks the previously stored index within this page's data. The size check keeps an
          // index taken from a fuller page from going past the end of a shorter page.
          if (selectedGiftIndex >= 0) {
            if (selectedGiftIndex < giftAdapter.getData().size()) {
              giftAdapter.getData().get(selectedGiftIndex).is_checked = false;
            }
          }
          giftAdapter.getData().get(position).is_checked = true;
          selectedGiftIndex = position;
          giftAdapter.notifyDataSetChanged();
          selectedGift = giftAdapter.getData().get(position);
          // Once a gift is picked, the user card panel is hidden so that only the gift panel stays
          // on screen.
          if (rl_vr_usercard != null && rl_vr_usercard
              .getVisibility() == View.VISIBLE) {
            rl_vr_usercard.setVisibility(View.GONE);
          }
        }
      });
    }
    return pages;
  }

  @OnClick({R.id.civ_head, R.id.tv_at, R.id.tv_add_friend, R.id.tv_send_present, R.id.tv_usercard_invite, R.id.tv_usercard_leaveseat, R.id.tv_givegift_give, R.id.tv_givegift_gold,
      R.id.tv_givegift_bag, R.id.rl_vr_usercard_parent, R.id.rl_vr_usercard, R.id.ll_givegift, R.id.tv_givegift_diamond})
  public void onViewClicked(View view) {
    // The bound ids rl_vr_usercard and ll_givegift have no case, so they fall to the default
    // branch and do nothing.
    switch (view.getId()) {
      case R.id.civ_head:
        // Forwards the id and dismisses only after bindSeatUser has stored a positive userId;
        // before that, the tap is ignored.
        if (this.userId > 0) {
          if (actionListener != null) {
            actionListener.onHeadClick(this.userId);
          }
          dismiss();
        }
        break;
      case R.id.rl_vr_usercard_parent:
        dismiss();
        break;
      case R.id.tv_send_present:
        if (actionListener != null) {
          actionListener.sendPresent(view);
        }
        break;
      case R.id.tv_add_friend:
        if (actionListener != null) {
          actionListener.addFriend(view);
        }
        break;
      case R.id.tv_at:
        if (actionListener != null) {
          actionListener.atUser(view);
        }
        break;
      case R.id.tv_usercard_invite:
        if (actionListener != null) {
          actionListener.inviteUser(view);
        }
        break;
      case R.id.tv_usercard_leaveseat:
        if (actionListener != null) {
          actionListener.leaveSeat(view);
        }
        break;
      case R.id.tv_givegift_gold:
        MoreGoodsActivity.openIfAllowed(activity);
        break;
      case R.id.tv_givegift_diamond:
        RechargeActivity.startRecharge(activity);
        break;
      case R.id.tv_givegift_bag:
        // 切换状态
        tv_givegift_bag.setSelected(!tv_givegift_bag.isSelected());
        break;
      case R.id.tv_givegift_give:
        sendGift();
        break;
      default:
        break;
    }
  }

  private void sendGift() {
    // The checks run in order and each one returns with a toast: consumption ban, then no gift
    // picked, then no target. The ban message comes from the session, and a fixed text is used
    // when that is empty.
    if (UserSessionManager.getInstance().isRechargeProhibit()) {
      String titleName = UserSessionManager.getInstance().getRechargeProhibitContent();
      if (TextUtils.isEmpty(titleName)) {
        titleName = "被封禁消费";
      }
      ToastUtils.showShortToast(titleName);
      return;
    }
    // 点击送出按钮
    if (selectedGift == null) {
      ToastUtils.showShortToast("请选择一个礼物");
      return;
    }
    if (giftTargetUserId == 0) {
      ToastUtils.showShortToast("没有获取到用户数据");
      return;
    }
    int price = selectedGift.price;  // 礼物的价格
    int price_type = selectedGift.price_type; // 礼物的类型 金币和钻石
    // Only price types 1 (gold) and 6 (diamond) are checked here; any other type goes straight to
    // the request. For example, with goldCoins 50, a gold gift priced 100 and the bag off,
    // MoreGoodsActivity opens and "金币不足" is shown. With the bag on, the send goes ahead.
    if (price_type == 1) {
      // 礼物是金币类型
      if (goldCoins < price && !tv_givegift_bag.isSelected()) {
        MoreGoodsActivity.openIfAllowed(activity);
        ToastUtils.showShortToast("金币不足");
        return;
      }
    } else if (price_type == 6) {
      // Only diamond gifts are blocked while ChatStateHolder.youthModeOn is set.
      if (ChatStateHolder.youthModeOn) {
        ToastUtils.showShortToast("青少年模式下不能使用此功能");
        return;
      }
      if (diamonds < price && !tv_givegift_bag.isSelected()) {
        ToastUtils.showShortToast("钻石不足");
        return;
      }
    }
    UserApi.sendRoomGift(giftTargetUserId, 1, selectedGift.id, giftTargetSeat, 4,
        tv_givegift_bag.isSelected() ? 1 : 0, new ApiClient.ResultCallback() {
          @Override
          public void onSuccess(Object data, String msg) {
            // A CoinChangeBean result updates only the balances that differ from the stored ones.
            // The dialog is dismissed on any success, with or without that bean.
            if (data != null && data instanceof CoinChangeBean) {
              CoinChangeBean bean = (CoinChangeBean) data;
              long gold = bean.gold_coin;
              long diamond = bean.diamond;

              if (gold != goldCoins) {
                updateGoldCount(gold);
              }
              if (diamond != diamonds) {
                updateDiamondCount(diamond);
              }
            }
            dismiss();
          }

          @Override
          public void onFail(int code, String msg, String msg2) {
            // Code 406 also opens MoreGoodsActivity before the server message is shown as a toast.
            if (code == 406) {
              MoreGoodsActivity.openIfAllowed(activity);
            }
            ToastUtils.showShortToast(msg);
          }
        });
  }

  /**
   * Takes the balances from UserSessionManager at this moment; the later checks in sendGift
   * compare prices against these copies unless the update methods refresh them.
   */
  public void setGiftInfo(long giftTargetUserId, String headUrl, String nickName, long seatId) {
    this.giftTargetUserId = giftTargetUserId;
    ImageLoaderUtil.loadImageDefault(civ_givegift_head, headUrl);
    // 设置选中的用户用户信息
    // 设置用户的金币和钻石数
    goldCoins = UserSessionManager.getInstance().getGoldCoin();
    diamonds = UserSessionManager.getInstance().getDiamond();
    tv_givegift_gold.setText(String.valueOf(goldCoins));
    tv_givegift_diamond.setText(String.valueOf(diamonds));
    tv_givegift_name.setText(nickName);
    this.giftTargetSeat = seatId;
  }

  public void setActionListener(UserCardActionListener actionListener) {
    this.actionListener = actionListener;
  }

  /**
   * Public hooks for outside balance changes; they refresh the stored value and the label, and
   * skip the label when the view is null.
   */
  public void updateDiamondText(long diamond) {
    diamonds = diamond;
    if (tv_givegift_diamond != null) {
      tv_givegift_diamond.setText(String.valueOf(diamond));
    }
  }

  public void updateGoldText(long gold) {
    goldCoins = gold;
    if (tv_givegift_gold != null) {
      tv_givegift_gold.setText(String.valueOf(gold));
    }
  }

  /**
   * Keeps three copies in step: the local field, the cached UserBean when there is one, and
   * UserSessionManager.
   */
  private void updateDiamondCount(long count) {
    diamonds = count;
    // 更新缓存的用户信息
    UserBean currentUser = UserCache.getInstance().getLastUser();
    if (currentUser != null) {
      currentUser.diamond = count;
      UserCache.getInstance().updateUser(currentUser);
    }
    UserSessionManager.getInstance().setDiamond(count);
  }

  private void updateGoldCount(long count) {
    goldCoins = count;
    // 更新缓存的用户信息
    UserBean currentUser = UserCache.getInstance().getLastUser();
    if (currentUser != null) {
      currentUser.gold_coin = count;
      UserCache.getInstance().updateUser(currentUser);
    }
    // Unlike the diamond path, the gold path also refreshes the label through updateGoldText,
    // which sets goldCoins again to the same value.
    updateGoldText(count);
    UserSessionManager.getInstance().setGoldCoin(count);
  }

  /**
   * Callbacks for the card's actions and buttons; onHeadClick gets the seat user's id, and every
   * other method gets the tapped view.
   */
  public interface UserCardActionListener {

    void kickOutRoom(View view);

    void leaveSeat(View view);

    void onHeadClick(long userId);

    void atUser(View view);

    void toggleMic(View view);

    void inviteUser(View view);

    void closeSeat(View view);

    void forceStandUp(View view);

    void sendPresent(View view);

    void addFriend(View view);
  }
}
