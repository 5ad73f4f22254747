/*
 * Runs after AlbumAdapter has stored the tapped album in the application's selectedAlbum. It
 * ignores its argument and only tells the photo grid's adapter to redraw.
 */
package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.activity.SelectImageActivity;

/**
 * An album was chosen: show its photos.
 */
public class AlbumSelectListener implements ItemClickListener<String> {
    private final SelectImageActivity activity;

    public AlbumSelectListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(String album) {
        SelectImageActivity.getImageAlbumAdapter(activity).notifyDataSetChanged();
    }
}
