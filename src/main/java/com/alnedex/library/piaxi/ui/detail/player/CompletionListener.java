/*
 * Reacts to the shared MediaPlayer finishing a track by telling PlayerManager's view listeners the
 * track completed, then sending step-time and full-progress reports for the finished entry. After
 * that it either restarts the same track or advances through the play list. Repeat mode 0 restarts
 * playback in place. Any other mode, with looping on and a non-empty list, moves currentIndex
 * forward with wrap-around, skips one following entry with an empty url, loads that entry's
 * detail, publishes an AudioState to AudioPlayerManager and may request more list data. All state
 * is read and written through PlayerManager.instance.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.report.ReportConstant;
import com.alnedex.library.piaxi.audio.AudioPlayerManager;
import com.alnedex.library.piaxi.report.ReportSender.ReportSenderDefaults;
import com.alnedex.library.piaxi.report.ReportSenderHolder;

/**
 * A single stateless instance is registered on the player by PlayerManager.prepareMedia each time
 * a new source is prepared.
 */
final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public static final CompletionListener instance = new CompletionListener();

    @Override
    public final void onCompletion(MediaPlayer it) {
        // View listeners hear onComplete before any index change, so the index still points at the
        // finished entry while they run.
        PlayerManager.notifyCompleteFromListener(PlayerManager.instance);

        Log.i("devlog", "播放完成上报");

        // position keeps the finished entry's index; the fallback enter-time report at the end
        // uses it when no next entry is chosen.
        int position = PlayerManager.instance.getCurrentIndex();
        // For an entry with an empty pack only the step time and progress reports are skipped; the
        // repeat or advance below still happens.
        if (!TextUtils.isEmpty((PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex())).getPack())) {
            // Progress is sent as 100 outright because the track played to its end, rather than
            // computed from position and duration as playNext does.
            ReportSenderDefaults.reportStepTime(ReportSenderHolder.INSTANCE.getReportSender(), PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getPack(), PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId(), false, PlayerManager.instance.getReportSource(), 4, null);
            ReportSenderHolder.INSTANCE.getReportSender().reportProgress(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getPack(), 100, PlayerManager.instance.getReportSource());
        }
        // Mode 0 replays the same entry: the player keeps its prepared source, and because a
        // completed MediaPlayer reports isPlaying false, resumeIfPaused calls start, which
        // restarts from the beginning.
        if (PlayerManager.instance.getRepeatMode() == 0) {
            PlayerManager.resumeFromListener(PlayerManager.instance);
            // The enter time is recorded again for the same entry id, marking the start of the new
            // pass.
            ReportSenderHolder.INSTANCE.getReportSender().recordEnterTime(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
        } else {
            //列表循环
            int nextPosition;
            // With looping off or an empty list, nextPosition becomes -1 and nothing is loaded;
            // only the fallback enter time and onNext below run.
            if (PlayerManager.instance.isLoopEnabled() && PlayerManager.instance.getPlayList().size() > 0) {

                // nextPosition equals the new index, including when the step wraps to the
                // first entry.
                PlayerManager.instance.setCurrentIndex(PlayerManager.instance.getCurrentIndex() + 1);
                // Example: with 5 entries and index 4, the increment gives 5 and the modulo gives
                // 0.
                PlayerManager.instance.setCurrentIndex(PlayerManager.instance.getCurrentIndex() % PlayerManager.instance.getPlayList().size());
                nextPosition = PlayerManager.instance.getCurrentIndex();
                // Only one entry with an empty url is skipped; if the entry after it is empty too,
                // that one is loaded anyway.
                if (TextUtils.isEmpty(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getUrl())) {
                    PlayerManager.instance.setCurrentIndex(PlayerManager.instance.getCurrentIndex() + 1);
                    PlayerManager.instance.setCurrentIndex(PlayerManager.instance.getCurrentIndex() % PlayerManager.instance.getPlayList().size());
                    nextPosition = PlayerManager.instance.getCurrentIndex();
                }

                // playId must be set first, because loadDetail looks up the cache and the detail
                // service by it.
                PlayerManager.instance.setPlayId(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
                // loadDetail either plays the cached detail at once or requests it, and
                // DetailCallback plays it on success.
                PlayerManager.loadDetailFromListener(PlayerManager.instance);
                // The AudioState mirrors the new entry for AudioPlayerManager; the url is set only
                // when it is non-null, and the name falls back to an empty string.
                com.alnedex.library.piaxi.audio.AudioState item = new com.alnedex.library.piaxi.audio.AudioState();
                if (PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getUrl() != null) {
                    item.setAudioUrl(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getUrl());
                }
                if (PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getWork_name() != null) {
                    item.setName(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getWork_name());
                } else {
                    item.setName("");
                }
                item.setCoverUrl(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getCover_image());
                // These flags are set from list position and like status: playing is true unless
                // this is the last entry, prepared unless it is the first, and completed when
                // zan_status is 1; for 3 entries at index 2 that gives playing false and prepared
                // true.
                item.setPlaying(PlayerManager.instance.getCurrentIndex() < PlayerManager.instance.getPlayList().size() -1);
                item.setPrepared(PlayerManager.instance.getCurrentIndex() > 0);
                item.setCompleted(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getZan_status() == 1);
                AudioPlayerManager.INSTANCE.dispatchAudio(item);
                // More list data is requested once the index reaches one of the last three
                // entries, unless pageNumber is 3 or -8; with 10 entries that means index 7 or
                // higher.
                if (PlayerManager.instance.getPageNumber() != 3 && PlayerManager.instance.getPageNumber() != -8 && PlayerManager.instance.getCurrentIndex() >= PlayerManager.instance.getPlayList().size() - 3) {
                    PlayerManager.instance.loadMoreList();
                }

                Log.i("test", "snapHelper  ------ cycle play  ~~~~~~~~~  postion:" + PlayerManager.instance.getCurrentIndex());
            } else {
                nextPosition = -1;
            }

            // Landing on the first entry, nextPosition 0, sends click and show reports as well.
            if (nextPosition < PlayerManager.instance.getPlayList().size() && nextPosition >= 0) {
                // The click and show keys join the event id, the pid from the basic param service,
                // the report source and the entry id, so each key is specific to one entry and
                // source.
                String click_key = ReportConstant.INSTANCE.getEVENT_ID_REPORT_CLICK() +
                        AlnedexServiceContext.bacicParamService().getPid() + PlayerManager.instance.getReportSource() +
                        PlayerManager.instance.getPlayList().get(nextPosition).getId();
                // Click and show are skipped only for a null pack, while the reports at the top
                // skip an empty one as well.
                if (PlayerManager.instance.getPlayList().get(nextPosition).getPack() != null) {
                    ReportSenderHolder.INSTANCE.getReportSender().reportClick(PlayerManager.instance.getPlayList().get(nextPosition).getPack(), click_key, PlayerManager.instance.getReportSource());
                }

                String key = ReportConstant.INSTANCE.getEVENT_ID_REPORT_SHOW() +
                        AlnedexServiceContext.bacicParamService().getPid() + PlayerManager.instance.getReportSource() +
                        PlayerManager.instance.getPlayList().get(nextPosition).getId();
                if (PlayerManager.instance.getPlayList().get(nextPosition).getPack() != null) {
                    ReportSenderHolder.INSTANCE.getReportSender().reportShow(PlayerManager.instance.getPlayList().get(nextPosition).getPack(), key, PlayerManager.instance.getReportSource());
                }
                // The enter time is recorded for the newly chosen entry.
                ReportSenderHolder.INSTANCE.getReportSender().recordEnterTime(PlayerManager.instance.getPlayList().get(nextPosition).getId());
            } else {
                // Reached when nextPosition is -1; the finished entry's index saved before any
                // change is used.
                ReportSenderHolder.INSTANCE.getReportSender().recordEnterTime(PlayerManager.instance.getPlayList().get(position).getId());
            }

            // onNext fires in every non-zero repeat mode, even when the index did not move.
            PlayerManager.NextTrackListener trackListener = PlayerManager.instance.getTrackChangeListener();
            if (trackListener != null) {
                trackListener.onNext();
            }
        }
    }
}
