/*
 * Gathers share settings through chained setters, then share() routes by category to WeChat, Weibo
 * or QQ. The ranges are checked in share(): 14–16 go to WeChat, 19 and 20 go to Weibo, and 23–29
 * go to QQ or QQ zone; any other value does nothing and never calls the listener. The WeChat and
 * QQ helpers build a request from the stored fields, create the SDK client with the app ids from
 * ThirdPartyLogin, and send it. activity() unwraps the context because the QQ and Weibo calls need
 * an Activity.
 */
package com.obvadex.renrenplay.android.third;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareListener;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * One share to an outside app. The category says where and what, as ShareDialog sends them:
 * WeChat 14 text, 15 image, 16 web page (platform 1 a chat, 2 moments); Weibo 19 text, 20 text
 * with image; QQ 23 web page, 24 image, 29 text; QQ zone 26 web page, 28 image. A WeChat answer
 * comes back through WXEntryActivity's callback; QQ and Weibo answer the listener.
 */
public class ShareBuilder {

    /**
     * The context passed to with(); it may be a wrapper, which activity() unwraps.
     */
    private final Context context;
    private String title;
    private String content;
    private String targetUrl;
    private String thumbUrl;
    private String image;
    /**
     * Defaults to 0, which matches no branch in share(), so setCategory must be called for
     * anything to happen.
     */
    private int category;
    /**
     * Only 2 selects moments; every other value, including the default 0, sends to a chat.
     */
    private int platform;

    private ShareBuilder(Context context) {
        this.context = context;
    }

    /**
     * The constructor is private, so every share starts here with a fresh builder.
     */
    public static ShareBuilder with(Context context) {
        return new ShareBuilder(context);
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareBuilder setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareBuilder setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    /** A local file path or an image URL. */
    public ShareBuilder setImage(String image) {
        // Used by WeChat 15, Weibo 20 and the QQ image shares, and as the QQ page thumbnail when
        // thumbUrl is unset.
        this.image = image;
        return this;
    }

    public ShareBuilder setCategory(int category) {
        this.category = category;
        return this;
    }

    public ShareBuilder setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    /** The Activity behind the context: ShareDialog hands its own themed wrapper. */
    private Activity activity() {
        // The context must have an Activity somewhere in its wrapper chain; otherwise the loop
        // reaches a base that is not a ContextWrapper, and the cast throws ClassCastException.
        Context base = context;
        while (!(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        return (Activity) base;
    }

    public void share(ShareListener listener) {
        // 14, 15 and 16 all go to WeChat, and shareToWechat then picks the message type.
        if (category >= 14 && category <= 16) {
            shareToWechat(listener);
        } else if (category == 19 || category == 20) {
            // Category 20 passes the image and 19 passes null, so a Weibo text share ignores any
            // image that was set.
            WBAPIFactory.createWBAPI(context).share(activity(), title, category == 20 ? image : null,
                    new WbShareListener() {
                        @Override
                        public void onComplete() {
                            // Each Weibo outcome maps to one listener code; success and cancel
                            // carry an empty message.
                            listener.onResult(ShareListener.SUCCESS, "", null);
                        }

                        @Override
                        public void onError(int code, String message) {
                            listener.onResult(ShareListener.FAILED, message, null);
                        }

                        @Override
                        public void onCancel() {
                            listener.onResult(ShareListener.CANCELLED, "", null);
                        }
                    });
        } else if (category >= 23 && category <= 29) {
            // shareToQq treats any value in this range other than 24 or 28 as a web page.
            shareToQq(listener);
        }
    }

    private void shareToWechat(ShareListener listener) {
        WXMediaMessage message;
        if (category == 14) {
            WXTextObject text = new WXTextObject();
            // Title and content are joined with no separator, and a null content adds nothing; for
            // example, "Hi" with null content gives "Hi".
            text.text = title + (content == null ? "" : content);
            message = new WXMediaMessage(text);
            message.description = text.text;
        } else if (category == 15) {
            WXImageObject picture = new WXImageObject();
            picture.imagePath = image;
            message = new WXMediaMessage(picture);
        } else {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = targetUrl;
            message = new WXMediaMessage(page);
            message.title = title;
            message.description = content;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time gives each request a distinct transaction id, which the WeChat answer
        // carries back.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Only platform 2 posts to moments; any other value goes to a chat.
        req.scene = platform == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Shares use the fixed app id from ThirdPartyLogin for both creating and registering the
        // client.
        IWXAPI api = WXAPIFactory.createWXAPI(context, ThirdPartyLogin.WECHAT_APP_ID, true);
        api.registerApp(ThirdPartyLogin.WECHAT_APP_ID);
        // Only a failed send is reported here; when the send succeeds, the listener is not called
        // from this method.
        if (!api.sendReq(req)) {
            listener.onResult(ShareListener.FAILED, "", null);
        }
    }

    private void shareToQq(ShareListener listener) {
        Bundle params = new Bundle();
        // 24 and 28 are the image categories, for QQ and QQ zone respectively; everything else is
        // sent as a page.
        if (category == 24 || category == 28) {
            params.putInt(QQShare.KEY_TYPE, QQShare.TYPE_IMAGE);
            params.putString(QQShare.IMAGE_LOCAL_URL, image);
        } else {
            params.putInt(QQShare.KEY_TYPE, QQShare.TYPE_PAGE);
            params.putString(QQShare.TITLE, title);
            params.putString(QQShare.SUMMARY, content);
            params.putString(QQShare.TARGET_URL, targetUrl);
            // Prefers thumbUrl and falls back to image, which may be a path or a URL.
            params.putString(QQShare.IMAGE_URL, thumbUrl != null ? thumbUrl : image);
        }
        // The listener is wrapped in the QQ callback that ThirdPartyLogin builds, so share results
        // arrive through the same onResult.
        IUiListener uiListener = ThirdPartyLogin.qqAnswer(listener);
        Tencent tencent = Tencent.createInstance(ThirdPartyLogin.QQ_APP_ID, context);
        // 26 and 28 go to QQ zone; every other value in 23–29 goes to a QQ chat.
        if (category == 26 || category == 28) {
            tencent.shareToQzone(activity(), params, uiListener);
        } else {
            tencent.shareToQQ(activity(), params, uiListener);
        }
    }
}
