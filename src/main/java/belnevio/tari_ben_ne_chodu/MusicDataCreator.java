/*
 * Parcelable creator for MusicData: MusicData's parcel constructor reads the fields, and newArray
 * gives typed arrays of the requested size.
 */
package belnevio.tari_ben_ne_chodu;

import android.os.Parcel;
import android.os.Parcelable;

import jalvomex.dpmaker.vidstatus.data.MusicData;

public class MusicDataCreator implements Parcelable.Creator<MusicData> {
    public MusicData createFromParcel(Parcel parcel) {
        return new MusicData(parcel);
    }

    public MusicData[] newArray(int size) {
        return new MusicData[size];
    }
}
