package com.jalrazo.ad.view;

import A0.K_2;
import A0.e;
import A0.r_2;
import A0.y_2;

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
import androidx.media3.ui.PlayerView;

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

import l0.a_2;

import p0.A_2;

import s0.l_2;
import s0.v_2;

/**
 * Ad slot that shows either a muted video or an image from an AAConfig. Each setAd call cancels
 * the countdown and releases the player left by the previous ad.
 */
public final class ADView extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;
    public K_2 player = null;
    public AdCountDownTimer countDownTimer;
    public AdListener listener;
    public final Context mContext;
    public final LayoutBinding binding;

    /**
     * Each lookup sets i before it runs, so the exception below names the first child the layout
     * lacks.
     */
    public ADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attributeSet");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ad, this, false);
        addView(view);
        int i = R.id.ivSlogan;
        ImageView ivSlogan = a_2.j(view, R.id.ivSlogan);
        if (ivSlogan != null) {
            i = R.id.tvCountDown;
            TextView tvCountDown = a_2.j(view, R.id.tvCountDown);
            if (tvCountDown != null) {
                i = R.id.tvCut;
                TextView tvCut = a_2.j(view, R.id.tvCut);
                if (tvCut != null) {
                    i = R.id.vPlayer;
                    PlayerView vPlayer = a_2.j(view, R.id.vPlayer);
                    if (vPlayer != null) {
                        this.binding = new LayoutBinding((ConstraintLayout) view, ivSlogan, tvCountDown, tvCut, vPlayer, 10);
                        this.mContext = context;
                        tvCut.setOnClickListener(new ViewClickListener(11, this));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing for null data or when the URL check fails, so the view keeps showing the
     * previous ad. Type 1 plays video; every other type shows an image.
     */
    public final void setAd(AAConfig data, AdListener listener) {
        if (data != null && data.getUrl() != null && !StringsKt.isBlank(data.getUrl())) {
            // Cancelled before anything else, so a countdown started for an earlier ad cannot keep
            // ticking into this one.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The previous ad's player is released, so its decoder and listener stop with it.
            if (player != null) {
                player.release();
            }
            ((TextView) binding.thirdChild).setVisibility(INVISIBLE);
            this.listener = listener;
            if (data.getType() == 1) {
                PlayerView mExoPlayerView = (PlayerView) binding.fourthChild;
                mExoPlayerView.setVisibility(VISIBLE);
                r_2 builder = new r_2(mContext);
                s0.b_2.n(!builder.t);
                builder.t = true;
                player = new K_2(builder);
                mExoPlayerView.setUseController(false);
                mExoPlayerView.setPlayer(player);
                if (player != null) {
                    Intrinsics.checkNotNull(data.getUrl());
                    // Play the ad video in a loop
                    ImmutableList<A_2> mediaItems = ImmutableList.of(A_2.b(data.getUrl()));
                    player.j0();
                    ArrayList mediaSources = player.u(mediaItems);
                    player.j0();
                    player.W(mediaSources, -1, -9223372036854775807L, true);
                    player.Z(2);
                    player.Q();
                    player.j0();
                    // Mute the player
                    float volume = v_2.i(0.0F, 0.0F, 1.0F);
                    e audioFocusManager = player.A;
                    l_2 listeners = player.l;
                    // Only a real change updates the player and notifies listeners. With volume 0
                    // the scaled value is 0 whatever g holds.
                    if (player.Z != volume) {
                        player.Z = volume;
                        player.V(audioFocusManager.g * volume, 1, 2);
                        listeners.e(22, new y_2(volume));
                    }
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
                // With skip and show both 0 no timer starts. The earlier timer is already
                // cancelled, so nothing counts down.
                if (data.getSkip() != 0 || data.getShow() != 0) {
                    // The last argument is show multiplied by 1000, so show = 5 gives 5000.
                    countDownTimer = new AdCountDownTimer(this, data.getShow(), data.getSkip(), data.getShow() * 1000L);
                    countDownTimer.start();
                }
            }
        }
    }
}
