/*
 * Reads the title tag of the file at path with MediaMetadataRetriever. When the tag is missing or
 * empty, it uses the file's name instead.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * A song's title from its tags, or its file name when it has none.
 */
public class SongInfo {
    public String mTitle;

    public SongInfo(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            this.mTitle = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        } catch (RuntimeException e) {
        } finally {
            try {
                // In finally, so the retriever is released even when opening the file failed.
                retriever.release();
            } catch (Exception e) {
            }
        }
        // Also reached when setDataSource threw, since mTitle then stays null; an untagged
        // song.mp3 gives "song.mp3".
        if (this.mTitle == null || this.mTitle.isEmpty()) {
            this.mTitle = new File(path).getName();
        }
    }
}
