/*
 * Mutable holder for one audio item's URLs, display name and prepared, playing and completed
 * flags, passed to AudioPlayerManager.dispatchAudio; it has no logic beyond getters and setters.
 */
package com.alnedex.library.piaxi.audio;

import org.jetbrains.annotations.NotNull;

/**
 * 音频模型。
 */
public final class AudioState {
    /**
     * All three flags start false and all three strings start empty, so a fresh instance reads as
     * an unprepared, idle item with no source.
     */
    private boolean prepared;
    private boolean playing;
    @NotNull
    private String audioUrl = "";
    @NotNull
    private String coverUrl = "";
    @NotNull
    private String name = "";
    /**
     * No setter touches another field, so callers must keep completed, playing and prepared
     * consistent with each other themselves.
     */
    private boolean completed;

    public final boolean isPrepared() {
        return this.prepared;
    }

    public final void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @NotNull
    public final String getAudioUrl() {
        return this.audioUrl;
    }

    public final void setAudioUrl(@NotNull String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setCoverUrl(@NotNull String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
