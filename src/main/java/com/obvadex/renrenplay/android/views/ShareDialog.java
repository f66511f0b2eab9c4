/*
 * Shows a bottom-anchored grid of share targets and routes each tap either to a share built in
 * this class or to a caller-supplied ShareCallback. The constructor builds the grid and initData
 * fills shareBeans. setVisibleItems picks which shareBeans entries the adapter shows, so it needs
 * initData to have run first. setShareData or setDynamicShareData store the title, content, link
 * and image. When shareInApp is true, a tap on a platform item passes these to shareToPlatform;
 * otherwise the item's TYPE_ constant and display name go to the callback, and every tap then
 * dismisses the dialog.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.bean.ShareBean;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.third.ShareBuilder;
import com.obvadex.renrenplay.android.third.ShareListener;
import com.obvadex.renrenplay.android.wxapi.WXEntryActivity;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDialog extends BaseDialog {

    /**
     * Share-target codes: handleShareItem reports these to ShareCallback.onShareSelected, and the
     * share methods switch on them as their shareType argument.
     */
    public static final int TYPE_PUBLISH_DYNAMIC = 101; //发布动态
    public static final int TYPE_WX_MOMENTS = 102; //微信朋友圈
    public static final int TYPE_WX_FRIEND = 103; //微信好友
    public static final int TYPE_QQ = 104; //QQ
    public static final int TYPE_QZONE = 105; //QQ空间
    public static final int TYPE_WEIBO = 106; //微博
    public static final int TYPE_RESERVED = 107;
    public static final int TYPE_PLAY_FRIEND = 108; //爱玩好友
    public static final int TYPE_SHARE_DYNAMIC = 109; //分享到动态

    /**
     * Kept only in source, not in class files, and it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }

    /**
     * Appended to the end of the Weibo text, after the download prompt, in handleShareItem.
     */
    public static String SITE_URL = "http://app-test.example";

    /**
     * Image used by setDynamicShareData when no picture URL has been set.
     */
    public static String LOGO_URL = "http://app-test.example/images/logo.png";

    public static String[] SHARE_NAMES = new String[]{"朋友圈", "微信好友", "QQ", "QQ空间", "微博"};

    private Activity activity;

    @BindView(R.id.rv_share)
    RecyclerView rv_share;

    /**
     * True makes a platform tap share directly through shareToPlatform; false reports the tap to
     * shareCallback instead. The last three items go to the callback either way.
     */
    private boolean shareInApp; //是否由对话框直接分享
    private String shareTitle; //分享标题
    private String shareContent; //分享内容
    private String shareUrl; //跳转链接
    private String shareImageUrl; //分享中的图片

    private ShareAdapter shareAdapter;

    /**
     * Maps display name to grid item. The keys must match the strings handleShareItem switches on,
     * or a visible item will do nothing but close the dialog.
     */
    public Map<String, ShareBean> shareBeans;

    /**
     * May be null; every use checks it, so with no callback a non-direct tap only dismisses.
     */
    private ShareCallback shareCallback;

    /**
     * Defaults to a five-column grid.
     */
    public ShareDialog(@NonNull Activity context) {
        this(context, 5);
    }

    public ShareDialog(@NonNull Activity context, int column) {
        super(context, R.style.shareBottomDialog);
        activity = context;
        // Only a two-column grid gets the narrower layout, with 100dp side margins. The cast means
        // rv_share's parent must be a LinearLayout.
        if (column == 2) {
            // 设置对话框左右边距
            ViewGroup.LayoutParams layoutParams = rv_share.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).leftMargin = DimensionUtils.instance().dip2px(context, 100);
            ((LinearLayout.LayoutParams) layoutParams).rightMargin = DimensionUtils.instance().dip2px(context, 100);
            rv_share.setLayoutParams(layoutParams);

        }
        initAdapter(column);

    }

    private void initAdapter(int column) {
        // The column count sets how many items sit in each row; with 5 columns, 7 items fill one
        // row and two cells of the next.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), column);
        rv_share.setLayoutManager(layoutManager);
        shareAdapter = new ShareAdapter();
        rv_share.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the list last set by setVisibleItems, and the action is
                // chosen by the item's name, not its position.
                ShareBean shareBean = shareAdapter.getData().get(position);
                handleShareItem(shareBean.name);
            }
        });
    }

    /**
     * Works in two steps: the display name is mapped to an index from 0 to 7, then the index picks
     * the action. A name with no case keeps -1 and skips both switches. For example "微信收藏", which
     * initData puts in shareBeans, only closes the dialog.
     */
    private void handleShareItem(String itemName) {
        int what = -1;
        switch (itemName) {
            case "微信好友":
                what = 1;
                break;
            case "朋友圈":
                what = 0;
                break;
            case "QQ":
                what = 2;
                break;
            case "QQ空间":
                what = 3;
                break;
            case "微博":
                what = 4;
                break;
            case "爱玩好友":
                what = 5;
                break;
            case "分享到动态":
                what = 6;
                break;
            case "发布动态":
                what = 7;
                break;
            default:
                break;
        }
        switch (what) {
            case 0: //分享到微信朋友圈
                if (shareInApp) {
                    // For moments the content is sent as both title and content. shareTitle is
                    // overwritten too, so later shares from this instance also use the content as
                    // their title.
                    shareTitle = shareContent;
                    shareToPlatform(TYPE_WX_MOMENTS, shareContent, shareContent, shareUrl, shareImageUrl, true, new ShareListener() {
                        @Override
                        public void onResult(int resultCode, String errorMsg, Object object) {
                        }
                    });
                } else {
                    if (shareCallback != null) {
                        shareCallback.onShareSelected(TYPE_WX_MOMENTS, itemName);
                    }
                }
                break;
            case 1: //微信好友
                if (shareInApp) {
                    // Only this branch's listener does anything with the result, and it only
                    // writes a log line.
                    shareToPlatform(TYPE_WX_FRIEND, shareTitle, shareContent, shareUrl, shareImageUrl, true, new ShareListener() {
                        @Override
                        public void onResult(int resultCode, String errorMsg, Object object) {
                            Log.i("", "onResponse: ");
                        }
                    });
                } else {
                    if (shareCallback != null) {
                        shareCallback.onShareSelected(TYPE_WX_FRIEND, itemName);
                    }
                }
                break;
            case 2:
                if (shareInApp) {
                    shareToPlatform(TYPE_QQ, shareTitle, shareContent, shareUrl, shareImageUrl, true, new ShareListener() {
                        @Override
                        public void onResult(int resultCode, String errorMsg, Object object) {
                        }
                    });
                } else {
                    if (shareCallback != null) {
                        shareCallback.onShareSelected(TYPE_QQ, itemName);
                    }
                }
                break;
            case 3: //QQ空间
                if (shareInApp) {
                    // QZone is sent a single-space title, and this too is stored back into
                    // shareTitle.
                    shareTitle = " ";
                    shareToPlatform(TYPE_QZONE, shareTitle, shareContent, shareUrl, shareImageUrl, true, new ShareListener() {
                        @Override
                        public void onResult(int resultCode, String errorMsg, Object object) {
                        }
                    });
                } else {
                    if (shareCallback != null) {
                        shareCallback.onShareSelected(TYPE_QZONE, itemName);
                    }
                }
                break;
            case 4: //微博
                if (shareInApp) {
                    // Empty content is sent unchanged. A 30-char body keeps its first 25 chars
                    // plus "...查看完整动态>>"; 25 or fewer keep every char. The "[图片]"/"[语音]"
                    // placeholders become just the link text. The result is kept in a local
                    // variable, so shareContent stays as set for later taps.
                    String weiboContent = shareContent;
                    if (!TextUtils.isEmpty(shareContent)) {
                        String text;
                        if (shareContent.equals("[图片]") || shareContent.equals("[语音]")) {
                            text = "查看完整动态>>";
                        } else if (shareContent.length() > 25) {
                            text = shareContent.substring(0, 25) + "...查看完整动态>>";
                        } else {
                            text = shareContent + "查看完整动态>>";
                        }
                        // The parts are joined with no separators: body text, share link, download
                        // prompt, then SITE_URL.
                        weiboContent = text + shareUrl + "立即下载APP>>" + SITE_URL;
                    }
                    // The target URL is passed as empty because the link is already in the text,
                    // and shareToPlatform builds the Weibo title from content + targetUrl. Passing
                    // true selects category 20.
                    shareToPlatform(TYPE_WEIBO, shareTitle, weiboContent, "", shareImageUrl, true, new ShareListener() {
                        @Override
                        public void onResult(int resultCode, String errorMsg, Object object) {
                        }
                    });
                } else {
                    if (shareCallback != null) {
                        shareCallback.onShareSelected(TYPE_WEIBO, itemName);
                    }
                }
                break;
            // These three items ignore shareInApp and always go to the callback.
            case 5:
                if (shareCallback != null) {
                    shareCallback.onShareSelected(TYPE_PLAY_FRIEND, itemName);
                }
                break;
            case 6:
                if (shareCallback != null) {
                    shareCallback.onShareSelected(TYPE_SHARE_DYNAMIC, itemName);
                }
                break;
            case 7:
                if (shareCallback != null) {
                    shareCallback.onShareSelected(TYPE_PUBLISH_DYNAMIC, itemName);
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including unknown names and a null callback, so each tap closes
        // the dialog.
        dismiss();
    }

    /**
     * Receives the result code from shareByPlatform and shareByPlatformSimple but does nothing
     * with it.
     */
    private void onShareFinished(int resultCode) {
    }

    /**
     * Overwrites all five fields, nulls included. An empty image is replaced later by
     * shareToPlatform's default thumbnail.
     */
    public void setShareData(boolean shareInApp, String shareTitle, String shareContent, String shareUrl, String shareImageUrl) {
        this.shareInApp = shareInApp;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_share;
    }


    /**
     * Enables direct sharing and builds the title from the author's nick name. For type 2 the
     * first picture's mini URL is the image, so pictures must be non-empty; for type 4 the
     * forwarded message's first picture is used when present. An empty content becomes "[图片]" for
     * type 2 or "[语音]" for type 3, which the Weibo branch then replaces with just the link text.
     * Types 1 and 3 leave shareImageUrl as an earlier call set it, and LOGO_URL fills it only if
     * it is still empty.
     */
    public void setDynamicShareData(DynamicBean dynamicBean) {
        this.shareInApp = true;
        this.shareTitle = dynamicBean.create_user.nick_name + "的动态";
        this.shareUrl = dynamicBean.share_url;
        switch (dynamicBean.type) {
            case 1:
                shareContent = dynamicBean.content;
                break;
            case 2:
                shareContent = TextUtils.isEmpty(dynamicBean.content) ? "[图片]" : dynamicBean.content;
                shareImageUrl = dynamicBean.pictures.get(0).mini.url;
                break;
            case 3:
                shareContent = TextUtils.isEmpty(dynamicBean.content) ? "[语音]" : dynamicBean.content;
                break;
            case 4:
                shareContent = dynamicBean.content;
                if (dynamicBean.forward_message != null) {
                    if (!ListUtils.isEmpty(dynamicBean.forward_message.pictures)) {
                        shareImageUrl = dynamicBean.forward_message.pictures.get(0).mini.url;
                    }
                }
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = LOGO_URL;
        }
    }

    /**
     * The argument order sets the grid order. Names missing from shareBeans are skipped, and a
     * repeated name adds the same item twice. For example ("QQ", "nope", "QQ") shows two QQ cells.
     * shareBeans must already be filled by initData.
     */
    public void setVisibleItems(String... visibleNames) {
        List<ShareBean> visibleShares = new ArrayList<>();
        for (String visibleName : visibleNames) {
            ShareBean shareBean = shareBeans.get(visibleName);
            if (shareBean != null) {
                visibleShares.add(shareBean);
            }
        }
        // With no adapter the computed list is dropped and the grid is left unchanged.
        if (shareAdapter != null) {
            shareAdapter.setNewInstance(visibleShares);
        }
    }

    /**
     * Binds each ShareBean's name and drawable into one cell of the item_share layout.
     */
    private class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

        public ShareAdapter() {
            super(R.layout.item_share);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, ShareBean item) {
            helper.setText(R.id.tv_share_text, item.name);
            helper.setImageResource(R.id.iv_share_img, item.drawable);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        // Cancel only dismisses and never notifies shareCallback.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Places the dialog at the bottom at full width and wrapped height, with a 0.3 dim, and
        // lets a back press or an outside touch close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.3f;
            window.setAttributes(lp);
        }

        // Each key equals the item's own name, so handleShareItem receives the same string. "发布动态"
        // and "分享到动态" share one icon, as do "朋友圈" and "微信收藏".
        shareBeans = new HashMap<>();
        shareBeans.put("发布动态", new ShareBean("发布动态", R.drawable.share_dynamic));
        shareBeans.put("朋友圈", new ShareBean("朋友圈", R.drawable.share_wx_pyq));
        shareBeans.put("微信收藏", new ShareBean("微信收藏", R.drawable.share_wx_pyq));
        shareBeans.put("QQ", new ShareBean("QQ", R.drawable.share_qq));
        shareBeans.put("QQ空间", new ShareBean("QQ空间", R.drawable.share_qzone));
        shareBeans.put("微博", new ShareBean("微博", R.drawable.share_wb));
        shareBeans.put("爱玩好友", new ShareBean("爱玩好友", R.drawable.share_friend));
        shareBeans.put("分享到动态", new ShareBean("分享到动态", R.drawable.share_dynamic));
        shareBeans.put("微信好友", new ShareBean("微信好友", R.drawable.share_wx));
    }

    /**
     * Receives the TYPE_ constant for the tapped item and its display name.
     */
    public interface ShareCallback {
        void onShareSelected(int type, String itemName);
    }

    /**
     * Maps the type to a category and platform. WeChat friend uses platform 1 and moments platform
     * 2; every other type uses platform 0, and types with no case also keep category 0. Note the
     * argument order: title goes to setImage and content to setTitle, and an empty Weibo content
     * is replaced with fixed text first.
     */
    public void shareByPlatform(int shareType, String title, String content) {
        int category = 0;
        int platform = 0;
        switch (shareType) {
            case TYPE_WX_FRIEND:
                platform = 1;
                category = 15;
                break;
            case TYPE_WX_MOMENTS:
                platform = 2;
                category = 15;
                break;
            case TYPE_QQ:
                category = 24;
                break;
            case TYPE_QZONE:
                category = 28;
                break;
            case TYPE_WEIBO:
                if (TextUtils.isEmpty(content)) {
                    content = "示例应用：";
                }
                category = 20;
                break;
        }
        ShareBuilder.with(getContext()).setCategory(category).setPlatform(platform).setImage(title).setTitle(content).share(new ShareListener() {
            @Override
            public void onResult(int resultCode, String errorMsg, Object object) {
                onShareFinished(resultCode);
            }
        });
    }

    /**
     * @param shareType      分享平台
     * @param title          分享标题
     * @param content        分享内容
     * @param targetUrl      分享跳转链接
     * @param imageUrl       分享的缩略图
     * @param withPrefixUrl  微博分享时选择的分享类型（20 或 19）
     * @param shareListener  分享结果回调
     */
    public void shareToPlatform(int shareType, String title, String content, String targetUrl, String imageUrl, boolean withPrefixUrl, ShareListener shareListener) {
        // An empty image URL falls back to a fixed default thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://images.example/default_share.jpg";
        }
        // 返回值未使用
        TextUtils.isEmpty(targetUrl);
        // The category starts at 16, and the WeChat branches don't change it, so friend is sent
        // with 16/platform 1 and moments with 16/platform 2. The default branch resets it to 0 for
        // types with no case.
        int category = 16;
        int platform = 0;
        switch (shareType) {
            case TYPE_WX_FRIEND:
                platform = 1;
                // The result listener is passed to WXEntryActivity.setCallback here as well as to
                // share() below.
                WXEntryActivity wxEntryActivity = new WXEntryActivity();
                wxEntryActivity.setCallback(shareListener);
                break;
            case TYPE_WX_MOMENTS:
                platform = 2;
                WXEntryActivity shareWeiChat = new WXEntryActivity();
                shareWeiChat.setCallback(shareListener);
                break;
            case TYPE_QQ:
                category = 23;
                break;
            case TYPE_QZONE:
                category = 26;
                break;
            case TYPE_WEIBO:
                // handleShareItem always passes true, giving 20. False gives 19.
                if (withPrefixUrl) {
                    category = 20;
                } else {
                    category = 19;
                }
                break;
            default:
                category = 0;
                break;
        }
        ShareBuilder shareBuild;
        // Non-Weibo shares carry the title, content, link, platform and thumbnail. Weibo gets only
        // a title made of content + targetUrl and its category, with no platform set. Both paths
        // then set the image and share with the caller's listener.
        if (shareType != TYPE_WEIBO) {
            shareBuild = ShareBuilder.with(getContext()).setTitle(title).setContent(content).setTargetUrl(targetUrl).setCategory(category).setPlatform(platform).setThumbUrl(imageUrl);
        } else {
            shareBuild = ShareBuilder.with(getContext()).setTitle(content + targetUrl).setCategory(category);
        }
        shareBuild.setImage(imageUrl).share(shareListener);
    }

    /**
     * Sends only the title and content, with no image or link. WeChat uses platform 1 or 2 with
     * category 14. QZone and any type with no case are sent with category 0 and platform 0.
     */
    public void shareByPlatformSimple(int shareType, String title, String content) {
        int category = 0;
        int platform = 0;
        switch (shareType) {
            case TYPE_WX_FRIEND:
                platform = 1;
                category = 14;
                break;
            case TYPE_WX_MOMENTS:
                platform = 2;
                category = 14;
                break;
            case TYPE_QQ:
                category = 29;
                break;
            case TYPE_WEIBO:
                category = 19;
                break;

        }
        ShareBuilder.with(getContext()).setCategory(category).setPlatform(platform).setTitle(title).setContent(content).share(new ShareListener() {
            @Override
            public void onResult(int resultCode, String errorMsg, Object object) {
                onShareFinished(resultCode);
            }
        });
    }
}
