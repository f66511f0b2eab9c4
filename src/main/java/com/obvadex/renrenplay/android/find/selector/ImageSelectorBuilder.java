/*
 * Collects options for the image and video picker through chained setters, then packs them into an
 * Intent for ImageSelecterActivity and launches it. The launch is either for a result from an
 * Activity or a plain start from any Context. Each factory fixes only the multiSelect flag, and
 * every other option keeps its field default unless a setter changes it. Setters return the same
 * builder, so they can be chained in any order. start and startForResult read the fields only when
 * the Intent is built.
 */
package com.obvadex.renrenplay.android.find.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.find.activity.ImageSelecterActivity;
import com.obvadex.renrenplay.android.find.beans.LocalMedia;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.AnimationManager;

import java.io.Serializable;
import java.util.List;

public class ImageSelectorBuilder {
    private ImageSelectorBuilder(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * 多选：图片选择
     * @return ImageSelectorBuilder
     */
    public static ImageSelectorBuilder multiSelect() {
        return new ImageSelectorBuilder(true);
    }

    /**
     * 单选：图片选择
     * @return ImageSelectorBuilder
     */
    public static ImageSelectorBuilder singleSelect() {
        return new ImageSelectorBuilder(false);
    }

    boolean multiSelect;
    /**
     * ALL unless setMediaType changes it, and buildIntent may still override it when a video or a
     * selected list is set.
     */
    MediaType mediaType = MediaType.ALL;
    /**
     * Default cap of nine items when setMaxSelect is not called.
     */
    int maxSelect = 9;
    boolean needLogin = false;
    boolean showTakeImage = false;
    /**
     * folderLocation and currentLocation both start at 0 and are sent as plain int extras.
     */
    int folderLocation = 0;
    int currentLocation = 0;
    boolean canEdit;

    public ImageSelectorBuilder setCurrentLocation(int currentLocation) {
        this.currentLocation = currentLocation;
        return this;
    }

    public ImageSelectorBuilder setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        return this;
    }

    public ImageSelectorBuilder setFolderLocation(int folderLocation) {
        this.folderLocation = folderLocation;
        return this;
    }

    public ImageSelectorBuilder setFromAlbum(boolean fromAlbum) {
        this.fromAlbum = fromAlbum;
        return this;
    }

    public ImageSelectorBuilder setFromType(String fromType) {
        this.fromType = fromType;
        return this;
    }

    public ImageSelectorBuilder setNeedCountDown(boolean needCountDown) {
        this.needCountDown = needCountDown;
        return this;
    }

    public ImageSelectorBuilder setNeedFilter(boolean needFilter) {
        this.needFilter = needFilter;
        return this;
    }

    public ImageSelectorBuilder setNeedTag(boolean needTag) {
        this.needTag = needTag;
        return this;
    }

    /**
     * onlyTakeImage and canEdit default to false as Java field defaults.
     */
    boolean onlyTakeImage;
    String fromType;
    boolean fromAlbum = false;
    /**
     * needTag, needCountDown and needFilter default to true and are sent under the keys IsNeedTag,
     * IsNeedCountDown and IsNeedFilter.
     */
    boolean needTag = true;
    boolean needCountDown = true;
    boolean needFilter = true;
    /**
     * The mediaType extra is written up to three times under the same key, so the last write wins.
     * A set video forces VIDEO, and a non-empty selected list then forces IMAGE over both. For
     * example, mediaType ALL with a video and two selected items ends as IMAGE. When fromType is
     * empty, the simple class name of the calling context is sent instead.
     */
    private Intent buildIntent(Context context){
        Intent intent = new Intent(context, ImageSelecterActivity.class);
        intent.putExtra("mediaType", mediaType);
        if (video != null) {
            intent.putExtra("mediaType", MediaType.VIDEO);
        }
        if (!ListUtils.isEmpty(selectedMedia)) {
            intent.putExtra("mediaType", MediaType.IMAGE);
        }
        intent.putExtra("maxSelect", maxSelect);
        intent.putExtra("fromType", TextUtils.isEmpty(fromType)?context.getClass().getSimpleName():fromType);
        intent.putExtra("selectList", (Serializable) selectedMedia);
        intent.putExtra("showList", (Serializable) showList);
        intent.putExtra("isShowTakeImage", showTakeImage);
        intent.putExtra("needLogin", needLogin);
        intent.putExtra("currentLocation", currentLocation);
        intent.putExtra("folderLocation", folderLocation);
        intent.putExtra("videoInfo", (Serializable) video);
        intent.putExtra("onlyTakeImage", onlyTakeImage);
        intent.putExtra("canEdit",canEdit);
        intent.putExtra("fromAlbum", fromAlbum);
        intent.putExtra("IsNeedTag", needTag);
        intent.putExtra("IsNeedCountDown", needCountDown);
        intent.putExtra("IsNeedFilter", needFilter);
        return intent;
    }
    public ImageSelectorBuilder setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
        return this;
    }

    public ImageSelectorBuilder setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ImageSelectorBuilder setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
        return this;
    }

    public ImageSelectorBuilder setOnlyTakeImage(boolean onlyTakeImage) {
        this.onlyTakeImage = onlyTakeImage;
        return this;
    }

    List<LocalMedia> selectedMedia;
    public ImageSelectorBuilder setSelectedMedia(List<LocalMedia> selectedMedia) {
        this.selectedMedia = selectedMedia;
        return this;
    }

    List<LocalMedia> showList;
    public ImageSelectorBuilder setShowList(List<LocalMedia> showList) {
        this.showList = showList;
        return this;
    }

    public ImageSelectorBuilder setShowTakeImage(boolean showTakeImage) {
        this.showTakeImage = showTakeImage;
        return this;
    }

    LocalMedia video;
    public ImageSelectorBuilder setVideo(LocalMedia video) {
        this.video = video;
        return this;
    }



    /**
     * Builds the Intent from the given Activity and starts it with requestCode, so the result
     * comes back to that Activity's onActivityResult. The PUBLISHER_SHOW enter transition is then
     * applied on that same Activity.
     */
    public void startForResult(Activity from, int requestCode){
        from.startActivityForResult(buildIntent(from),requestCode);
        AnimationManager.applyTransition(from, true, AnimationManager.TransitionType.PUBLISHER_SHOW);
    }

    /**
     * Starts without a result. The transition is applied to the activity that ActivityStack
     * reports as current, because the given Context need not be an Activity. It is skipped when
     * ActivityStack reports none.
     */
    public void start(Context context){
        context.startActivity(buildIntent(context));
        if (ActivityStack.getInstance().getCurrentActivity() != null) {
            AnimationManager.applyTransition(ActivityStack.getInstance().getCurrentActivity(), true, AnimationManager.TransitionType.PUBLISHER_SHOW);
        }
    }
}
