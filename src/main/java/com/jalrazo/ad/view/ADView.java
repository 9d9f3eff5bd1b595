/*
 * Inflates the ad layout into this view, binds its four children and throws if any is missing.
 * setAd does nothing for a null config or a blank URL. Otherwise it tears down the earlier
 * countdown and player, stores the listener and takes one of two paths. Type 1 builds a new player
 * on the PlayerView, loads the URL, sets the volume to zero and attaches an AdPlayerListener. Any
 * other type loads the URL as an image and may start an AdCountDownTimer. Clicks on the video or
 * the image go to an AdClickListener holding the config and this view.
 */
package com.jalrazo.ad.view;

import binding.LayoutBinding;

import listener.ViewClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AudioFocusManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.VolumeChangedEvent;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.google.common.collect.ImmutableList;
import com.jalrazo.ad.bean.AAConfig;
import com.tornerix.android.tv.R;

import ad.AdClickListener;
import ad.AdCountDownTimer;
import ad.AdListener;
import ad.AdPlayerListener;

import image.ImageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Ad slot that shows either a muted video or an image from an AAConfig. Each setAd call cancels
 * the countdown and releases the player left by the previous ad.
 */
public final class ADView extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;
    public ExoPlayerImpl player = null;
    public AdCountDownTimer countDownTimer;
    public AdListener listener;
    public final Context mContext;
    public final LayoutBinding binding;

    public ADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attributeSet");
        // The layout is inflated without attaching and then added explicitly, so the returned view
        // is the layout root and can be searched and cast to ConstraintLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ad, this, false);
        addView(view);
        // i holds the ID being looked up at each step, so the exception at the end names the first
        // view that could not be found.
        int i = R.id.ivSlogan;
        ImageView ivSlogan = ViewBindings.findChildViewById(view, R.id.ivSlogan);
        if (ivSlogan != null) {
            i = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(view, R.id.tvCountDown);
            if (tvCountDown != null) {
                i = R.id.tvCut;
                TextView tvCut = ViewBindings.findChildViewById(view, R.id.tvCut);
                if (tvCut != null) {
                    i = R.id.vPlayer;
                    PlayerView vPlayer = ViewBindings.findChildViewById(view, R.id.vPlayer);
                    if (vPlayer != null) {
                        this.binding = new LayoutBinding((ConstraintLayout) view, ivSlogan, tvCountDown, tvCut, vPlayer, 10);
                        this.mContext = context;
                        // Clicks on tvCut are handled by a ViewClickListener that is given this
                        // view.
                        tvCut.setOnClickListener(new ViewClickListener(11, this));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setAd(AAConfig data, AdListener listener) {
        // A null config, a null URL or a blank URL returns before anything is cancelled or
        // released, so the ad already showing stays as it is.
        if (data != null && data.getUrl() != null && !StringsKt.isBlank(data.getUrl())) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The previous ad's player is released, so its decoder and listener stop with it.
            if (player != null) {
                player.release();
            }
            ((TextView) binding.thirdChild).setVisibility(INVISIBLE);
            this.listener = listener;
            // Only type 1 takes the video path; every other value, including 0, is shown as an
            // image.
            if (data.getType() == 1) {
                PlayerView mExoPlayerView = (PlayerView) binding.fourthChild;
                mExoPlayerView.setVisibility(VISIBLE);
                ExoPlayer.Builder builder = new ExoPlayer.Builder(mContext);
                // checkState throws IllegalStateException if the builder's flag is already set;
                // setting it just before the build marks this new builder as used.
                Assertions.checkState(!builder.t);
                builder.t = true;
                player = new ExoPlayerImpl(builder);
                // Playback controls are hidden, so the ad runs without user transport controls.
                mExoPlayerView.setUseController(false);
                mExoPlayerView.setPlayer(player);
                if (player != null) {
                    Intrinsics.checkNotNull(data.getUrl());
                    // Play the ad video in a loop
                    ImmutableList<MediaItem> mediaItems = ImmutableList.of(MediaItem.fromUri(data.getUrl()));
                    player.j0();
                    ArrayList mediaSources = player.u(mediaItems);
                    player.j0();
                    player.W(mediaSources, -1, -9223372036854775807L, true);
                    player.Z(2);
                    player.Q();
                    player.j0();
                    // Mute the player
                    float volume = Util.constrainValue(0.0F, 0.0F, 1.0F);
                    AudioFocusManager audioFocusManager = player.audioFocusManager;
                    ListenerSet listeners = player.listeners;
                    // The volume is stored and the change is broadcast as event 22 only when it
                    // differs from the current value, so repeated calls send no duplicate event.
                    if (player.Z != volume) {
                        player.Z = volume;
                        player.V(audioFocusManager.g * volume, 1, 2);
                        listeners.sendEvent(22, new VolumeChangedEvent(volume));
                    }
                    // The AdPlayerListener is given both this view and the config, so player
                    // callbacks can act on the current ad.
                    listeners.a(new AdPlayerListener(this, data));
                    // Start playback
                    player.j0();
                    int focusResult = audioFocusManager.d(player.J(), true);
                    player.f0(focusResult, focusResult == 1 ? 1 : 2, true);
                }
                mExoPlayerView.setOnClickListener(new AdClickListener(data, this, 0));
            } else {
                ImageView ivSlogan = (ImageView) binding.firstChild;
                ivSlogan.setOnClickListener(new AdClickListener(data, this, 1));
                ivSlogan.setVisibility(VISIBLE);
                Intrinsics.checkNotNull(data.getUrl());
                ImageLoader.load(mContext, data.getUrl(), ivSlogan);
                // A timer starts when either skip or show is nonzero; when both are 0, the image
                // stays up with no countdown.
                if (data.getSkip() != 0 || data.getShow() != 0) {
                    // Show is treated as seconds and multiplied as a long: show = 5 gives a 5000
                    // ms duration, and large values cannot overflow int.
                    countDownTimer = new AdCountDownTimer(this, data.getShow(), data.getSkip(), data.getShow() * 1000L);
                    countDownTimer.start();
                }
            }
        }
    }
}
