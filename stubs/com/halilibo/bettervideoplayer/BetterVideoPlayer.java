// Stand-in for the BetterVideoPlayer library (not served by a registry here): a view that plays a
// video through android.media.MediaPlayer on a SurfaceView, with one play/pause button. Its members
// keep the letter names the app uses: fO plays once prepared, fJ hides the button while playing,
// fN is the app's setting that this view keeps, fp the player, fy whether it is prepared, fw the
// button, fG the play icon, fT hides the button, fV shows the icon for the player's state.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.io.IOException;

public class BetterVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    public boolean fO;
    public boolean fJ;
    public int fN;
    public boolean fy;
    public Window mWindow;
    public MediaPlayer fp;
    public Handler mHandler = new Handler();
    public ImageButton fw;
    public Drawable fG = new ColorDrawable(Color.rgb(46, 125, 50));
    private final Drawable pauseIcon = new ColorDrawable(Color.rgb(198, 40, 40));
    public Runnable fT = new Runnable() {
        public void run() {
            fw.setVisibility(View.INVISIBLE);
        }
    };
    public Runnable fV = new Runnable() {
        public void run() {
            fw.setImageDrawable(isPlaying() ? pauseIcon : fG);
        }
    };

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fw = new ImageButton(context);
        fw.setImageDrawable(fG);
        addView(fw, new LayoutParams(120, 120, Gravity.CENTER));
        fw.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                fw.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Sets the video to play and prepares it; it starts once prepared when fO is set. */
    public void a(Uri source) {
        release();
        fp = new MediaPlayer();
        fp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                fy = true;
                if (fO) {
                    start();
                }
            }
        });
        fp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mHandler.post(fV);
                fw.setVisibility(View.VISIBLE);
            }
        });
        try {
            fp.setDataSource(getContext(), source);
            fp.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (fp != null && fy) {
            fp.start();
            mHandler.post(fV);
            if (fJ) {
                mHandler.postDelayed(fT, 2000);
            }
        }
    }

    public boolean isPlaying() {
        return fp != null && fy && fp.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            fp.pause();
            mHandler.removeCallbacks(fT);
            fw.setVisibility(View.VISIBLE);
            mHandler.post(fV);
        }
    }

    public void release() {
        fy = false;
        if (fp != null) {
            fp.release();
            fp = null;
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        if (fp != null) {
            fp.setDisplay(holder);
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (fp != null) {
            fp.setDisplay(null);
        }
    }
}
