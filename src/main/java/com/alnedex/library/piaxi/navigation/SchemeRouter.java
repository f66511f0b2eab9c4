/*
 * Turns a shared-link URL into a screen launch by checking it against five ShareConfig markers in
 * a fixed order, so the first marker it contains wins. The drama-detail and play-detail branches
 * fetch data asynchronously, seed a one-item list under key -1 and open a detail screen at
 * position 0. They go through DetailStarter when it has a listener. The other three branches parse
 * an integer and start their screen at once. A shared instance from InstanceHolder also forwards
 * report, share and comment results to a ReportCallback once one is set.
 */
package com.alnedex.library.piaxi.navigation;

import android.app.Activity;
import android.content.Intent;

import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.android.api.bean.dramalist.DramaCacheModel;
import com.alnedex.android.api.bean.dramalist.DramaModel;
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.bean.script.DramaDetailBean;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.report.ReportConstant;
import com.alnedex.android.api.service.DramaDetail.DramaDetailService;
import com.alnedex.android.api.service.playdetail.PlayDetailService;
import com.alnedex.library.piaxi.callback.ReportCallback;
import com.alnedex.library.piaxi.config.ShareConfig;
import com.alnedex.library.piaxi.keyboard.ToastUtils;
import com.alnedex.library.piaxi.ui.activity.PiaXiBrowserActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiDramaListActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiScriptDetailActivity;
import com.alnedex.library.piaxi.ui.activity.subject.SubjectActivity;
import com.alnedex.library.piaxi.ui.activity.works.PiaXiWorksListActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SchemeRouter {

    /**
     * Stays null until setActionDispatcher is called, and each dispatch method does nothing while
     * it is null.
     */
    private ReportCallback actionDispatcher;

    /**
     * schemeUrl must be non-null because contains is called on it, and activity is used directly
     * in the three synchronous branches. A URL containing none of the markers starts nothing.
     */
    public static void route(Activity activity, String schemeUrl) {
        if (schemeUrl.contains(ShareConfig.scenarioDetailPath)) {
            // The text after the first "id=", up to the next "&", must be a plain integer, so
            // "...?id=42&from=x" gives 42. Any other text makes parseInt throw NumberFormatException.
            String[] ps = schemeUrl.split("id=");
            // Stays 0 when the URL has no "id=", and the load below still runs with id 0.
            int dramaId = 0;
            if (ps.length > 1)
                dramaId = Integer.parseInt(ps[1].split("&")[0]);
            AlnedexServiceContext.dramaDetailService().loadData(dramaId, 0, new DramaDetailService.CallBack() {
                @Override
                public void onSuccess(DramaDetailBean data) {
                    // Only the id, title and intro are copied into the single cached entry. It is
                    // stored under category -1, so the extras category -1 and position 0 point at
                    // it.
                    DramaCacheModel cacheModel = new DramaCacheModel();
                    ArrayList<DramaModel> list = new ArrayList<>();
                    DramaModel dramaModel = new DramaModel();
                    dramaModel.setId(data.getId());
                    dramaModel.setTitle(data.getTitle());
                    dramaModel.setContent_intro(data.getContent_intro());
                    list.add(dramaModel);
                    cacheModel.setDataList(list);
                    AlnedexServiceContext.dramaListService().putToCache(-1, cacheModel);
                    Intent intent = new Intent(activity, PiaXiScriptDetailActivity.class);
                    intent.putExtra("category", -1);
                    intent.putExtra("position", 0);
                    // data.getBgm() is dereferenced here, so a result without a bgm throws inside
                    // the callback.
                    intent.putExtra("bgmId", data.getBgm().getId());
                    intent.putExtra("reportType", ReportConstant.INSTANCE.getTYPE_SUBJECT());
                    // With a listener set, DetailStarter may only store the launch and call
                    // onReady instead of starting it. On this path a null activity skips the
                    // launch.
                    if (DetailStarter.INSTANCE.getStartDetailListener() != null) {
                        if (activity != null) {
                            DetailStarter.INSTANCE.startOrQueue(activity, intent);
                        }
                    } else {
                        activity.startActivity(intent);
                    }

                }

                @Override
                public void onFail(int code, String message) {
                    // Every failure code shows the same short toast and starts no screen.
                    ToastUtils.showShortToast(activity, "跳转出错");
                }
            });
        } else if (schemeUrl.contains(ShareConfig.productDetailPath)) {
            // Splitting on "play_id=" takes the value after that exact key, and playId stays 0
            // when the key is absent.
            String[] ps = schemeUrl.split("play_id=");
            int playId = 0;
            if (ps.length > 1)
                playId = Integer.parseInt(ps[1].split("&")[0]);
            // This copy is needed because playId is reassigned above, and the anonymous callback
            // can only capture an effectively final local.
            final int finalPlayId = playId;
            AlnedexServiceContext.playDetailService().loadData(playId, 7, new PlayDetailService.CallBack() {
                @Override
                public void onSuccess(@NotNull PiaXiPlayDetailModel data) {
                    ArrayList<RecommendBean> list = new ArrayList<>();
                    RecommendBean recommendBean = new RecommendBean();
                    // The entry's id comes from the URL, not from the loaded data.
                    recommendBean.setId(finalPlayId);
                    recommendBean.setCover_image(data.getCover_image());
                    UserBean userBean = new UserBean();
                    // Without a play user, the entry carries no user at all.
                    if (data.getPlay_user() != null) {
                        // The gender arrives as a string and must be a plain integer, or parseInt
                        // throws inside the callback.
                        userBean.setGender(Integer.parseInt(data.getPlay_user().getGender()));
                        userBean.setPid(data.getPlay_user().getPid());
                        userBean.setHead_url(data.getPlay_user().getHead_url());
                        userBean.setUser_name(data.getPlay_user().getUser_name());
                        recommendBean.setPlay_user(userBean);
                    }
                    recommendBean.setState(data.getState());
                    list.add(recommendBean);
                    // releaseForType(-1) runs before addSingleList(-1, ...), and the extras type
                    // -1 and position 0 below point the detail screen at that entry.
                    AlnedexServiceContext.worksListService().releaseForType(-1);
                    AlnedexServiceContext.worksListService().addSingleList(-1, list);
                    Intent intent = new Intent(activity, PiaXiPlayDetailActivity.class);
                    // The key is the string "postion" as written, and the detail screen must read
                    // exactly that string.
                    intent.putExtra("postion", 0);
                    intent.putExtra("type", -1);
                    intent.putExtra("reportType", ReportConstant.INSTANCE.getTYPE_SUBJECT());
                    if (DetailStarter.INSTANCE.getStartDetailListener() != null) {
                        if (activity != null) {
                            DetailStarter.INSTANCE.startOrQueue(activity, intent);
                        }
                    } else {
                        activity.startActivity(intent);
                    }
                }

                @Override
                public void onFail(int code, @NotNull String message) {
                    // As in the drama branch, any failure gives one toast and no launch.
                    ToastUtils.showShortToast(activity, "跳转出错");
                }
            });
        } else if (schemeUrl.contains(ShareConfig.topicIndexPath)) {
            // Same rule as the drama id: the tail after "id=", up to the next "&", must be an integer.
            String[] ps = schemeUrl.split("id=");
            int id = 0;
            if (ps.length > 1)
                id = Integer.parseInt(ps[1].split("&")[0]);
            // This screen starts directly, without DetailStarter, even when a listener is set.
            Intent intent = new Intent(activity, SubjectActivity.class);
            intent.putExtra("linkId", id);
            activity.startActivity(intent);
        } else if (schemeUrl.contains(ShareConfig.discoveryShareKey)) {
            // The tail after "target_id=", up to the next "&", must be an integer, and it becomes
            // the list type for the works screen.
            String[] ps = schemeUrl.split("target_id=");
            int targetId = 0;
            if (ps.length > 1)
                targetId = Integer.parseInt(ps[1].split("&")[0]);
            Intent intent = new Intent(activity, PiaXiWorksListActivity.class);
            intent.putExtra("works_type", targetId);
            activity.startActivity(intent);
        } else if (schemeUrl.contains(ShareConfig.mainShareKey)) {
            // Reached only when the URL holds none of the earlier markers. The tail after
            // "target_id=", up to "&", must be an integer and becomes the drama list type.
            String[] ps = schemeUrl.split("target_id=");
            int targetId = 0;
            if (ps.length > 1)
                targetId = Integer.parseInt(ps[1].split("&")[0]);
            Intent intent = new Intent(activity, PiaXiDramaListActivity.class);
            intent.putExtra("drama_type", targetId);
            activity.startActivity(intent);
        }
    }

    public static void openBrowser(Activity activity, String url) {
        Intent intent = new Intent(activity, PiaXiBrowserActivity.class);
        // The URL is passed on unchanged under "browser_url".
        intent.putExtra("browser_url", url);
        activity.startActivity(intent);
    }

    public void setActionDispatcher(ReportCallback cb) {
        this.actionDispatcher = cb;
    }

    /**
     * Forwards to onReportResult. dispatchQuad and dispatchPair map to onShareResult and
     * onCommentResult in the same way.
     */
    public void dispatchSingle(String value) {
        if (actionDispatcher != null) {
            actionDispatcher.onReportResult(value);
        }
    }

    public void dispatchQuad(String type, String bid, String pid, String fid) {
        if (actionDispatcher != null) {
            actionDispatcher.onShareResult(type, bid, pid, fid);
        }
    }

    public void dispatchPair(String bid, String pid) {
        if (actionDispatcher != null) {
            actionDispatcher.onCommentResult(bid, pid);
        }
    }


    /**
     * instance is created when the holder class loads and is a public field, so it can be
     * reassigned. getInstance builds a new router only if the field was set to null, and that new
     * router has no dispatcher.
     */
    public static class InstanceHolder {
        public static SchemeRouter instance = new SchemeRouter();

        public static SchemeRouter getInstance() {
            if (instance == null) {
                instance = new SchemeRouter();
            }

            return instance;
        }
    }
}
