package belnevio.tari_ben_ne_chodu;

import jalvomex.dpmaker.vidstatus.activity.SelectImageActivity;

/**
 * A photo was removed from the selection: update the count and the album's photos.
 */
public class SelectedImageListener implements ItemClickListener<MediaItem> {
    private final SelectImageActivity activity;

    public SelectedImageListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(MediaItem item) {
        SelectImageActivity.getImageCountText(activity).setText(SelectImageActivity.getApp(activity).selectedImages.size() + " Selected");
        SelectImageActivity.getImageAlbumAdapter(activity).notifyDataSetChanged();
    }
}
