package jalvomex.dpmaker.vidstatus.data;

import android.os.Parcel;
import android.os.Parcelable;

import belnevio.tari_ben_ne_chodu.MusicDataCreator;

public class MusicData implements Parcelable {
    public String path;
    public long duration;
    private String id;
    public String title;

    public int describeContents() {
        return 0;
    }

    public MusicData() {
    }

    public MusicData(String id, String title, String path, long duration) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.duration = duration;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: id, title, path, then
     * duration; changing one side without the other scrambles the fields.
     */
    public MusicData(Parcel parcel) {
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.path = parcel.readString();
        this.duration = parcel.readLong();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.path);
        parcel.writeLong(this.duration);
    }

    /**
     * Parcelable requires this static CREATOR field; the platform looks it up by name when
     * unmarshalling.
     */
    public static final Creator CREATOR = new MusicDataCreator();
}
