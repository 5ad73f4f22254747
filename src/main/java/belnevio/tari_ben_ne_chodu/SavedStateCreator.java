/*
 * Parcelable creator for FreshDownloadView's saved state: createFromParcel hands the parcel to the
 * state's own constructor, and newArray returns an array of the requested length for the framework
 * to fill.
 */
package belnevio.tari_ben_ne_chodu;

import android.os.Parcel;
import android.os.Parcelable;

import jalvomex.dpmaker.vidstatus.view.FreshDownloadView;

/**
 * Rebuilds FreshDownloadView's saved state from a parcel.
 */
public class SavedStateCreator implements Parcelable.Creator<FreshDownloadView.FreshDownloadStatus> {
    @Override
    public FreshDownloadView.FreshDownloadStatus createFromParcel(Parcel in) {
        return new FreshDownloadView.FreshDownloadStatus(in);
    }

    @Override
    public FreshDownloadView.FreshDownloadStatus[] newArray(int size) {
        return new FreshDownloadView.FreshDownloadStatus[size];
    }
}
