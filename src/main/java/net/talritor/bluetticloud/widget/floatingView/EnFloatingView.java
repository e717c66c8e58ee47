/*
 * A draggable floating window that plays a video in a loop. The constructor inflates the layout,
 * wires the close button to release the player and notify the listener, and wires a tap on the
 * root to report the current playback position. playVideoByPosition stores a start position that
 * onPlayStateChanged applies once playback reaches state 3, and state 5 restarts playback.
 * onRemove queues the player release on the main thread.
 */
package net.talritor.bluetticloud.widget.floatingView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class EnFloatingView extends FloatingMagnetView implements BaseVideoView.OnStateChangeListener {
    private final VideoView videoView;
    private final ImageView ivSmallClose;
    private final RoundCornerConstraintLayout rootView;

    public EnFloatingView(Context context, @LayoutRes int id) {
        super(context, null);
        // The layout must provide video_view, iv_small_close and root_view; a missing id leaves
        // null and this constructor throws when wiring it.
        inflate(context, id, this);
        videoView = findViewById(R.id.video_view);
        ivSmallClose = findViewById(R.id.iv_small_close);
        rootView = findViewById(R.id.root_view);
        videoView.setScreenScaleType(5);
        videoView.addOnStateChangeListener(this);

        ivSmallClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the close button does nothing, not even release the
                // player.
                if (null != onCloseListener) {
                    videoView.release();
                    onCloseListener.onClick();
                }
            }
        });

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCloseListener) {
                    onCloseListener.onVideoDetail(videoView.getCurrentPosition());
                }
            }
        });
    }

    public EnFloatingView(Context context) {
        this(context, R.layout.video_floating_view);
    }

    public void release() {
        if (videoView != null) {
            videoView.release();
        }
    }

    public void setVideoUrl(String videoUrl) {
        videoView.setUrl(videoUrl);
        videoView.start();
    }

    /**
     * Zero means no pending seek, so a requested position of 0 simply plays from the start.
     */
    private long playPosition = 0;

    public void playVideoByPosition(String itemUrl, long position) {
        videoView.setUrl(itemUrl);
        // Applied once, when the player next reports state 3.
        playPosition = position;
        videoView.start();
    }


    @Override
    public void onRemove() {
        // Posting to the main looper defers the release until after super.onRemove() has run.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                release();
            }
        });
        super.onRemove();
    }


    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 5) {
            // 播放完成重新开始播放
            videoView.replay(true);
        }
        // Cleared after the seek so later state-3 reports do not seek again.
        if (playState == 3 && playPosition > 0) {
            videoView.seekTo(playPosition);
            playPosition = 0;
        }
    }

    private onCloseListener onCloseListener;

    /**
     * Package-private, so only code in this package can implement the callback passed to
     * setOnCloseListener.
     */
    interface onCloseListener {
        void onClick();

        void onVideoDetail(long playPosition);
    }

    public void setOnCloseListener(EnFloatingView.onCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
