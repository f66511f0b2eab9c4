/*
 * Holds all playback state for the detail player in static fields behind one instance: the play
 * list and current index, the single MediaPlayer, a Handler that ticks progress every second, and
 * listener slots for views, playback, track change and position. An entry starts when playNext,
 * playPrevious or CompletionListener sets playId, and loadDetail then calls play, either from the
 * cache or through DetailCallback. For a new url, play resets and prepares the player.
 * PreparedListener then stores the duration, sets prepared and starts playback unless a pause was
 * requested. Many methods index playList with currentIndex, so the list must be non-empty and the
 * index in range when they run; reset clears list, player and single listeners, and runs by itself
 * when the last view listener is removed.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.report.ReportConstant;
import com.alnedex.android.api.service.user.PiaXiLoginManager;
import com.alnedex.library.piaxi.PiaXiPlayerFacade;
import com.alnedex.library.piaxi.audio.AudioPlayerManager;
import com.alnedex.library.piaxi.audio.AudioState;
import com.alnedex.library.piaxi.config.ShareConfig;
import com.alnedex.library.piaxi.report.ReportSender.ReportSenderDefaults;
import com.alnedex.library.piaxi.report.ReportSenderHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 播放器管理器类
 * 负责管理播放列表、播放状态、音频控制等核心功能
 */

public final class PlayerManager {

    /** 单例实例 */
    public static final PlayerManager instance = new PlayerManager();

    /** 播放器监听器，用于通知播放状态变化 */
    @Nullable
    private static PlaybackListener playbackListener;
    
    /** 轨道切换监听器，用于通知播放轨道切换 */
    @Nullable
    private static NextTrackListener trackChangeListener;
    
    /** 播放进度监听器，用于通知播放进度变化 */
    @Nullable
    private static PositionListener positionListener;
    
    /** 当前播放位置索引 */
    private static int currentIndex = 0;
    
    /** 循环模式：0-单曲循环，1-列表循环 */
    private static int repeatMode = 1;
    
    /** 当前播放ID */
    private static int playId = 0;
    
    /** 播放方上报来源标识 */
    private static int reportSource = -1;
    
    /** 音频时长（毫秒） */
    private static int duration = 0;
    
    /** 是否暂停状态 */
    private static boolean paused;
    
    /** 播放列表来源标识 */
    private static int listSource = -1;
    
    /** 搜索关键词 */
    @NotNull
    private static String searchKeyword = "";
    
    /** 加载列表时使用的参数，-4 表示搜索 */
    private static int pageNumber = -1;
    
    /** 播放列表 */
    @NotNull
    private static List<RecommendBean> playList = new ArrayList<>();
    
    /** 播放器实例 */
    private static MediaPlayer mediaPlayer = new MediaPlayer();
    
    /** 处理器，用于播放进度更新 */
    @NotNull
    private static Handler handler = new Handler();
    
    /** 循环播放开关 */
    private static boolean loopEnabled = false;
    
    /** 用户中心ID */
    @NotNull
    private static String userCenterId = "";
    
    /** 是否已准备就绪 */
    private static boolean prepared = false;
    
    /** 播放器视图监听器列表 */
    @NotNull
    private static List<PlayerViewListener> playerViewListeners = new ArrayList<>();
    
    /** 播放进度更新任务 */
    private static Runnable progressRunnable = new Runnable() {
        // Pushes the player position to the position listener and to the view listeners, then
        // reposts itself one second later. The chain stops only when stopPlayback, pausePlayback,
        // togglePlayPause or reset removes it, and startPlayback removes any pending copy before
        // posting so that only one chain runs.
        @Override
        public void run() {
            PositionListener pListener = instance.getPositionListener();
            if (pListener != null) {
                pListener.onPosition(mediaPlayer.getCurrentPosition());
            }
            notifyProgressFromListener(instance, instance.getCurrentPosition());

            // 每秒更新一次
            handler.postDelayed(this, 1000);
        }
    };

    /** 当前详情信息 */
    @Nullable
    private static PiaXiPlayDetailModel currentDetail = null;

    /** 当前播放URL */
    @Nullable
    private static String currentUrl = "";

    /** 播放回调接口 */
    @Nullable
    private static PiaXiPlayerFacade.PlayCallBack playCallBack = null;

    /**
     * Only the static instance exists, and every field is static, so the instance methods and the
     * static wrappers used by listener classes all reach the same state.
     */
    private PlayerManager() {
        
    }

    /**
     * 设置播放列表
     * 
     * @param playList 新的播放列表
     */
    public void setPlayList(@NotNull List<RecommendBean> playList) {
        // The list is stored as given, not copied, so later changes by the caller show up here;
        // currentIndex is not adjusted to the new size.
        this.playList = playList;
    }

    /**
     * 设置播放ID
     * 
     * @param playId 要播放的音频ID
     */
    public void setPlayId(int playId) {
        // playId selects the detail that loadDetail fetches next, so set it before calling
        // loadDetail.
        this.playId = playId;
    }

    /**
     * 加载当前播放项的详情信息
     * 如果缓存中没有详情，则通过服务加载；否则直接使用缓存中的数据
     */
    private final void loadDetail() {
        // The cached detail, or null on a miss, becomes currentDetail at once, so a miss leaves it
        // null until DetailCallback fills it in.
        PiaXiPlayDetailModel cacheData = AlnedexServiceContext.playDetailService().getCache().get(playId);
        currentDetail = cacheData;
        if (cacheData == null) {
            // On a miss playback starts later, from DetailCallback.onSuccess; pageNumber is passed
            // along with the id.
            AlnedexServiceContext.playDetailService().loadData(playId, pageNumber, new DetailCallback());
            return;
        }
        // A cached detail with an empty url stays current, but nothing plays.
        if (!TextUtils.isEmpty(currentDetail.getUrl())) {
            play(
                    currentDetail.getUrl(),
                    currentDetail.getPlayId(),
                    currentDetail
            );
        }
    }

    /**
     * 通知播放器视图进度更新
     * 
     * @param currentPosition 当前播放位置（毫秒）
     */
    private void notifyProgress(int currentPosition) {
        // Listeners are called in the order they were added; since the list is iterated directly,
        // a callback must not add or remove view listeners.
        for (PlayerViewListener l : playerViewListeners) {
            l.onProgress(currentPosition);
        }
    }

    /**
     * 通知播放器视图加载中状态
     */
    private final void notifyLoading() {
        for (PlayerViewListener l : playerViewListeners) {
            l.onLoading();
        }
    }

    /**
     * 通知播放器视图播放完成状态
     */
    private final void notifyComplete() {
        for (PlayerViewListener l : playerViewListeners) {
            l.onComplete();
        }
    }

    /**
     * 通知播放器视图暂停状态
     */
    private final void notifyPause() {
        for (PlayerViewListener l : playerViewListeners) {
            l.onPause();
        }
    }

    /**
     * 通知播放器视图准备状态
     */
    private final void notifyPreparing() {
        for (PlayerViewListener l : playerViewListeners) {
            l.onPreparing();
        }
    }

    /**
     * 通知播放器视图开始播放状态
     */
    private final void notifyStart() {
        for (PlayerViewListener l : playerViewListeners) {
            l.onStart();
        }
    }

    /**
     * 通知播放器视图停止状态
     */
    private final void notifyStop() {
        for (PlayerViewListener l : playerViewListeners) {
            l.onStop();
        }
    }

    /**
     * 切换到下一曲
     * 
     * @param playCallBack 播放回调接口
     */
    public final void playNext(@NotNull PiaXiPlayerFacade.PlayCallBack playCallBack) {
        // With looping off or an empty list, the index stays put; only the reports for the current
        // entry and onNext below run.
        if (loopEnabled && playList.size() > 0) {
            if (playList.get(currentIndex).getPack() != null) {
                ReportSenderDefaults.reportStepTime(ReportSenderHolder.INSTANCE.getReportSender(), playList.get(currentIndex).getPack(), playList.get(currentIndex).getId(), false, reportSource, 4, null);
                if (duration > 0) {
                    // Progress is position*100/duration in integer math, so 45,000 ms of 180,000
                    // ms gives 25; while duration is still 0 before preparation ends, 0 is sent
                    // instead of dividing.
                    ReportSenderHolder.INSTANCE.getReportSender().reportProgress(playList.get(currentIndex).getPack(), (mediaPlayer.getCurrentPosition() * 100) / duration, reportSource);
                } else {
                    ReportSenderHolder.INSTANCE.getReportSender().reportProgress(playList.get(currentIndex).getPack(), 0, reportSource);
                }
            }
            // Pre-increment then modulo wraps the last entry to the first: index 2 in a 3-entry
            // list becomes 0.
            currentIndex = (++currentIndex) % playList.size();
            // One entry with an empty url is skipped; a second empty one in a row is loaded
            // anyway.
            if (TextUtils.isEmpty(playList.get(currentIndex).getUrl())) {
                currentIndex = (++currentIndex) % playList.size();
            }

            playId = playList.get(currentIndex).getId();
            // The callback is stored before loadDetail because a cache hit calls play at once, and
            // play and PreparedListener report through playCallBack.
            this.playCallBack = playCallBack;
            loadDetail();
            AudioState audioModel = new AudioState();
            if (!TextUtils.isEmpty(playList.get(currentIndex).getUrl())) {
                audioModel.setAudioUrl(playList.get(currentIndex).getUrl());
            }
            audioModel.setName(playList.get(currentIndex).getWork_name());
            audioModel.setCoverUrl(playList.get(currentIndex).getCover_image());

            // The AudioState flags come from list position as in CompletionListener: playing means
            // not the last entry, prepared means not the first, and completed means zan_status 1.
            audioModel.setPlaying(currentIndex < playList.size() -1);
            audioModel.setPrepared(currentIndex > 0);
            audioModel.setCompleted(playList.get(currentIndex).getZan_status() == 1);
            AudioPlayerManager.INSTANCE.dispatchAudio(audioModel);

            // Within the last three entries more data is requested, except when pageNumber is 3 or
            // -8.
            if (pageNumber != 3 && pageNumber != -8 && currentIndex >= playList.size() - 3) {
                loadMoreList();
            }

            Log.i("test", "snapHelper  ------ cycle play  ~~~~~~~~~  postion:" + currentIndex);
        }
        
        // The click, show and enter-time reports target whichever entry is now current: the new
        // one after a move, or the unchanged one when looping is off.
        if (playList.size() > 0 && playList.get(currentIndex).getPack() != null) {
            String click_key = ReportConstant.INSTANCE.getEVENT_ID_REPORT_CLICK() + AlnedexServiceContext.bacicParamService().getPid() + reportSource + playList.get(currentIndex).getId();
            ReportSenderHolder.INSTANCE.getReportSender().reportClick(playList.get(currentIndex).getPack(), click_key, reportSource);

            String key = ReportConstant.INSTANCE.getEVENT_ID_REPORT_SHOW() + AlnedexServiceContext.bacicParamService().getPid() + reportSource + playList.get(currentIndex).getId();
            if (playList.get(currentIndex).getPack() != null) {
                ReportSenderHolder.INSTANCE.getReportSender().reportShow(playList.get(currentIndex).getPack(), key, reportSource);
            }
            ReportSenderHolder.INSTANCE.getReportSender().recordEnterTime(playList.get(currentIndex).getId());
        }
        // onNext fires even when the index did not move.
        if (trackChangeListener != null) {
            trackChangeListener.onNext();
        }
    }

    /**
     * 添加播放器视图监听器
     * 
     * @param onPlayerViewListener 要添加的监听器
     */
    public final void addPlayerViewListener(@NotNull PlayerViewListener onPlayerViewListener) {
        // Duplicates are not checked, so a listener added twice gets each callback twice and has
        // to be removed twice.
        playerViewListeners.add(onPlayerViewListener);
    }

    /**
     * 设置循环模式
     * 
     * @param flag true-循环，false-单曲
     */
    public final void setLoopEnabled(boolean flag) {
        // Read by playNext, playPrevious and CompletionListener; while it is off they keep the
        // current index.
        loopEnabled = flag;
    }

    /**
     * 设置搜索关键词
     * 
     * @param searchKeyword 新的搜索关键词
     */
    public final void setSearchKeyword(@NotNull String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * 设置暂停状态
     * 
     * @param flag 是否暂停
     */
    public final void setPaused(boolean flag) {
        // PreparedListener reads this when preparation ends: if it is true, start is skipped,
        // onPause is sent instead, and the flag is cleared.
        paused = flag;
    }

    /**
     * 获取当前播放详情
     * 
     * @return 当前播放详情，可能为null
     */
    @Nullable
    public final PiaXiPlayDetailModel getCurrentDetail() {
        return currentDetail;
    }

    /**
     * 设置加载列表参数
     * 
     * @param pageNumber 新的参数值
     */
    public final void setPageNumber(int pageNumber) {
        // Passed to the detail and list services; -4 makes loadMoreList search, and 3 or -8 stop
        // the automatic loading near the end of the list.
        this.pageNumber = pageNumber;
    }

    /**
     * 设置准备状态
     * 
     * @param flag 是否准备就绪
     */
    public final void setPrepared(boolean flag) {
        // Set true by PreparedListener; seekTo and togglePlayPause do nothing while it is false.
        prepared = flag;
    }

    /**
     * 获取加载列表参数
     * 
     * @return 当前参数值
     */
    public final int getPageNumber() {
        return pageNumber;
    }

    /**
     * 设置音频时长
     * 
     * @param duration 新的时长（毫秒）
     */
    public final void setDuration(int duration) {
        // Set from the player in PreparedListener and zeroed by prepareMedia and reset; progress
        // percentages fall back to 0 while it is 0.
        this.duration = duration;
    }

    /**
     * 获取播放列表
     * 
     * @return 当前播放列表
     */
    @NotNull
    public final List<RecommendBean> getPlayList() {
        // Returns the live list, so the zan callbacks change entries in place through it.
        return this.playList;
    }

    /**
     * 设置列表来源
     * 
     * @param type 列表来源类型
     */
    public final void setListSource(int type) {
        // Chooses the service loadMoreList calls: 0 for the works list, 1 for same-play, and any
        // other value, including -1 after reset, for the user center list.
        listSource = type;
    }

    /**
     * 获取音频时长
     * 
     * @return 音频时长（毫秒）
     */
    public final int getDuration() {
        return duration;
    }

    /**
     * 设置播放方上报来源标识
     * 
     * @param source 上报来源标识
     */
    public final void setReportSource(int source) {
        reportSource = source;
    }

    /**
     * 获取列表来源
     * 
     * @return 列表来源类型
     */
    public final int getListSource() {
        return listSource;
    }

    /**
     * 设置循环模式
     * 
     * @param mode 循环模式（0-单曲，1-列表）
     */
    public final void setRepeatMode(int mode) {
        // Only CompletionListener reads this: 0 replays the finished entry, and any other value
        // advances through the list.
        repeatMode = mode;
    }

    /**
     * 获取用户中心ID
     * 
     * @return 用户中心ID
     */
    @NotNull
    public final String getUserCenterId() {
        return userCenterId;
    }

    /**
     * 设置当前播放位置
     * 
     * @param index 新的播放位置索引
     */
    public final void setCurrentIndex(int index) {
        // There is no bounds check; callers must keep the value within playList, as
        // CompletionListener does with a modulo.
        currentIndex = index;
    }

    /**
     * 获取处理器实例
     * 
     * @return 处理器实例
     */
    @NotNull
    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * 获取播放回调接口
     * 
     * @return 播放回调接口，可能为null
     */
    @Nullable
    public final PiaXiPlayerFacade.PlayCallBack getPlayCallBack() {
        return playCallBack;
    }

    /**
     * 获取播放方上报来源标识
     * 
     * @return 上报来源标识
     */
    public final int getReportSource() {
        return reportSource;
    }

    /**
     * 获取循环模式
     * 
     * @return 循环模式
     */
    public final int getRepeatMode() {
        return repeatMode;
    }

    /**
     * 获取暂停状态
     * 
     * @return 是否处于暂停状态
     */
    public final boolean isPaused() {
        return paused;
    }

    /**
     * 获取下一曲监听器
     * 
     * @return 下一曲监听器，可能为null
     */
    @Nullable
    public final NextTrackListener getTrackChangeListener() {
        return this.trackChangeListener;
    }

    /**
     * 获取播放状态监听器
     * 
     * @return 播放状态监听器，可能为null
     */
    @Nullable
    public final PlaybackListener getPlaybackListener() {
        return this.playbackListener;
    }

    /**
     * 获取播放进度监听器
     * 
     * @return 播放进度监听器，可能为null
     */
    @Nullable
    public final PositionListener getPositionListener() {
        return this.positionListener;
    }

    /**
     * 获取当前播放位置
     * 
     * @return 当前播放位置索引
     */
    public final int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 获取搜索关键词
     * 
     * @return 搜索关键词
     */
    @NotNull
    public final String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * 获取循环播放状态
     * 
     * @return 是否开启循环播放
     */
    public final boolean isLoopEnabled() {
        return loopEnabled;
    }

    /**
     * 检查是否正在播放
     * 
     * @return 是否正在播放
     */
    public final boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * 清除所有监听器
     * 将播放状态、轨道切换和进度监听器都设置为null
     */
    public final void clearListeners() {
        // View listeners are left in place; only the three single listener slots are emptied.
        playbackListener = null;
        trackChangeListener = null;
        positionListener = null;
    }

    /**
     * 获取准备状态
     * 
     * @return 是否准备就绪
     */
    public final boolean isPrepared() {
        return prepared;
    }

    /**
     * 跳转到指定播放位置
     * 
     * @param position 目标位置（毫秒）
     */
    public final void seekTo(int position) {
        // A seek made before preparation completes is dropped, not queued.
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * 不声明受检异常地重新抛出异常
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the caught Throwable, checked or not, is
        // thrown as it is; the declared RuntimeException return only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * 播放指定音频
     * 根据URL判断是否需要重新初始化播放器，并处理播放状态
     * 
     * @param url 音频URL
     * @param playId 播放ID
     * @param currentDetail 当前播放详情
     */
    public final void play(@NotNull final String url, final int playId, @Nullable final PiaXiPlayDetailModel currentDetail) {
        try {
            // paused is cleared first so that PreparedListener starts playback instead of
            // reporting a pause.
            paused = false;
            // The comparison is case-sensitive and null-aware; stopPlayback and reset clear
            // currentUrl, so replaying the same non-empty url after them takes this reload path.
            if (!kotlin.text.StringsKt.equals(currentUrl, url, false)) {
                // prepared stays false until PreparedListener sets it, which blocks seekTo and
                // togglePlayPause while loading.
                prepared = false;
                currentUrl = url;
                this.playId = playId;
                // On the same-url path below, playId and currentDetail keep their old values.
                this.currentDetail = currentDetail;

                // reset puts the player back in the idle state that setDataSource requires; an
                // IOException from setDataSource is passed on by the catch below.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(currentUrl);
                prepareMedia();
            } else {
                // The same url while still preparing does nothing more here; PreparedListener will
                // start it.
                if (prepared) {
                    PiaXiPlayerFacade.PlayCallBack callBack = playCallBack;
                    if (callBack != null && callBack != null) {
                        callBack.onPlayChanged();
                    }
                    if (playbackListener != null) {
                        PlaybackListener listener = playbackListener;
                        if (listener != null) {
                            listener.onPrepared();
                        }
                    }
                    // The player is already prepared, so it starts directly; listeners hear
                    // onPrepared before start and onStart after it.
                    startPlayback();
                    if (playbackListener != null) {
                        PlaybackListener startListener = playbackListener;
                        if (startListener != null) {
                            startListener.onStart();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 停止播放
     * 停止媒体播放器，移除进度更新任务，并通知视图停止状态
     */
    public final void stopPlayback() {
        // A stopped MediaPlayer has to be prepared again before it can start, so prepared and
        // currentUrl are cleared to force the next play through the reload path.
        prepared = false;
        currentUrl = "";
        mediaPlayer.stop();
        handler.removeCallbacks(progressRunnable);
        notifyStop();
    }

    /**
     * 暂停播放
     * 只有在正在播放时才执行暂停操作
     */
    public final void pausePlayback() {
        // paused is set even when nothing is playing, so a preparation still in progress ends in
        // onPause rather than starting.
        paused = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressRunnable);
            notifyPause();
        }
    }

    /**
     * 启动播放
     * 开始播放并启动进度更新
     */
    private void startPlayback() {
        paused = false;
        mediaPlayer.start();
        // Removing before posting keeps exactly one progress chain, even when start runs while the
        // player is already playing.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        notifyStart();
    }

    /**
     * 从listener调用resumeIfPaused的包装方法
     */
    public static void resumeFromListener(PlayerManager manager) {
        // These static wrappers give the listener classes in this package access to private
        // methods; the shown call sites always pass instance.
        manager.resumeIfPaused();
    }

    /**
     * 恢复播放（如果当前暂停）
     * 如果播放器没有在播放，则调用startPlayback
     */
    private void resumeIfPaused() {
        // Used after completion in repeat mode 0; a player that is already playing is left alone.
        if (!mediaPlayer.isPlaying()) {
            startPlayback();
        }
    }

    /**
     * 从listener调用startPlayback的包装方法
     */
    public static void startFromListener(PlayerManager manager) {
        manager.startPlayback();
    }

    /**
     * 设置播放状态监听器
     * 
     * @param listener 播放状态监听器，可为null
     */
    public final void setPlaybackListener(@Nullable PlaybackListener listener) {
        playbackListener = listener;
    }

    /**
     * 设置播放进度监听器
     * 
     * @param listener 播放进度监听器，可为null
     */
    public final void setPositionListener(@Nullable PositionListener listener) {
        positionListener = listener;
    }

    /**
     * 设置下一曲监听器
     * 
     * @param listener 下一曲监听器，可为null
     */
    public final void setTrackChangeListener(@Nullable NextTrackListener listener) {
        trackChangeListener = listener;
    }

    /**
     * 设置用户中心ID
     * 
     * @param id 新的用户中心ID
     */
    public final void setUserCenterId(@NotNull String id) {
        userCenterId = id;
    }

    /**
     * 获取媒体播放器实例
     * 
     * @param manager 播放器管理器实例
     * @return 媒体播放器实例
     */
    public static MediaPlayer getPlayer(PlayerManager manager) {
        // The manager argument is ignored; the one static player is returned.
        return mediaPlayer;
    }

    /**
     * 准备媒体
     * 异步准备媒体文件并设置各种监听器
     */
    private final void prepareMedia() {
        // duration is zeroed so progress reports send 0 until PreparedListener stores the new
        // length.
        duration = 0;
        // prepareAsync returns at once; the load finishes in PreparedListener.onPrepared.
        mediaPlayer.prepareAsync();
        notifyPreparing();
        mediaPlayer.setOnPreparedListener(PreparedListener.instance);
        mediaPlayer.setOnCompletionListener(CompletionListener.instance);
        mediaPlayer.setOnErrorListener(ErrorListener.instance);
    }

    /**
     * 添加赞
     * 
     * @param audioModel 音频状态模型
     * @param token 登录用户标识
     * @param callback 回调接口
     */
    private final void addZan(AudioState audioModel, String token, final PiaXiPlayerFacade.AudioCallBack callback) {
        // page_pid is the playing user's pid, or empty when the entry has no play user or no pid.
        String page_pid = "";
        UserBean playUser = playList.get(currentIndex).getPlay_user();
        if (playUser != null && playUser.getPid() != null) {
            page_pid = playUser.getPid();
        }
         // ZanAddCallback updates whichever entry currentIndex points to when the response
         // arrives, not necessarily the one liked here.
         AlnedexServiceContext.zanService().addZan(
                token,
                page_pid,
                playList.get(currentIndex).getId(),
                new ZanAddCallback(audioModel, token, callback)
        );
    }



    /**
     * 切换到上一曲
     * 
     * @param playCallBack 播放回调接口
     */
    public final void playPrevious(@NotNull PiaXiPlayerFacade.PlayCallBack playCallBack) {
        if (loopEnabled && playList.size() > 0) {
            // Moving back happens only when the index is above 0, so the first entry never wraps
            // to the last through the first decrement.
            if (currentIndex > 0) {
                if (playList.get(currentIndex).getPack() != null) {
                    ReportSenderDefaults.reportStepTime(ReportSenderHolder.INSTANCE.getReportSender(), playList.get(currentIndex).getPack(), playList.get(currentIndex).getId(), false, reportSource, 4, null);
                    if (duration > 0) {
                        ReportSenderHolder.INSTANCE.getReportSender().reportProgress(playList.get(currentIndex).getPack(), (mediaPlayer.getCurrentPosition() * 100) / duration, reportSource);
                    } else {
                        ReportSenderHolder.INSTANCE.getReportSender().reportProgress(playList.get(currentIndex).getPack(), 0, reportSource);
                    }
                }
                currentIndex = currentIndex - 1;
                if (currentIndex < 0) {
                    currentIndex = playList.size() - 1;
                }
                if (TextUtils.isEmpty(playList.get(currentIndex).getUrl())) {
                    // From index 1 with an empty-url entry at 0, this second step reaches -1 and
                    // wraps to the last entry.
                    currentIndex -= 1;
                    if (currentIndex < 0) {
                        currentIndex = playList.size() - 1;
                    }
                }

                playId = playList.get(currentIndex).getId();
                this.playCallBack = playCallBack;
                loadDetail();
                AudioState audioModel = new AudioState();
                if (!TextUtils.isEmpty(playList.get(currentIndex).getUrl())) {
                    audioModel.setAudioUrl(playList.get(currentIndex).getUrl());
                }
                audioModel.setName(playList.get(currentIndex).getWork_name());
                audioModel.setCoverUrl(playList.get(currentIndex).getCover_image());

                audioModel.setPlaying(currentIndex < playList.size() -1);
                audioModel.setPrepared(currentIndex > 0);
                audioModel.setCompleted(playList.get(currentIndex).getZan_status() == 1);
                AudioPlayerManager.INSTANCE.dispatchAudio(audioModel);
            }
        }

        // These reports target the entry now current, which is unchanged when looping is off or
        // the index was already 0.
        if (playList.size() > 0 && playList.get(currentIndex).getPack() != null) {
            String click_key = ReportConstant.INSTANCE.getEVENT_ID_REPORT_CLICK() + AlnedexServiceContext.bacicParamService().getPid() + reportSource + playList.get(currentIndex).getId();
            ReportSenderHolder.INSTANCE.getReportSender().reportClick(playList.get(currentIndex).getPack(), click_key, reportSource);

            String key = ReportConstant.INSTANCE.getEVENT_ID_REPORT_SHOW() + AlnedexServiceContext.bacicParamService().getPid() + reportSource + playList.get(currentIndex).getId();
            if (playList.get(currentIndex).getPack() != null) {
                ReportSenderHolder.INSTANCE.getReportSender().reportShow(playList.get(currentIndex).getPack(), key, reportSource);
            }
            ReportSenderHolder.INSTANCE.getReportSender().recordEnterTime(playList.get(currentIndex).getId());
        }
        // onNext fires even when the index did not move.
        if (trackChangeListener != null) {
            trackChangeListener.onNext();
        }
    }

    /**
     * 触发加载状态
     */
    public final void triggerLoading() {
        notifyLoading();
    }

    /**
     * 加载更多列表
     * 根据列表来源加载更多数据
     */
    public final void loadMoreList() {
        // pageNumber -4 means search and uses searchKeyword; otherwise listSource picks the
        // service, and any value other than 0 or 1 loads the user center list by userCenterId.
        if (pageNumber != -4) {
            switch (listSource) {
                case 0: {
                    AlnedexServiceContext.worksListService().loadWorksList(ShareConfig.shareSource, pageNumber, new WorksListCallback());
                    break;
                }
                case 1: {
                    AlnedexServiceContext.samePlayService().loadData(pageNumber, false, new SamePlayCallback());
                    break;
                }
                default: {
                    AlnedexServiceContext.userCenterListService().loadData(userCenterId, false, new UserCenterCallback());
                    break;
                }
            }
        } else {
            AlnedexServiceContext.worksListService().loadSearchWorksList(searchKeyword, pageNumber, new SearchWorksCallback());
        }
    }

    /**
     * 设置当前播放详情
     * 
     * @param detail 播放详情，可为null
     */
    public final void setCurrentDetail(@Nullable PiaXiPlayDetailModel detail) {
        currentDetail = detail;
    }


    /**
     * 切换赞状态
     * 根据当前状态添加或取消赞
     * 
     * @param audioModel 音频状态模型
     * @param callback 回调接口
     */
    public final void toggleZan(@NotNull AudioState audioModel, @NotNull final PiaXiPlayerFacade.AudioCallBack callback) {
        // With an empty token nothing is sent and the callback is never called.
        String token = PiaXiLoginManager.INSTANCE.login();
        if (!TextUtils.isEmpty(token)) {
            String page_pid = "";

            // isCompleted is read as the liked state: false adds a like and true cancels it.
            if (!audioModel.isCompleted()) {
                addZan(audioModel, token, callback);
            } else {
                UserBean playUser = playList.get(currentIndex).getPlay_user();
                if (playUser != null && playUser.getPid() != null) {
                    page_pid = playUser.getPid();
                }
                AlnedexServiceContext.zanService().cancelZan(
                        token,
                        page_pid,
                        playList.get(currentIndex).getId(),
                        new ZanCancelCallback(audioModel, callback)
                );
            }
        }
    }

    /**
     * 重置播放器
     * 清空播放列表，停止播放，移除监听器和状态信息
     */
    public final void reset() {
        // The list is replaced rather than cleared, so a list still held by the caller is
        // untouched; view listeners, repeatMode, pageNumber, playId, reportSource and paused are
        // kept.
        prepared = false;
        mediaPlayer.stop();
        playList = new ArrayList<>();
        mediaPlayer.reset();
        handler.removeCallbacks(progressRunnable);
        currentIndex = 0;
        currentUrl = "";
        loopEnabled = false;
        listSource = -1;
        duration = 0;
        clearListeners();
    }

    /**
     * 切换播放/暂停状态
     * 根据当前播放状态切换暂停和播放
     */
    public final void togglePlayPause() {
        // Nothing happens until prepared. Pausing sends step-time, progress and a fresh enter time
        // for the current entry, while resuming only restarts playback.
        if (prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                handler.removeCallbacks(progressRunnable);
                notifyPause();
                if (playList.get(currentIndex).getPack() != null) {
                    ReportSenderDefaults.reportStepTime(ReportSenderHolder.INSTANCE.getReportSender(), playList.get(currentIndex).getPack(), playList.get(currentIndex).getId(), false, reportSource, 4, null);
                    if (duration > 0) {
                        // Same integer percentage as in playNext: 30,000 ms of 120,000 ms gives
                        // 25.
                        ReportSenderHolder.INSTANCE.getReportSender().reportProgress(playList.get(currentIndex).getPack(), (mediaPlayer.getCurrentPosition() *100)/duration, reportSource);
                    } else {
                        ReportSenderHolder.INSTANCE.getReportSender().reportProgress(playList.get(currentIndex).getPack(), 0, reportSource);
                    }
                    ReportSenderHolder.INSTANCE.getReportSender().recordEnterTime(playList.get(currentIndex).getId());
                }
            } else {
                startPlayback();
            }
        }
    }

    /**
     * 获取当前播放位置
     * 
     * @return 当前播放位置（毫秒）
     */
    public final int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * 移除播放器视图监听器
     * 如果移除后监听器列表为空，则重置播放器
     * 
     * @param onPlayerViewListener 要移除的监听器
     */
    public final void removePlayerViewListener(@NotNull PlayerViewListener onPlayerViewListener) {
        // Removing the last view listener resets the whole manager and stops playback; the reset
        // also runs when the list was already empty and the listener was never added.
        playerViewListeners.remove(onPlayerViewListener);
        if (playerViewListeners.isEmpty()) {
            reset();
        }
    }

    /**
     * 从listener通知播放进度的包装方法
     */
    public static void notifyProgressFromListener(PlayerManager manager, int position) {
        manager.notifyProgress(position);
    }

    /**
     * 从listener加载详情的包装方法
     */
    public static void loadDetailFromListener(PlayerManager manager) {
        manager.loadDetail();
    }

    /**
     * 从listener通知播放完成的包装方法
     */
    public static void notifyCompleteFromListener(PlayerManager manager) {
        manager.notifyComplete();
    }

    /**
     * Single listener for prepare, start and pause events; play and PreparedListener send
     * onPrepared before onStart.
     */
    public interface PlaybackListener {
        void onPrepared();
        void onStart();
        void onPause();
    }

    /**
     * Called after every playNext, playPrevious and list-mode completion, whether or not the index
     * moved.
     */
    public interface NextTrackListener {
        void onNext();
    }

    /**
     * Receives the player position in milliseconds once a second while the progress task runs.
     */
    public interface PositionListener {
        void onPosition(int position);
    }

    /**
     * Several view listeners can be registered; removing the last one resets the manager.
     */
    public interface PlayerViewListener {
            void onProgress(int position);
            void onLoading();
            void onComplete();
            void onPreparing();
            void onStart();
            void onStop();
            void onPause();
    }

}
