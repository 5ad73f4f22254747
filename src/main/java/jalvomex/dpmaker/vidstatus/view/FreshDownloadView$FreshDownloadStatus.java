package jalvomex.dpmaker.vidstatus.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import belnevio.tari_ben_ne_chodu.SavedStateCreator;
import belnevio.tari_ben_ne_chodu.ProgressState;

/**
 * The saved state of the FreshDownloadView
 */
public class FreshDownloadView$FreshDownloadStatus
        extends
        AbsSavedState {
    /**
     * Android looks up this static field to rebuild the state from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    public float progress;
    public float radius;
    public int progressColor;
    public float strokeWidth;
    public float textSize;
    public int state;
    public int trackColor;

    public FreshDownloadView$FreshDownloadStatus(Parcelable superState) {
        super(superState);
    }

    public FreshDownloadView$FreshDownloadStatus(Parcel in) {
        super(in);
        // Fields must be read in exactly the order writeToParcel writes them.
        int tempState = in.readInt();
        // -1 stands for state 0. Any other value is an index into ProgressState.values().
        this.state = tempState == -1 ? 0 : ProgressState.values()[tempState];
        this.progress = in.readFloat();
        this.radius = in.readFloat();
        this.trackColor = in.readInt();
        this.progressColor = in.readInt();
        this.strokeWidth = in.readFloat();
        this.textSize = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // State 0 is written as -1 and any other state as state - 1, so state 3 is stored as 2.
        out.writeInt(this.state == 0 ? -1 : this.state - 1);
        out.writeFloat(this.progress);
        out.writeFloat(this.radius);
        out.writeInt(this.trackColor);
        out.writeInt(this.progressColor);
        out.writeFloat(this.strokeWidth);
        out.writeFloat(this.textSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
