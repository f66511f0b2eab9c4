package com.alnedex.library.piaxi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alnedex.library.piaxi.audio.AudioState;
import com.alnedex.library.piaxi.player.MediaPlayerController;
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity;
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;

/**
 * Every method forwards to the shared PlayerManager.instance, so all facades returned by
 * PiaXiSdk.getPlayer act on the same player state. Despite the MediaPlayerController names,
 * setPlayStateListener plays the next work, addPlayStateListener the previous one, load likes or
 * unlikes the work and reset pauses or resumes it; FloatVoiceStationView's buttons rely on this.
 */
public final class PiaXiPlayerFacade implements MediaPlayerController {
    @Override
    public void bindContext(@NonNull Context context) {
        // The extras are read from PlayerManager at call time, so the detail page opens on the
        // current page, index, source and user. A non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK, which is added for it here.
        Intent intent=new Intent(context, PiaXiPlayDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type",PlayerManager.instance.getPageNumber());
        intent.putExtra("postion",PlayerManager.instance.getCurrentIndex());
        intent.putExtra("from",PlayerManager.instance.getListSource());
        intent.putExtra("viewPid",PlayerManager.instance.getUserCenterId());
        context.startActivity(intent);

    }

    @Override
    public void start() {

    }

    @Override
    public void setPlayStateListener(@NonNull PlayCallBack playCallBack) {
       PlayerManager.instance.playNext(playCallBack);
    }

    @Override
    public void load(@NonNull AudioState audioModel, @NonNull AudioCallBack callback) {
        PlayerManager.instance.toggleZan(audioModel,callback);
    }

    @Override
    public void addPlayStateListener(@NonNull PlayCallBack playCallBack) {
        PlayerManager.instance.playPrevious(playCallBack);
    }

    @Override
    public void reset() {
        PlayerManager.instance.togglePlayPause();
    }

    @Override
    public boolean isPlaying() {
       return PlayerManager.instance.isPlaying();
    }

    @Override
    public void pause() {
        if (PlayerManager.instance.isPlaying()) {
            PlayerManager.instance.togglePlayPause();
        }
    }

    @Override
    public void seekTo(int position) {
        PlayerManager.instance.seekTo(position);
    }

    @Override
    public void stop() {
        PlayerManager.instance.stopPlayback();
    }

    public interface PlayCallBack{
        void onPlayChanged();
    }
    public interface AudioCallBack{
        void onFail(int code, @NonNull String message);
        void onSuccess();
    }
}
