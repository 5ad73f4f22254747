/*
 * Glide target that puts the loaded drawable into the preview activity's image view, which it
 * reaches through PreviewActivity's static accessor.
 */
package belnevio.tari_ben_ne_chodu;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** Shows a loaded transition frame in the preview. */
public class FrameLoadTarget extends SimpleTarget<Drawable> {
    private final PreviewActivity activity;

    public FrameLoadTarget(PreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Glide calls this on the main thread once the drawable has loaded.
     */
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        PreviewActivity.getPreviewImage(this.activity).setImageDrawable(resource);
    }
}
