/*
 * Bottom dialog for picking topic cards for a room, using three screens that share one title bar:
 * a category list, one category's topics with checkboxes, and the room's current topic list, which
 * can be reordered by dragging. loadTopicList reads the room's topics into selectedTopics and
 * selectedIds and recomputes the cap maxSelect. Tapping a category stores titleId, requests its
 * topics and switches to the topic screen. There, taps toggle ids in checkedIds and move
 * selectedCount. Confirming sends selectedIds followed by checkedIds as one comma-joined string. A
 * finished drag rebuilds selectedIds from the new order and submits it the same way.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter4.SelectedTopicCardAdapter;
import com.obvadex.renrenplay.android.adapter4.TopicCardAdapter;
import com.obvadex.renrenplay.android.adapter4.TopicCardTitleAdapter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.bean.TopicCardBean;
import com.obvadex.renrenplay.android.room.bean.TopicCardTitleBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicCardListDialog extends BaseDialog {
    @BindView(R.id.tv_topiccard_title) TextView tv_topiccard_title;
    @BindView(R.id.tv_topiccard_selectedcount) TextView tv_topiccard_selectedcount;
    @BindView(R.id.rv_topiccard_titlelist) RecyclerView rv_topiccard_titlelist;
    @BindView(R.id.rv_topiccard_selecttopiclist) RecyclerView rv_topiccard_selecttopiclist;
    @BindView(R.id.tv_topiccard_selected_empty) TextView tv_topiccard_selected_empty;
    @BindView(R.id.rl_topiccard_list) RelativeLayout rl_topiccard_list;
    @BindView(R.id.rv_topiccard_topiclist) RecyclerView rv_topiccard_topiclist;
    @BindView(R.id.tv_topiccard_list_count) TextView tv_topiccard_list_count;

    /**
     * Replaced by a new instance on every visit to the topic screen; loadTopicsForTitle fills
     * whichever instance is current when its response arrives.
     */
    private TopicCardAdapter topicAdapter;
    private SelectedTopicCardAdapter selectedAdapter; //选中列表适配器

    private long roomId;
    /**
     * Holds the long default of 0 until a category is tapped, and randomTopics sends it as it
     * stands.
     */
    private long titleId; //当前选中的话题分类：ID
    private List<TopicCardBean> selectedTopics = new ArrayList<>(); //当前选中的话题列表集合
    private int viewMode = 1; //1.选题card分类列表模式 2.已选话题列表模式 3.话题列表模式

    /**
     * Kept across category switches and never cleared in this class, so loadTopicsForTitle can
     * re-mark picks made earlier in any category.
     */
    private List<Long> checkedIds = new ArrayList<>(); //当前选择的话题卡ids
    /**
     * Replaced as a whole by loadTopicList and by a finished drag; submitSelected always puts
     * these ids before checkedIds.
     */
    private List<Long> selectedIds = new ArrayList<>(); //已选话题卡id集合，拖动后重新提交
    /**
     * Recomputed by loadTopicList as the smaller of 30 and 200 minus the room's topic count.
     */
    private int maxSelect = 30; //最大选择数量
    /**
     * Counts only new picks in checkedIds, not the room's existing topics; the item click handler
     * changes it together with checkedIds.
     */
    private int selectedCount = 0; //当前已选数量

    /**
     * Set at each drag start and compared with the end position; it is not reset afterwards, so
     * each drag depends on its own start overwriting it.
     */
    private int dragFrom = -1; //拖拽开始位置，设置默认值

    /**
     * @param isChat true：仅显示已选话题列表，false：显示题卡分类列表
     */
    public TopicCardListDialog(@NonNull Context context, long roomId, boolean isChat) {
        // The bound views are used right after super(context) returns, so they have to be bound by
        // then.
        super(context);
        this.roomId = roomId;

        // Both modes can show the selected list, so its adapter and drag handling are set up
        // before the branch.
        setupSelectedList();
        if (isChat) {
            tv_topiccard_title.setText("已选话题");
            Drawable first = getContext().getResources().getDrawable(R.drawable.topiccard_action);
            tv_topiccard_title.setCompoundDrawablesWithIntrinsicBounds(first, null, null, null);
            // Chat mode has no category screen to return to, so the title is not a back button
            // here.
            tv_topiccard_title.setClickable(false);
            tv_topiccard_selectedcount.setVisibility(View.GONE);
            rv_topiccard_titlelist.setVisibility(View.GONE);
            rv_topiccard_selecttopiclist.setVisibility(View.VISIBLE);
            rl_topiccard_list.setVisibility(View.GONE);

            // Passing true makes the response also fill the selected list, since that is the only
            // screen shown in this mode.
            loadTopicList(true);

        } else {
            // The category request and the room topic request run independently, and their
            // responses may arrive in either order.
            loadTitles();//默认加载题卡列表
            //加载房间信息，获取话题信息
            loadTopicList(false);
        }


    }

    @Override
    protected void initData() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Anchors the dialog to the bottom edge at full width with content height and a light dim
        // behind it.
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.3f;
            window.setAttributes(params);
        }

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_topiccard_list;
    }


    /**
     * 更新加入列表的视图
     */
    private void updateCountView() {
        // Example: 3 picks with a cap of 30 reads 加入列表(3/30); zero picks uses the muted colour and
        // background, and any other count uses the other colour and drawable.
        tv_topiccard_list_count.setText("加入列表(" + selectedCount + "/" + maxSelect + ")");
        if (selectedCount == 0) {
            tv_topiccard_list_count.setTextColor(getContext().getResources().getColor(R.color.c_7DB4FC));
            tv_topiccard_list_count.setBackgroundResource(R.drawable.shape_18_ffffff);
        } else {
            tv_topiccard_list_count.setTextColor(getContext().getResources().getColor(R.color.c_404040));
            tv_topiccard_list_count.setBackgroundResource(R.drawable.shape_19_ffd13d);
        }
    }

    /**
     * 处理选择
     */
    private void submitSelected() {
        // Room topics come first, then new picks: selectedIds [5, 7] and checkedIds [9] join to
        // "5,7,9", with no trailing comma.
        List<Long> list = new ArrayList<>();
        list.addAll(selectedIds);
        list.addAll(checkedIds);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1) {
                sb.append(",");
            }
        }

        // Both callbacks are empty, so the outcome changes neither the UI nor the local lists.
        RoomNetUtils.setQuestionList(roomId, sb.toString(), new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String msg) {
            }

            @Override
            public void onFail(int code, String msg, String errorData) {
            }
        });


    }

    @OnClick({R.id.tv_topiccard_title, R.id.tv_topiccard_selectedcount, R.id.tv_topiccard_list_count, R.id.tv_topiccard_list_random})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title is clickable only as a back button on the selected and topic screens;
            // going back also re-fetches the room topics to refresh the count label and the cap.
            case R.id.tv_topiccard_title:
                showTitleMode();
                loadTopicList(false);
                break;
            case R.id.tv_topiccard_selectedcount:
                showSelectedMode();
                break;
            case R.id.tv_topiccard_list_count:
                // With nothing newly checked, the tap is ignored and the dialog stays open.
                if (checkedIds.size() == 0) {
                    return;
                }
                submitSelected();
                dismiss();
                break;
            case R.id.tv_topiccard_list_random:
                // The request goes out with the current titleId, and the dialog closes at once
                // without waiting for the reply.
                randomTopics();

                dismiss();
                break;
            default:
                break;
        }
    }

    private void showSelectedMode() {
        viewMode = 2;
        tv_topiccard_title.setText("已选话题");
        Drawable first = getContext().getResources().getDrawable(R.drawable.back_black);
        tv_topiccard_title.setCompoundDrawablesWithIntrinsicBounds(first, null, null, null);
        tv_topiccard_title.setClickable(true);
        tv_topiccard_selectedcount.setVisibility(View.GONE);
        rv_topiccard_titlelist.setVisibility(View.GONE);
        rv_topiccard_selecttopiclist.setVisibility(View.VISIBLE);
        rl_topiccard_list.setVisibility(View.GONE);

        // Shows whatever selectedTopics held from the last loadTopicList response; no new request
        // is made here.
        refreshSelected();
    }

    private void showTitleMode() {
        viewMode = 1;
        tv_topiccard_title.setText("题卡");
        // Removing the drawable drops the back arrow, matching the title being unclickable on this
        // root screen.
        tv_topiccard_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tv_topiccard_title.setClickable(false);
        tv_topiccard_selectedcount.setVisibility(View.VISIBLE);
        rv_topiccard_titlelist.setVisibility(View.VISIBLE);
        rv_topiccard_selecttopiclist.setVisibility(View.GONE);
        tv_topiccard_selected_empty.setVisibility(View.GONE);
        rl_topiccard_list.setVisibility(View.GONE);
    }


    private void showTopicList(String title) {
        viewMode = 3;
        tv_topiccard_title.setText(title);
        Drawable first = getContext().getResources().getDrawable(R.drawable.back_black);
        tv_topiccard_title.setCompoundDrawablesWithIntrinsicBounds(first, null, null, null);
        tv_topiccard_title.setClickable(true);
        tv_topiccard_selectedcount.setVisibility(View.GONE);
        rv_topiccard_titlelist.setVisibility(View.GONE);
        rv_topiccard_selecttopiclist.setVisibility(View.GONE);
        tv_topiccard_selected_empty.setVisibility(View.GONE);
        rl_topiccard_list.setVisibility(View.VISIBLE);

        // A fresh adapter and click listener are built on every visit, so check marks come only
        // from loadTopicsForTitle re-marking checkedIds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_topiccard_topiclist.setLayoutManager(layoutManager);
        topicAdapter = new TopicCardAdapter();
        rv_topiccard_topiclist.setAdapter(topicAdapter);
        //处理话题选中
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                TopicCardBean item = topicAdapter.getData().get(position);
                if (item != null) {
                    // Unchecking is always allowed; checking is refused with a toast once
                    // selectedCount reaches maxSelect, e.g. the 31st pick with a cap of 30.
                    if (item.isChecked) {
                        checkedIds.remove(item.id);
                        selectedCount--;
                        topicAdapter.getData().get(position).isChecked = false;
                    } else {
                        if (selectedCount >= maxSelect) {
                            ToastUtils.showShortToast("已选话题达到上限");
                        } else {
                            checkedIds.add(item.id);
                            selectedCount++;
                            topicAdapter.getData().get(position).isChecked = true;
                        }

                    }
                }

                // The whole list is redrawn after every tap, including a refused pick.
                topicAdapter.notifyDataSetChanged();

                //更新视图显示
                updateCountView();
            }
        });

        //更新视图
        updateCountView();
    }

    private void loadTopicList(boolean isChat) {
        // The room's current topic list comes from this response. A missing "data" or "list"
        // throws NullPointerException, which the last catch logs.
        RoomNetUtils.getQuestionList(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONArray list = data.optJSONArray("list");
                    Gson gson = new Gson();
                    List<TopicCardBean> topics = gson.fromJson(list.toString()
                            , new TypeToken<List<TopicCardBean>>() {
                            }.getType());

                    if (topics != null) {
                        // selectedIds follows the server's order, which is the order a later
                        // submit sends back.
                        selectedIds.clear();
                        for (TopicCardBean item : topics) {
                            selectedIds.add(item.id);
                        }
                        // Keeps room topics plus new picks within 200 and new picks within 30: 185
                        // room topics give a cap of 15, and 100 give 30.
                        maxSelect = 200 - topics.size() < 30 ? (200 - topics.size()) : 30;
                        tv_topiccard_selectedcount.setText("已选话题 " + topics.size());
                    }

                    // An empty response leaves the previous selectedTopics in place, although
                    // selectedIds above has already been cleared.
                    if (!ListUtils.isEmpty(topics)) {
                        selectedTopics = topics;
                    }

                    // Outside chat mode, the selected list is refreshed only when the user opens
                    // that screen.
                    if (isChat) {
                        refreshSelected();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg, String errorData) {
            }
        });
    }

    private void loadTitles() {
        RoomNetUtils.getQuestionClassifications(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    JSONArray list = jsonObject.optJSONArray("data");
                    // A response without a data array leaves the category list as it was.
                    if (list == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    List<TopicCardTitleBean> topics = gson.fromJson(list.toString()
                            , new TypeToken<List<TopicCardTitleBean>>() {
                            }.getType());

                    showTitles(topics);

                } catch (JSONException e) {
                    // Only JSON errors are caught here; other exceptions from parsing are not
                    // handled in this method.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg, String errorData) {
            }
        });
    }


    /**
     * 顶部话题分类列表
     */
    private void showTitles(List<TopicCardTitleBean> topics) {
        // Each call replaces the adapter. A tap issues the topic request before showTopicList
        // creates the adapter that the response will fill.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_topiccard_titlelist.setLayoutManager(layoutManager);
        BaseQuickAdapter<TopicCardTitleBean, BaseViewHolder> mAdapter = new TopicCardTitleAdapter();
        rv_topiccard_titlelist.setAdapter(mAdapter);
        mAdapter.setNewInstance(topics);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TopicCardTitleBean item = (TopicCardTitleBean) adapter.getData().get(position);
                if (item != null) {
                    titleId = item.id;
                    loadTopicsForTitle();
                    showTopicList(item.name);
                }


            }
        });
    }

    /**
     * 获取当前分类下的话题
     */
    private void loadTopicsForTitle() {
        RoomNetUtils.getQuestionContent(titleId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    JSONArray list = jsonObject.optJSONArray("data");
                    if (list == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    List<TopicCardBean> topics = gson.fromJson(list.toString()
                            , new TypeToken<List<TopicCardBean>>() {
                            }.getType());
                    // Marks topics already picked in any category: checkedIds [3, 9] with topics
                    // whose ids are 9 and 12 sets isChecked only on 9.
                    if (!ListUtils.isEmpty(topics) && !ListUtils.isEmpty(checkedIds)) {
                        for (int i = 0; i < topics.size(); i++) {

                            for (Long item : checkedIds) {
                                if (topics.get(i).id == item) {
                                    topics.get(i).isChecked = true;
                                    break;
                                }
                            }

                        }
                    }
                    // This is null only before the first visit to the topic screen, and in that
                    // case the response is dropped.
                    if (topicAdapter != null) {
                        topicAdapter.setNewInstance(topics);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg, String errorData) {
            }
        });
    }

    /**
     * 初始化已选择列表
     */
    private void setupSelectedList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_topiccard_selecttopiclist.setLayoutManager(layoutManager);
        selectedAdapter = new SelectedTopicCardAdapter();

        // Dragging reorders the adapter's data, and the listener below turns a completed move into
        // a server update.
        selectedAdapter.getDraggableModule().setDragEnabled(true);
        selectedAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                L.d("move start pos: " + pos);
                dragFrom = pos;
                //start
                final BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // Fades the lifted row from white to light grey over 300 ms; the end handler runs
                // the reverse fade.
                ValueAnimator valueAnimator = ValueAnimator.
                        ofArgb(Color.WHITE, Color.rgb(245, 245, 245));
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        holder.itemView.setBackgroundColor(currentValue);
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                L.d("move end pos: " + pos);
                //end  (排序完成)
                final BaseViewHolder holder = (BaseViewHolder) viewHolder;
                ValueAnimator valueAnimator = ValueAnimator.
                        ofArgb(Color.rgb(245, 245, 245), Color.WHITE);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        holder.itemView.setBackgroundColor(currentValue);
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();

                // A drag that ends where it started sends nothing.
                if (dragFrom == pos || selectedAdapter == null) {
                    return;
                }
                //拖拽完成后，调接口排序，全量提交拖拽后的id顺序
                //改变后，重新通知选中
                selectedAdapter.notifyDataSetChanged();

                // The adapter's data is already in the dragged order, so it becomes the new
                // selectedIds; submitSelected then also appends any current checkedIds.
                selectedIds.clear();
                for (TopicCardBean bean : selectedAdapter.getData()) {
                    selectedIds.add(bean.id);
                }
                submitSelected();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                L.d("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }
        });
        selectedAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(Gravity.TOP);
        rv_topiccard_selecttopiclist.setAdapter(selectedAdapter);
    }

    //随机点击
    private void randomTopics() {
        // Both callbacks are empty, and the caller dismisses the dialog right after this request
        // is sent.
        RoomNetUtils.randomQuestion(roomId, titleId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String msg) {
            }

            @Override
            public void onFail(int code, String msg, String errorData) {
            }
        });
    }

    /**
     * 刷新已选列表
     */
    private void refreshSelected() {
        //设置已选列表
        if (!ListUtils.isEmpty(selectedTopics)) {
            // A non-empty list hides the empty text and hands selectedTopics to the adapter;
            // otherwise only the empty text shows.
            tv_topiccard_selected_empty.setVisibility(View.GONE);
            rv_topiccard_selecttopiclist.setVisibility(View.VISIBLE);
            if (selectedAdapter != null) {
                selectedAdapter.setNewInstance(selectedTopics);
            }

        } else {
            tv_topiccard_selected_empty.setVisibility(View.VISIBLE);
            rv_topiccard_selecttopiclist.setVisibility(View.GONE);
        }
    }

}
