/*
 * Reads a media file's duration through MediaMetadataRetriever.
 */
package belnevio.tari_ben_ne_chodu;

import android.media.MediaMetadataRetriever;

public class MediaDurationHelper {
    /**
     * The length of a media file in milliseconds, 0 when it can't be read.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // The retriever is released in finally, on every path; a failure of release itself is
            // swallowed so it can't replace the result.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
