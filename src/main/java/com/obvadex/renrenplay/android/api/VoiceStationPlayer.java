/*
 * Keeps one app-wide MediaPlayer that plays a playlist of voice clips fetched in one of two modes:
 * mode 1 loads a recommended list, and other modes load a station list paged by a date cursor
 * stored in SPUtils. setPlayMode or playCurrent starts a fetch. Its callback maps the response
 * into PlayVoiceStationBean items, resets index to 0 and calls playCurrent, which passes the
 * item's url to startPlayback. startPlayback prepares the player asynchronously and reports start,
 * progress, pause, completion and stop to the single PlaybackListener. advance moves index forward
 * on the main handler, and a list fetched ahead while the last item plays is appended so that
 * playback carries on.
 */
package com.obvadex.renrenplay.android.api;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.voice.model.TrackInfo;
import com.obvadex.renrenplay.android.find.beans.PlayVoiceStationBean;
import com.obvadex.renrenplay.android.find.beans.RecommendVoiceBean;
import com.obvadex.renrenplay.android.find.beans.VoiceStationBean;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.home.beans.SplashVoiceBean;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.splash.cache.SplashVoiceCache;
import com.obvadex.renrenplay.android.update.download.NetworkHelper;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class VoiceStationPlayer {
    /**
     * Created lazily by getInstance; every caller shares this player, playlist and listener.
     */
    private static VoiceStationPlayer instance;
    /**
     * Null until startPlayback first needs it, and null again after stopPlayback releases it;
     * progress ticks, pause and restart all check for null.
     */
    private MediaPlayer player;
    private PlaybackListener listener;
    /**
     * Set true by the prepared callback and false by stopPlayback; pausing leaves it true, so
     * setPlayMode's delayed check does not replay a paused item.
     */
    private boolean prepared;
    /**
     * The url last passed to startPlayback. It survives stopPlayback, and passing the same url
     * again while the player is live toggles pause instead of reloading.
     */
    private String currentUrl = "";
    private int sourceType;
    private long sourceId;
    private VoiceStationBean station;
    private List<PlayVoiceStationBean> playlist;
    /**
     * Position in playlist of the item that playCurrent plays; a fetch resets it to 0 unless the
     * fetch appends, and advance increments it.
     */
    private int index;
    private String dateCursor;
    /**
     * 1 selects the recommended list and 2 the date-cursor station list; when fetching ahead, any
     * value other than 1 is treated as the station list.
     */
    private int playMode;
    private PlayModeListener modeListener;
    private int listMode;
    /**
     * True from the moment the last item starts a fetch until that fetch's callback runs, so the
     * fetch is sent only once and its result is appended rather than replacing the list.
     */
    private boolean fetchingAhead;
    /**
     * Created together with the singleton in getInstance.
     */
    public static TrackInfo dataHelper;
    public float floatX, floatY;

    private VoiceStationPlayer() {
    }

    /**
     * Each tick reads the position on the main thread, reports it and schedules the next tick 200
     * ms later. Ticks stop once the player is released or no listener is set, and the prepared
     * callback clears stale ticks before it starts a new chain.
     */
    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (player != null) {
                try {
                    //必须放到主线程中回调进度
                    PlayApplication.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null) {
                                int position = player.getCurrentPosition();
                                if (listener != null) {
                                    listener.onProgress(position);
                                    progressHandler.sendMessageDelayed(new android.os.Message(), 200);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }
    };

    /**
     * Double-checked creation under the class lock builds the singleton and dataHelper once.
     */
    public static VoiceStationPlayer getInstance() {
        if (instance == null) {
            synchronized (VoiceStationPlayer.class) {
                if (instance == null) {
                    instance = new VoiceStationPlayer();
                    dataHelper = new TrackInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Plays playlist[index], or fetches a list for the current mode when index is out of range;
     * the fetch callback then calls back into this method. With no network it stops a prepared
     * track, shows a toast and returns an empty string.
     */
    public String playCurrent() {
        if (!NetworkHelper.isNetworkAvailable()) {
            if (prepared) {
                stopPlayback(true);
            }
            ToastUtils.showLongToast("当前网络连接不可用");
            return "";
        }
        try {
            if (!ListUtils.isEmpty(playlist) && index < playlist.size()) {
                // When the last item starts, the next list is fetched in advance, once. Station
                // mode continues from this item's created_at. The fetch callback appends that list,
                // so the last item plays on to its end and advance moves into the new items.
                if (getIndex() == playlist.size() - 1 && !fetchingAhead) {
                    fetchingAhead = true;
                    if (playMode == 1) {
                        loadRecommendList();
                    } else {
                        loadStationList(playlist.get(index).created_at);
                    }
                }
                // Saves the current item's created_at under dateTime; setPlayMode reads it to
                // resume the station list from this item.
                if (playMode == 2) {
                    SPUtils.putString("dateTime", playlist.get(index).created_at);
                }
                startPlayback(playlist.get(index).url, 0, 0);
            } else {
                // No item at index: mode 1 fetches a fresh recommended list, and mode 2 restarts
                // the station list from cursor 0. Their callbacks set index to 0 and call back in
                // here.
                if (playMode == 1) {
                    loadRecommendList();
                } else if (playMode == 2) {
                    SPUtils.putString("dateTime", "0");
                    loadStationList("0");
                }
            }
            // With no item at index these reads throw, and the catch below ends the call without
            // reporting a play. Otherwise the item's source is recorded, and a non-zero id is
            // reported as played.
            long audioId = playlist.get(index).id;
            sourceId = playlist.get(index).source_id;
            sourceType = playlist.get(index).source_type;
            if (audioId != 0) {
                RoomApi.reportAudioPlay(audioId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateCursor;
    }

    /**
     * Rewinds and resumes the existing player without calling any listener.
     */
    public void restart() {
        if (player != null) {
            player.seekTo(0);
            player.start();
        }
    }

    /**
     * If a list is already loaded and the mode is unchanged, plays the current item after 300 ms,
     * but only if nothing is prepared. Otherwise fetches the mode's list: mode 1 fetches
     * recommendations, and any other mode resumes the station list from the saved dateTime, which
     * defaults to 0.
     */
    public VoiceStationPlayer setPlayMode(int mode) {
        if (!NetworkHelper.isNetworkAvailable()) {
            ToastUtils.showLongToast("当前网络连接不可用");
            return this;
        }
        if (!ListUtils.isEmpty(playlist) && playMode == mode) {
            PlayApplication.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isPrepared()) {
                        playCurrent();
                    }
                }
            }, 300);
        } else {
            if (mode == 1) {
                loadRecommendList();
            } else {
                loadStationList(SPUtils.getString("dateTime", "0"));
            }
        }
        // Set after the fetch starts. The fetch callback's playCurrent reads playMode, so it uses
        // the new mode as long as the callback runs after this line.
        playMode = mode;
        return this;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = null;
        this.listener = listener;
    }

    public void setModeListener(PlayModeListener modeListener) {
        this.modeListener = modeListener;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    /**
     * Called from playCurrent with startPosition 0 and duration 0. An empty url does nothing, and
     * the current url with a live player toggles pause and resume. Any other url notifies
     * onTrackChanged with playlist[index] and loads into a reset or new player.
     */
    private void startPlayback(String url, int startPosition, int duration) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.equals(url, getCurrentUrl()) && player != null) {
            if (player.isPlaying()) {
                player.pause();
                if (listener != null) {
                    listener.onPause();
                }
            } else {
                if (listener != null) {
                    // -1 tells the listener that playback resumed and that no new duration is
                    // given.
                    listener.onStart(-1);
                }
                player.start();
            }
            return;
        }
        if (listener != null) {
            listener.onTrackChanged(playlist.get(index));
        }
        currentUrl = url;
        // Reuses a live player after reset, otherwise creates one; either way the player is idle
        // before setDataSource.
        if (player != null) {
            player.reset();
        }
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            player.setDataSource(url);
            player.prepareAsync();
            // Runs when async preparation finishes: seeks if asked, starts, reports the duration
            // in milliseconds, sets the float view's state to 2 inside a voice room, then restarts
            // the progress ticks.
            player.setOnPreparedListener(mp -> {
                if (startPosition != 0) {
                    player.seekTo(startPosition);
                }
                player.start();
                if (listener != null) {
                    listener.onStart(player.getDuration());
                    if (PlayApplication.getInVoiceRoom()) {
                        if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 2;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }
                }
                prepared = true;
                progressHandler.removeCallbacksAndMessages(null);
                progressHandler.sendMessageDelayed(new Message(), 200);
            });
            // Reports the duration argument given to startPlayback, not the player's own, and sets
            // the float view's state to 3 inside a voice room. It then releases the player without
            // calling onStop; the next item starts only when advance or playCurrent is called.
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onCompletion(duration);
                    if (PlayApplication.getInVoiceRoom()) {
                        if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 3;
                            FloatViewManager.getInstance().getFloatView().refresh();
                        }
                    }
                }
                stopPlayback(false);
            });
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayback(true);
        }
    }

    /**
     * When needForward is true and a listener is set, reports onStop and sets float view state 3
     * inside a voice room; false releases silently. Either way prepared is cleared and player
     * becomes null, so the next startPlayback creates a new player, even for the same url.
     */
    public void stopPlayback(boolean needForward) {
        prepared = false;
        if (needForward) {
            if (listener != null) {
                if (PlayApplication.getInVoiceRoom()) {
                    if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                        FloatViewManager.getInstance().getFloatView().state = 3;
                        FloatViewManager.getInstance().getFloatView().refresh();
                    }
                }
                listener.onStop();
            }
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Pauses current playback before fetching, unless the list is fetched in advance. A failure
     * leaves the playlist unchanged.
     */
    public void loadStationList(String datetime) {
        // A fetch made ahead leaves the last item playing while the next page loads.
        if (!fetchingAhead) {
            pauseIfPlaying();
        }
        VoiceStationApi.fetchVoiceStation(datetime, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                // Read and cleared first, so a later last item can start another fetch ahead even
                // if this response is empty or cannot be parsed.
                boolean ahead = fetchingAhead;
                fetchingAhead = false;
                try {
                    JSONObject jsonObject = new JSONObject(rawData);
                    int code = jsonObject.optInt("code");
                    if (code == HttpResult.RESULT_OK) {
                        station = new Gson().fromJson(rawData, VoiceStationBean.class);
                        if (station.data != null && !ListUtils.isEmpty(station.data.data)) {
                            // Flattens each entry's voice and author fields into one
                            // PlayVoiceStationBean, keeping the list order.
                            List<PlayVoiceStationBean> tempList = new ArrayList<>();
                            for (int i = 0; i < station.data.data.size(); i++) {
                                PlayVoiceStationBean bean = new PlayVoiceStationBean();
                                bean.media_id = station.data.data.get(i).media_id;
                                bean.url = station.data.data.get(i).voice.url;
                                bean.second = station.data.data.get(i).voice.second;
                                bean.source_id = station.data.data.get(i).voice.source_id;
                                bean.source_type = station.data.data.get(i).voice.source_type;
                                bean.id = station.data.data.get(i).voice.id;
                                bean.desc = station.data.data.get(i).voice.desc;
                                bean.like = station.data.data.get(i).voice.like;
                                bean.avatar = station.data.data.get(i).voice.author.avatar;
                                bean.head_frame = station.data.data.get(i).voice.author.head_frame;
                                bean.authorId = station.data.data.get(i).voice.author.id;
                                bean.nick_name = station.data.data.get(i).voice.author.nick_name;
                                bean.created_at = station.data.data.get(i).created_at;
                                tempList.add(bean);
                            }
                            // Appending keeps index and the playing item unchanged, and advance
                            // then walks into the new items.
                            if (ahead) {
                                playlist.addAll(tempList);
                                return;
                            }
                            // A fresh list replaces the old one and starts from its first item.
                            index = 0;
                            playlist = tempList;
                            playCurrent();
                        } else {
                            // An empty page resets the saved cursor to 0. When the response's has
                            // flag is false, it shows a toast, switches to mode 1, plays from
                            // there and notifies the mode listener.
                            SPUtils.putString("dateTime", "0");
                            if (station.data != null && !station.data.has) {
                                ToastUtils.showShortToast("你还没有点赞过语音动态哦～");
                                playMode = 1;
                                playCurrent();
                                if (modeListener != null) {
                                    modeListener.onModeChanged(playMode);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String rawData) {
                // Only clears the flag. Playlist, index and playback stay as they were, and a
                // later playCurrent on the last item tries again.
                fetchingAhead = false;
            }
        });
    }

    public int getIndex() {
        return index;
    }

    /**
     * 加载推荐语音列表
     */
    public void loadRecommendList() {
        // Unlike loadStationList, this does not pause current playback first.
        VoiceStationApi.fetchRecommendList(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                boolean ahead = fetchingAhead;
                fetchingAhead = false;
                try {
                    JSONObject jsonObject = new JSONObject(rawData);
                    int code = jsonObject.optInt("code");
                    if (code == HttpResult.RESULT_OK) {
                        RecommendVoiceBean bean = new Gson().fromJson(rawData, RecommendVoiceBean.class);
                        if (bean.data != null && !ListUtils.isEmpty(bean.data)) {
                            // Today's list is also the splash's recommended-voice card.
                            SplashVoiceCache.getInstance().saveSplash(new SplashVoiceBean(jsonObject.optJSONArray("data").toString()));
                            // Records when the splash copy was saved.
                            SPUtils.putlong("saveVoiceTime", System.currentTimeMillis());
                            List<PlayVoiceStationBean> tempList = new ArrayList<>();
                            for (int i = 0; i < bean.data.size(); i++) {
                                PlayVoiceStationBean playVoiceStationBean = new PlayVoiceStationBean();
                                playVoiceStationBean.media_id = bean.data.get(i).media_id;
                                playVoiceStationBean.url = bean.data.get(i).voice.url;
                                playVoiceStationBean.second = bean.data.get(i).voice.second;
                                playVoiceStationBean.source_id = bean.data.get(i).voice.source_id;
                                playVoiceStationBean.source_type = bean.data.get(i).voice.source_type;
                                playVoiceStationBean.id = bean.data.get(i).voice.id;
                                playVoiceStationBean.desc = bean.data.get(i).voice.desc;
                                playVoiceStationBean.like = bean.data.get(i).voice.like;
                                playVoiceStationBean.avatar = bean.data.get(i).voice.author.avatar;
                                playVoiceStationBean.head_frame = bean.data.get(i).voice.author.head_frame;
                                playVoiceStationBean.authorId = bean.data.get(i).voice.author.id;
                                playVoiceStationBean.nick_name = bean.data.get(i).voice.author.nick_name;
                                playVoiceStationBean.created_at = bean.data.get(i).created_at;
                                tempList.add(playVoiceStationBean);
                            }
                            // Same merge as in loadStationList: a fetch made ahead appends,
                            // otherwise the list replaces the playlist and playback starts at
                            // index 0. An empty list leaves everything unchanged.
                            if (ahead) {
                                playlist.addAll(tempList);
                                return;
                            }
                            index = 0;
                            playlist = tempList;
                            playCurrent();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String rawData) {
                // Clears the flag so that the next playCurrent on the last item fetches again.
                fetchingAhead = false;
            }
        });
    }

    public int getListMode() {
        return listMode;
    }

    public long getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Returns the live list, not a copy; fetches made ahead append to it.
     */
    public List<PlayVoiceStationBean> getPlaylist() {
        return playlist;
    }

    /**
     * 获取当前正在播放的url
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * 是否准备好了
     */
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Runs on the main handler. With 20 items at index 19, index becomes 20, the first item of the
     * list fetched ahead once it has been appended. Without it, mode 1 calls playCurrent, which
     * fetches a new list, and other modes stop at the end.
     */
    public void advance() {
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                index++;
                if (playMode == 1 || index < playlist.size()) {
                    playCurrent();
                }
            }
        });
    }

    /**
     * Pauses only a player that is playing and then reports onPause. prepared and currentUrl stay
     * set, so startPlayback with the same url resumes it.
     */
    public void pauseIfPlaying() {
        if (player != null && player.isPlaying()) {
            player.pause();
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    /**
     * onStart receives the track's duration in milliseconds, or -1 on resume. onCompletion
     * receives the duration passed to startPlayback, and onProgress receives the position in
     * milliseconds about every 200 ms.
     */
    public interface PlaybackListener {
        void onStart(int duration);

        void onPause();

        void onCompletion(int duration);

        void onStop();

        void onProgress(int position);

        void onTrackChanged(PlayVoiceStationBean playInfo);
    }

    /**
     * Notified when an empty station response with has set to false moves playback to mode 1.
     */
    public interface PlayModeListener {
        void onModeChanged(int mode);
    }
}
