/*
 * Runs after a photo's selection changes. It rewrites the activity's counter from the size of the
 * application's selectedImages list, for example "3 Selected", and refreshes the selected-photos
 * list; the clicked item itself is not read.
 */
package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.activity.SelectImageActivity;

/**
 * A photo was selected: update the count and the selected list.
 */
public class AlbumImageListener implements ItemClickListener<MediaItem> {
    private final SelectImageActivity activity;

    public AlbumImageListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(MediaItem item) {
        SelectImageActivity.getImageCountText(activity).setText(SelectImageActivity.getApp(activity).selectedImages.size() + " Selected");
        SelectImageActivity.getSelectedAdapter(activity).notifyDataSetChanged();
    }
}
