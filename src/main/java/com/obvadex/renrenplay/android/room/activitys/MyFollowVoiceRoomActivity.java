/*
 * Lists the voice rooms the user follows and shows a placeholder when there are none. Each load
 * calls RoomNetUtils.getRoomsByLabel with -1, clears the shared rooms list, refills it from the
 * parsed response and then updates the empty view. Pull-to-refresh, load-more and a confirmed
 * unfollow all trigger a reload. Row callbacks from the adapter reach enterRoom or cancelFollow,
 * which find the room by using the row view's Integer tag as an index into rooms.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.VoiceRoomListBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.SlideRecyclerView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.adapter4.MyFollowRoomAdapter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.presenter3.ContractPresenter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomInviteView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的语音房间
 */
public class MyFollowVoiceRoomActivity extends BaseActivity<ContractPresenter> implements
    RoomInviteView {

  /**
   * 标题条
   */
  @BindView(R.id.titleview)
  TitleLayout titleview;

  /**
   * 关注列表
   */
  @BindView(R.id.srv_follow)
  SlideRecyclerView srv_follow;

  /**
   * 暂无数据
   */
  @BindView(R.id.iv_nodata)
  ImageView iv_nodata;
  @BindView(R.id.tv_nodata)
  TextView tv_nodata;

  /**
   * The same list object is given to the adapter; each load response clears and refills it in
   * place.
   */
  private List<VoiceRoomListBean.Data> rooms;
  private MyFollowRoomAdapter adapter;

  private int pageIndex = 0;
  private int pageSize = 20;

  /**
   * Needs no extras; all data comes from the network when initData runs.
   */
  public static void start(Activity act) {
    Intent intent = new Intent(act, MyFollowVoiceRoomActivity.class);
    act.startActivity(intent);
  }

  @Override
  protected ContractPresenter createPresenter() {
    return new ContractPresenter(this, this, initTag());
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_my_follow_voice_room;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    loadFollowList();
    initTitleBar();
    // 关注列表
    srv_follow.setLayoutManager(new LinearLayoutManager(this));
    rooms = new ArrayList<>();
    adapter = new MyFollowRoomAdapter(this, rooms);
    adapter.setEnterListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 进入房间
        enterRoom(v);
      }
    });
    // The swiped-open row closes at once. The list itself changes only after the user confirms and
    // the unfollow request succeeds.
    adapter.setDeleteListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 取消关注
        cancelFollow(v);
        srv_follow.closeActiveItem();
      }
    });
    srv_follow.setAdapter(adapter);
    srv_follow.setLoadingMoreEnabled(true);
    srv_follow.setPullRefreshEnabled(true);
    srv_follow.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        pageIndex = 0;
        loadFollowList();
      }

      @Override
      public void onLoadMore() {
        pageIndex++;
        loadFollowList();
      }
    });
  }

  private void initTitleBar() {
    titleview.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
      @Override
      public void onCancel() {
        onBackPressed();
      }

      @Override
      public void onSave() {
      }
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void showRootLayoutStatus(int layout) {

  }

  private void loadFollowList() {
    RoomNetUtils.getRoomsByLabel(-1, new ApiClient.ResultCallback() {
      @Override
      public void onSuccess(Object tag, String responseInfo) {
        // rooms is cleared before the data check, so a response without data leaves the list empty
        // and the placeholder shows.
        VoiceRoomListBean bean = new Gson()
            .fromJson(responseInfo, VoiceRoomListBean.class);
        rooms.clear();

        // srv_follow is null only after unbinding, so a late response skips the view calls. Both
        // completion calls run because the same load serves refresh and load-more, and either
        // spinner must stop.
        if (srv_follow != null) {
          srv_follow.loadMoreComplete();
          srv_follow.refreshComplete();
        }

        if (bean != null && bean.getData() != null) {
          rooms.addAll(bean.getData());
          adapter.notifyDataSetChanged();
        }

        updateEmptyView();
      }

      @Override
      public void onFail(int errorCode, String errorMessage, String extra) {
        // A failure also empties the list, so the placeholder shows instead of stale rooms.
        rooms.clear();

        if (srv_follow != null) {
          srv_follow.loadMoreComplete();
          srv_follow.refreshComplete();
        }

        updateEmptyView();
      }
    });
  }

  /**
   * With zero rooms, the icon and text show and the list is hidden; one or more rooms does the
   * reverse.
   */
  private void updateEmptyView() {
    if (srv_follow == null) {
      return;
    }
    if (rooms.size() == 0) {
      iv_nodata.setVisibility(View.VISIBLE);
      tv_nodata.setVisibility(View.VISIBLE);
      srv_follow.setVisibility(View.GONE);
    } else {
      iv_nodata.setVisibility(View.GONE);
      tv_nodata.setVisibility(View.GONE);
      srv_follow.setVisibility(View.VISIBLE);
    }
  }

  private void cancelFollow(View v) {
    // The tag must be an Integer position inside rooms, or the cast or get throws. The room id is
    // read now, so the request later uses this row's id even if a reload changes rooms while the
    // dialog is open.
    int index = (Integer) v.getTag();
    final long roomId = rooms.get(index).getRoom_id();
    final CustomTipsDialog confirmDialog = new CustomTipsDialog(this);
    confirmDialog.showTips("", "是否取消关注该房间？", true, "确定");
    confirmDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
      @Override
      public void onSubmitClick() {
        // Only success reloads the list; either result dismisses the dialog. A failure shows the
        // server's errorMessage as the toast text.
        RoomNetUtils.unfollowRoom(roomId, new ApiClient.ResultCallback() {
          @Override
          public void onSuccess(Object tag, String responseInfo) {
            ToastUtils.showLongToast("取消关注成功");
            loadFollowList();
            confirmDialog.dismiss();
          }

          @Override
          public void onFail(int errorCode, String errorMessage, String extra) {
            ToastUtils.showLongToast(errorMessage);
            confirmDialog.dismiss();
          }
        });
      }
    });
    confirmDialog.show();
  }

  private void enterRoom(View v) {
    int index = (Integer) v.getTag();
    // joinVoiceRoom takes the id as text, so the numeric room_id is concatenated into a string,
    // e.g. 12345 becomes "12345".
    String roomId = rooms.get(index).getRoom_id() + "";
    UrlJumpManager.getInstance().joinVoiceRoom(this, roomId);
  }
}
