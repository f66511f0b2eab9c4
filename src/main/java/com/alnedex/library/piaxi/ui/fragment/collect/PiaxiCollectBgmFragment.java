/*
 * Shows the user's collected background-music items in a RecyclerView, plays a tapped item through
 * one shared MediaPlayer, and lets the user uncollect, recollect or remove items. Items come from
 * the constructor list or from getCollect's server response and are kept in bgmDataBeans, which
 * the CollectBgmAdapter renders; every change is sent to it again with updateBgmList.
 * onActivityCreated runs initView before initListener, because the adapter callbacks are attached
 * only if the adapter already exists. knowBgm marks the item being loaded or played, and
 * refreshPlayingBgm copies its play status onto the list entry with the same id. Audio is written
 * to a cache file before playback, and the cache directory is deleted in onDestroy.
 */
package com.alnedex.library.piaxi.ui.fragment.collect;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.collect.PiaXiCollectBean;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.audio.AudioPlayerManager;
import com.alnedex.library.piaxi.callback.DownloadCallback;
import com.alnedex.library.piaxi.keyboard.SafeNameUtils;
import com.alnedex.library.piaxi.keyboard.ToastUtils;
import com.alnedex.library.piaxi.keyboard.UploadClient;
import com.alnedex.library.piaxi.adapter.BgmAdapter;
import com.alnedex.library.piaxi.adapter.CollectBgmAdapter;
import com.alnedex.library.piaxi.ui.custom.IOSLoadingView;
import com.alnedex.library.piaxi.ui.custom.IosDialog;
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;
import com.alnedex.library.piaxi.ui.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.cache.file.FileCacheUtils;
import sdk.core.device.util.NetworkUtils;
import net.eltaria.Task;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * 收藏的bgm列表
 */
public final class PiaxiCollectBgmFragment extends BaseFragment{
    /**
     * The adapter is built on this list and receives it again through updateBgmList after each
     * change.
     */
    private final List<BgmBean> bgmDataBeans = new ArrayList<>();
    private CollectBgmAdapter collectBgmAdapter;
    /**
     * Item last started from an idle state. initView marks it as used on the adapter when the view
     * is rebuilt, and it is cleared when the playing item is tapped again.
     */
    private BgmBean lastBgm;

    /**
     * One player serves the fragment's whole life. It is reset before each new source and released
     * only in onDestroy, so no calls may follow that.
     */
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * Previously started item, whose status is set to stopped when a different item is tapped.
     * Unlike knowBgm, it is not cleared when playback is toggled off.
     */
    private BgmBean selectBgm;
    /**
     * Item currently loading or playing, or null when nothing is. The download callbacks compare
     * against it to ignore results for an item the user has since left.
     */
    private BgmBean knowBgm;



    /**
     * Each passed item is flagged as collected while it is copied into the local list. A non-empty
     * list lets showLoading skip the network request.
     */
    public PiaxiCollectBgmFragment(@NotNull List<BgmBean> collectBgms) {
        for(BgmBean collectBgm:collectBgms){
            collectBgm.setCollect(true);
            bgmDataBeans.add(collectBgm);
        }
    }

    /**
     * Sets the footer to its end-of-list state. Only when the list is empty does it also show the
     * loading layout and fetch from the server.
     */
    private void showLoading() {
        IOSLoadingView bgmDataLoadImg = (IOSLoadingView) findCachedView(R.id.bgm_load_more_img);
        bgmDataLoadImg.setVisibility(View.GONE);
        TextView bgmLoadMore = (TextView) findCachedView(R.id.bgm_load_more_text);
        bgmLoadMore.setText("没有更多内容了");

        // An empty list means the constructor got nothing, so the loading layout covers the
        // recycler until the response arrives.
        if(bgmDataBeans.isEmpty()) {
            findCachedView(R.id.piaxi_bgm_load_ly).setVisibility(View.VISIBLE);
            findCachedView(R.id.bgm_data_recycle).setVisibility(View.INVISIBLE);
            getCollect();
        }

    }

    /**
     * Fetches collect list type 2 and, on success, replaces the local list. With no network it
     * shows a failure footer and a toast when items exist, or the no-network view when the list is
     * empty, and it still builds and runs the request. Any builder step that returns null ends the
     * method without sending anything.
     */
    private void getCollect() {

        if(!NetworkUtils.isNetworkAvailable(getContext())){
            if(!bgmDataBeans.isEmpty()) {
                IOSLoadingView bgmDataLoadImg = (IOSLoadingView) findCachedView(R.id.bgm_load_more_img);
                bgmDataLoadImg.setVisibility(View.GONE);
                TextView bgmLoadMore = (TextView) findCachedView(R.id.bgm_load_more_text);
                bgmLoadMore.setText("加载失败");
                ToastUtils.showShortToast(getContext(), "请检查您的网络连接");
            }else {
                findCachedView(R.id.piaxi_bgm_detail_no_net).setVisibility(View.VISIBLE);
            }
        }else {
            // Hides a no-network view left by an earlier offline attempt.
            if(findCachedView(R.id.piaxi_bgm_detail_no_net).isShown()){
                findCachedView(R.id.piaxi_bgm_detail_no_net).setVisibility(View.GONE);
            }
        }
        Task<BasicBean<PiaXiCollectBean>> basicBeanTask = PiaXiInstanceApiContext.mainHttpApi().getTypeCollectList(2);
        if(basicBeanTask==null)return;
        Task<BasicBean<PiaXiCollectBean>> onSuccess = basicBeanTask.onSuccess(new Function1<BasicBean<PiaXiCollectBean>, Unit>() {
            @Override
            public Unit invoke(@NotNull BasicBean<PiaXiCollectBean> piaXiCollectBeanBasicBean) {
                // The response can arrive after the view is destroyed, when findCachedView would
                // return null, so the handler stops here.
                if (getView() == null) return Unit.INSTANCE;
                if (findCachedView(R.id.piaxi_bgm_load_ly).isShown()) {
                    findCachedView(R.id.piaxi_bgm_load_ly).setVisibility(View.GONE);
                    findCachedView(R.id.bgm_data_recycle).setVisibility(View.VISIBLE);
                }
                IOSLoadingView bgmDataLoadImg = (IOSLoadingView) findCachedView(R.id.bgm_load_more_img);
                bgmDataLoadImg.setVisibility(View.GONE);
                TextView bgmLoadMore = (TextView) findCachedView(R.id.bgm_load_more_text);
                bgmLoadMore.setText("没有更多内容了");

                // The first item of a non-empty response is shown with loading status. An empty
                // response leaves the list empty and shows the no-data view below.
                if (!piaXiCollectBeanBasicBean.getData().getBgm_list().isEmpty()) {
                    piaXiCollectBeanBasicBean.getData().getBgm_list().get(0).setPlayStatus(BgmAdapter.STATUS_LOADING);
                }
                // Replace rather than append, so a retry does not duplicate entries. Each loaded
                // bean is flagged as collected, as in the constructor.
                bgmDataBeans.clear();
                for(BgmBean collectBgm:piaXiCollectBeanBasicBean.getData().getBgm_list()){
                    collectBgm.setCollect(true);
                    bgmDataBeans.add(collectBgm);
                }
                if (bgmDataBeans.isEmpty()) {
                    findCachedView(R.id.piaxi_bgm_no_data_ll).setVisibility(View.VISIBLE);
                }

                // Skipped until initView has built the adapter; the list itself is still updated.
                if(null != collectBgmAdapter) collectBgmAdapter.updateBgmList(bgmDataBeans);
                return Unit.INSTANCE;
            }
        });
        if(onSuccess==null)return;
        // On failure the list is left as it was. The loading layout is hidden, and the no-data
        // view appears only if nothing was loaded before.
        Task<BasicBean<PiaXiCollectBean>> onfail = onSuccess.onFail(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(@Nullable Integer integer, @Nullable String s) {
                IOSLoadingView bgmDataLoadImg = (IOSLoadingView) findCachedView(R.id.bgm_load_more_img);
                bgmDataLoadImg.setVisibility(View.GONE);
                TextView bgmLoadMore = (TextView) findCachedView(R.id.bgm_load_more_text);
                bgmLoadMore.setText("没有更多内容了");
                if (findCachedView(R.id.piaxi_bgm_load_ly) != null) {
                    findCachedView(R.id.piaxi_bgm_load_ly).setVisibility(View.GONE);
                    findCachedView(R.id.bgm_data_recycle).setVisibility(View.VISIBLE);
                }

                if (bgmDataBeans.isEmpty()) {
                    findCachedView(R.id.piaxi_bgm_no_data_ll).setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        });
        if(onfail==null)return;
        onfail.execute();
    }

    /**
     * Only a player that is currently playing is stopped; a paused or prepared player is left
     * untouched. The player itself is released in onDestroy.
     */
    public final void releaseMedia(){
        if(mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
        }
    }

    /**
     * Copies selectBgm's play status onto every list entry with the same id and sends the list to
     * the adapter once per match. Nothing happens when selectBgm is null or its id is not in the
     * list.
     */
    public final void refreshSelectBgm(){
                for (BgmBean baseDataBean : bgmDataBeans) {
                    if (selectBgm != null && baseDataBean.getId() == selectBgm.getId()) {
                        int i1 = bgmDataBeans.indexOf(baseDataBean);
                        bgmDataBeans.get(i1).setPlayStatus(selectBgm.getPlayStatus());
                        if (null != collectBgmAdapter) collectBgmAdapter.updateBgmList(bgmDataBeans);
                    }
                }

    }

    /**
     * Starts playback of the given item, or stops playback when given null or an item without a
     * link. The item is marked loading, then played from its cached file if one exists, otherwise
     * downloaded first. The prepare and completion listeners are attached after prepareAsync.
     */
    private void mplayBgm(final BgmBean baseDataBean){
        if(null == baseDataBean || baseDataBean.getLink()==null){
            if(mMediaPlayer.isPlaying()){
                mMediaPlayer.stop();
            }
            // In this path the player is stopped if it is running, and the current item is marked
            // stopped and pushed to the list.
            knowBgm.setPlayStatus(BgmAdapter.STATUS_STOPPED);
            refreshPlayingBgm();
            return;
        }

        baseDataBean.setPlayStatus(BgmAdapter.STATUS_LOADING);
        refreshPlayingBgm();
        // The cache file name comes from the title and the id, so items with equal titles keep
        // separate cached files.
        final String fn = SafeNameUtils.encodeToSafeName(baseDataBean.getTitle() + "_" + baseDataBean.getId());
        // A file left by an earlier download of the same title and id is played without a network
        // round trip.
        if(FileCacheUtils.isFileExists(getActivity(),fn)){
            try {
                knowBgm.setPlayStatus(BgmAdapter.STATUS_LOADING);
                mMediaPlayer.reset();
                // The path joins the cache directory string and the name directly, in the same
                // form the download uses for its target.
                mMediaPlayer.setDataSource(FileCacheUtils.getCacheDir(getActivity())+fn);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        knowBgm.setPlayStatus(BgmAdapter.STATUS_PLAYING);
                        mMediaPlayer.start();
                        refreshPlayingBgm();
                    }
                });
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Restarting on completion makes the chosen bgm loop until another tap or
                        // releaseMedia stops it.
                        mMediaPlayer.start();
                    }
                });
            }catch (IOException e){
                // A file that cannot be opened is only logged, and the item keeps its loading
                // status.
                e.printStackTrace();
            }
        }else{
            // The download writes to the cache directory under the same name, so the next tap on
            // this item takes the cached branch.
            UploadClient.getInstance().downloadFile(baseDataBean.getLink(), FileCacheUtils.getCacheDir(getActivity()), fn,new DownloadCallback(){
                @Override
                public void onProgress(int progress) {
                    // Progress is only logged; the row keeps showing the loading status.
                    Log.i("httpu","progress:"+progress);

                }

                @Override
                public void onError(@NotNull Exception e) {
                    // Runs on the download's thread, so the list and the toast wait for the UI
                    // thread.
                    final Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the item still selected is reset to stopped. A failed download
                            // for an item the user has left just shows the toast.
                            if (knowBgm == baseDataBean) {
                                knowBgm.setPlayStatus(BgmAdapter.STATUS_STOPPED);
                                refreshPlayingBgm();
                            }
                            ToastUtils.showShortToast(activity, "加载失败");
                        }
                    });
                }

                @Override
                public void onComplete(@NotNull File file) {
                    // Ignores a finished download when the user has since chosen another item or
                    // stopped playback, or when the fragment has left its activity. The file stays
                    // cached for a later tap.
                    if (knowBgm != baseDataBean || getActivity() == null) return;
                    try {
                        knowBgm.setPlayStatus(BgmAdapter.STATUS_LOADING);
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(FileCacheUtils.getCacheDir(getActivity())+fn);
                        mMediaPlayer.prepareAsync();
                        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                knowBgm.setPlayStatus(BgmAdapter.STATUS_PLAYING);
                                mMediaPlayer.start();
                                refreshPlayingBgm();
                            }
                        });
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mMediaPlayer.start();
                            }
                        });
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            });
        }
     }


    /**
     * Copies knowBgm's status onto the first list entry with the same id and pushes the list to
     * the adapter. This matters when knowBgm is a different object than the entry, for example
     * after getCollect replaced the list with new beans. Nothing happens when knowBgm is null.
     */
    public final void refreshPlayingBgm(){
        if(null != knowBgm){
        for(BgmBean baseDataBean:bgmDataBeans) {
            if (baseDataBean.getId() == knowBgm.getId()) {
                int i1 = bgmDataBeans.indexOf(baseDataBean);
                bgmDataBeans.get(i1).setPlayStatus(knowBgm.getPlayStatus());
                if(null!=collectBgmAdapter) collectBgmAdapter.updateBgmList(bgmDataBeans);
                break;
            }
        }
        }
    }


    /**
     * Asks whether to drop an item whose state is 2 from the collection. Confirming sends
     * collectCancel with type 2 and, on success, removes the first entry with that id. The dialog
     * closes right after the request starts, not when it finishes.
     */
    private void removeBgm(final BgmBean bgmBean) {
        // Starts empty; the cancel listener reads it only when clicked.
        final Ref.ObjectRef<IosDialog> dialogRef = new Ref.ObjectRef<>();
        dialogRef.element = null;
        final IosDialog.Builder builder = new IosDialog.Builder(getContext());
        builder.setMessage("该BGM已删除，是否从收藏列表移除？");
        builder.setLeftButton("取消", new DialogCancelListener(dialogRef));
        builder.setRightButton("确定", new IosDialog.ButtonClickListener() {
            @Override
            public void onClick(View clickView) {
                // Without a bgm user nothing is sent, but the dialog still closes.
                if(bgmBean.getBgm_user()!=null) {
                    // An absent pid is sent as an empty string.
                    String mlmuid = "";
                    if(bgmBean.getBgm_user().getPid()!=null){
                        mlmuid =  bgmBean.getBgm_user().getPid();
                    }


                    Task<String> cancelTask = PiaXiInstanceApiContext.mainHttpApi().collectCancel(2,bgmBean.getId(), mlmuid);
                    if (cancelTask != null) {
                        Task<String> onSuccess = cancelTask.onSuccess(new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(@Nullable String data) {
                                for (BgmBean baseDataBean : bgmDataBeans) {
                                    if (baseDataBean.getId() == bgmBean.getId()) {
                                        // The removal inside the for-each is followed at once by
                                        // break, so the iterator is not advanced after the list
                                        // changes.
                                        bgmDataBeans.remove(baseDataBean);
                                        collectBgmAdapter.updateBgmList(bgmDataBeans);
                                        break;
                                    }
                                }
                                // The success toast shows even if no entry with that id was found.
                                ToastUtils.showShortToast(getActivity(), "取消收藏成功");
                                return Unit.INSTANCE;
                            }
                        });
                        if (onSuccess != null) {
                            Task<String> onfail = onSuccess.onFail(new Function2<Integer, String, Unit>() {
                                @Override
                                public Unit invoke(@Nullable Integer code, @Nullable String message) {
                                    ToastUtils.showShortToast(getActivity(), "取消收藏失败");
                                    return Unit.INSTANCE;
                                }
                            });
                            if (onfail != null) {
                                onfail.execute();
                            }
                        }
                    }
                }
                Dialog dialog = dialogRef.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog is built and stored in the holder before show(), so both buttons can dismiss
        // it.
        dialogRef.element = builder.build();
        dialogRef.element.show();
        setDialogWindowAttr(dialogRef.element);
    }


    public final void initData() {
        showLoading();
    }

    /**
     * Tapping the no-network image shows the loading layout and retries getCollect. The adapter
     * callbacks handle row taps for playback and collect-button taps.
     */
    public final void initListener() {
        ImageView noNetImg = (ImageView) findCachedView(R.id.piaxi_works_list_no_net_iv);
        noNetImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findCachedView(R.id.piaxi_bgm_load_ly).setVisibility(View.VISIBLE);
                findCachedView(R.id.bgm_data_recycle).setVisibility(View.INVISIBLE);
                getCollect();
            }
        });
        if(null!= collectBgmAdapter)collectBgmAdapter.setOnCollectActionListener(new CollectBgmAdapter.OnCollectActionListener() {
            @Override
            public void onItemClick(int position, @Nullable BgmBean baseDataBean) {
                //结束loop，处理播放
                Log.i("httpu","列表点击"+baseDataBean);
                if(null != baseDataBean){
                    // A looping player elsewhere is paused, and the shared audio manager is told
                    // to complete, before this fragment plays.
                    if(PlayerManager.instance.isLoopEnabled()){
                        PlayerManager.instance.pausePlayback();
                    }
                    AudioPlayerManager.INSTANCE.notifyComplete();


                    // Items with state 2 go to the removal dialog instead of being played.
                    if (baseDataBean.getState() == 2) {
                        removeBgm(baseDataBean);
                    }else {
                        // There are three cases. With nothing playing, the tapped item starts.
                        // Tapping the playing item stops it. Tapping another item stops the
                        // current one and starts the new one.
                        if (null == knowBgm) {
                            knowBgm = baseDataBean;
                            updateAdapterSelection(knowBgm);
                            mplayBgm(knowBgm);
                            lastBgm = baseDataBean;
                            selectBgm = baseDataBean;

                        } else {
                            // Equal ids, not the same object, count as the playing item, so an
                            // entry from a reloaded list still toggles off.
                            if (knowBgm.getId() == baseDataBean.getId()) {
                                updateAdapterSelection(null);
                                // mplayBgm(null) runs before knowBgm is cleared, because its stop
                                // path sets knowBgm's status.
                                mplayBgm(null);
                                knowBgm = null;
                                lastBgm = null;
                            } else {
                                // mplayBgm resets the player before setting the new source.
                                mMediaPlayer.stop();
                                // The previous item is marked stopped, and its list entry updated,
                                // before knowBgm moves to the new item.
                                if (null != selectBgm) selectBgm.setPlayStatus(BgmAdapter.STATUS_STOPPED);
                                refreshSelectBgm();
                                knowBgm = baseDataBean;
                                updateAdapterSelection(knowBgm);
                                mplayBgm(knowBgm);
                                selectBgm = baseDataBean;
                            }
                        }
                    }
                }
            }

            @Override
            public void onCollectClick(final int position, @Nullable BgmBean baseDataBean) {
                if(null!= baseDataBean){
                    if(baseDataBean.isCollect()){
                        String mlmuid = "";
                        if(baseDataBean.getBgm_user()!=null && baseDataBean.getBgm_user().getPid()!=null){
                            mlmuid =  baseDataBean.getBgm_user().getPid();
                        }
                        Task<String> cancelTask = PiaXiInstanceApiContext.mainHttpApi().collectCancel(2,baseDataBean.getId(), mlmuid);
                        if(cancelTask==null)return;
                        Task<String> onSuccess = cancelTask.onSuccess(new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(@Nullable String data) {
                                // The entry stays in the list with its flag cleared, so it can be
                                // collected again from the same row.
                                bgmDataBeans.get(position).setCollect(false);
                                collectBgmAdapter.updateBgmList(bgmDataBeans);
                                ToastUtils.showShortToast(getActivity(),"取消收藏成功");
                                return Unit.INSTANCE;
                            }
                        });
                        if(onSuccess==null)return;
                        Task<String> onfail = onSuccess.onFail(new Function2<Integer, String, Unit>() {
                            @Override
                            public Unit invoke(@Nullable Integer code, @Nullable String message) {
                                ToastUtils.showShortToast(getActivity(),"取消收藏失败");
                                return Unit.INSTANCE;
                            }
                        });
                        if(onfail==null)return;
                        onfail.execute();
                    }else {
                        String mlmuid = "";
                        if(baseDataBean.getBgm_user()!=null && baseDataBean.getBgm_user().getPid()!=null){
                            mlmuid =  baseDataBean.getBgm_user().getPid();
                        }
                        Task<String> addTask = PiaXiInstanceApiContext.mainHttpApi().collectAdd(2, baseDataBean.getId(), mlmuid);
                        if(addTask==null)return;
                        Task<String> onSuccess = addTask.onSuccess(new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(@Nullable String data) {
                                bgmDataBeans.get(position).setCollect(true);
                                collectBgmAdapter.updateBgmList(bgmDataBeans);
                                ToastUtils.showShortToast(getActivity(),"收藏成功");
                                return Unit.INSTANCE;
                            }
                        });
                        if(onSuccess==null)return;
                        Task<String> onfail = onSuccess.onFail(new Function2<Integer, String, Unit>() {
                            @Override
                            public Unit invoke(@Nullable Integer code, @Nullable String message) {
                                ToastUtils.showShortToast(getActivity(),"添加收藏失败");
                                return Unit.INSTANCE;
                            }
                        });
                        if(onfail==null)return;
                        onfail.execute();
                    }
                }
            }
        });

    }

    /**
     * Tells the adapter which item is selected, or null for none, and syncs the playing status
     * only when an item is chosen. Nothing happens before the adapter exists.
     */
    public final void updateAdapterSelection(@Nullable BgmBean selectedBgm) {
        if(collectBgmAdapter!=null) {
            collectBgmAdapter.setSelectedBgm(selectedBgm);
            if (null != selectedBgm) refreshPlayingBgm();
        }
    }

    /**
     * Builds the adapter on the shared list and restores the used mark from lastBgm. The mark
     * survives view recreation because lastBgm is a fragment field. It also starts the loading
     * gif.
     */
    public final void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.bgm_data_recycle);
        recyclerView.setLayoutManager(layoutManager);


        collectBgmAdapter= new CollectBgmAdapter(getContext(), bgmDataBeans);
        if(lastBgm!=null){
            collectBgmAdapter.setUsedBgm(lastBgm);
        }
        recyclerView.setAdapter(collectBgmAdapter);


        Glide.with(this).asGif().load(R.drawable.piaxi_drama_list_loading).into((ImageView) findCachedView
                (R.id.piaxi_bgm_list_loading_gif));

    }

    /**
     * Hiding the fragment stops a playing bgm; knowBgm and the shown statuses are left as they
     * are.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            releaseMedia();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseMedia();
    }

    @Override
    protected void onShow(@Nullable Boolean firstVisble) {
        super.onShow(firstVisble);
    }

    /**
     * Releases the player, then deletes the whole cache directory, so downloaded bgm files do not
     * outlive the fragment and are fetched again next time.
     */
    @Override
    public void onDestroy() {
        mMediaPlayer.release();
        FileCacheUtils.deleteDir(FileCacheUtils.getCacheDir(getContext()));
        super.onDestroy();

    }

    /**
     * These steps look views up through findCachedView, so they need the view from onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initListener();
    }



    /**
     * Clears the id-to-view map so a recreated view is not given views from the old hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
    /**
     * Inflates without attaching to the container, as the fragment manager adds the view itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.piaxi_bgm_right_fragment, container, false);
    }

    @NotNull
    @Override
    public View createView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.piaxi_bgm_right_fragment, container, false);
        return view;
    }


    /**
     * Sizes the dialog to 80% of the default display's width. It reads the window attributes,
     * changes only the width and writes them back.
     */
    public final void setDialogWindowAttr(@NotNull Dialog dlg) {
        Activity activity = getActivity();
        Display d = null;
        WindowManager windowManager = null;
        if (activity != null) {
            windowManager = activity.getWindowManager();
        }

        if (windowManager != null) {
            d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高
        }
        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        Window window2 = dlg.getWindow();
        window2.setAttributes(lp);
    }

    /**
     * Maps view ids to views found in the current root view.
     */
    private HashMap cachedViews;


    /**
     * Returns null while the fragment has no view, and caches nothing then. A null result is
     * stored too, but the map lookup treats it as missing, so that id is searched again on the
     * next call.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        View rootView;
        if (view == null) {
            rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public void clearCachedViews() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }
}
