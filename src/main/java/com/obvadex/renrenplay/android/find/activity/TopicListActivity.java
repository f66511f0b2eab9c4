/*
 * Loads topics from the server, shows them as selectable chips, and returns the one the user
 * picks. initData sets up the title bar and sends the request. The response's "data" array is
 * parsed with Gson and, if not empty, rendered as one styled RadioButton per topic, with that
 * topic's TopicBean as the button's tag. Checking a chip sends its bean back under "selectTopic"
 * with result code 818 and closes the screen, and start opens this screen with request code 817.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.beans.TopicBean;
import com.obvadex.renrenplay.android.api.PostApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.FlowRadioGroup;
import com.obvadex.renrenplay.android.views.TitleLayout;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class TopicListActivity extends BaseActivity {
  @BindView(R.id.frg_topiclist)
  FlowRadioGroup frg_topiclist;


  @Override
  public int getContentLayout() {
    return R.layout.act_topic_list;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    //title
    initTitleBar();


    loadTopics();
  }

  private void initTitleBar() {
    TitleLayout titleview_topiclist = findViewById(R.id.titleview_topiclist);
    titleview_topiclist.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
      @Override
      public void onSave() {
      }

      @Override
      public void onCancel() {
        // Cancel closes the screen without setting a result.
        finish();
      }
    });
  }

  private void loadTopics() {
    //向服务器请求数据
    PostApi.loadLocationPosts(2, 50, new ApiClient.ResultCallback() {
      @Override
      public void onFail(int errorCode, String errorMsg, String url) { }

      @Override
      public void onSuccess(Object from, String result) {
        try {
          JSONObject jsonObject = new JSONObject(result);
          JSONArray jsonArray = jsonObject.optJSONArray("data");
          // A response without a "data" array leaves the screen unchanged, and so does an empty
          // list below.
          if (jsonArray == null) {
            return;
          }
          List<TopicBean> topics = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<TopicBean>>() {
          }.getType());
          if (!ListUtils.isEmpty(topics)) {
            showTopics(topics);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  private void showTopics(List<TopicBean> topics) {

    // The group is cleared first so that a repeated load does not duplicate chips.
    frg_topiclist.removeAllViews();

    // These dp values are converted to pixels once and shared by every chip.
    int padding = DimensionUtils.instance().dip2px(this, 5);
    int marginTop = DimensionUtils.instance().dip2px(this, 10);
    int marginBottom = DimensionUtils.instance().dip2px(this, 12);
    int marginLeft = DimensionUtils.instance().dip2px(this, 13);
    int marginRight = DimensionUtils.instance().dip2px(this, 5);


    for (TopicBean topic : topics) {
      RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

      RadioButton rb = new RadioButton(this);
      // Removing the radio drawable leaves only the text, the topic icon and the rounded
      // background.
      rb.setButtonDrawable(null);
      rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      rb.setTextColor(getResources().getColor(R.color.c_3B3B3B));
      Drawable drawable = getResources().getDrawable(R.drawable.icon_topic_26);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      rb.setCompoundDrawables(drawable, null, null, null);
      rb.setText(topic.name);
      rb.setIncludeFontPadding(false);
      rb.setPadding(padding, padding, padding, padding);
      rb.setBackgroundResource(R.drawable.shape_12_f6f6f6);
      rb.setGravity(Gravity.CENTER);
      rb.setLayoutParams(params);
      // The tag carries the topic, so the checked listener can return it without another lookup.
      rb.setTag(topic);

      frg_topiclist.addView(rb);
    }


    frg_topiclist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds the newly checked chip by id and reads its topic from the tag.
        RadioButton rb = findViewById(checkedId);
        TopicBean topic = (TopicBean) rb.getTag();
        if(topic != null) {
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putSerializable("selectTopic", topic);
          intent.putExtras(bundle);
          setResult(818, intent);
          finish();
        }
      }
    });
  }

  /**
   * Opens the list through the base activity helper with request code 817.
   */
  public static void start(BaseActivity act) {
    act.intent2Activity(TopicListActivity.class, 817);
  }
}
