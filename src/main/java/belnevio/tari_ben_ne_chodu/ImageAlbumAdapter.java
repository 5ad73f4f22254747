/*
 * Binds the photos of the app-wide selected album to list rows. The list is looked up again in
 * MyApplication on every call, so a change of selectedAlbum shows after the next notify. A tap
 * adds the photo to the app's selection, redraws that row so its badge updates, and then tells the
 * listener.
 */
package belnevio.tari_ben_ne_chodu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.SelectImageActivity;

/**
 * The photos of the chosen album with how often each is selected; a tap selects a photo once more.
 */
public class ImageAlbumAdapter extends RecyclerView.Adapter<ImageAlbumAdapter.Holder> {
    /**
     * May stay null; when it is set, it is told only after the tap has been recorded.
     */
    public ItemClickListener<MediaItem> listener;
    private final SelectImageActivity activity;
    private final MyApplication app = MyApplication.getInstance();

    public ImageAlbumAdapter(SelectImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Falls back to an empty list when no album is selected or the album key is missing, so
     * getItemCount returns 0 instead of failing.
     */
    private ArrayList<MediaItem> items() {
        ArrayList<MediaItem> items = app.selectedAlbum == null ? null : app.allAlbums.get(app.selectedAlbum);
        return items == null ? new ArrayList<MediaItem>() : items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_image_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final MediaItem item = items().get(position);
        Glide.with(activity).load(item.path).into(holder.image);
        // The badge is hidden at a count of 0; a photo picked twice shows 2.
        holder.count.setVisibility(item.count > 0 ? View.VISIBLE : View.GONE);
        holder.count.setText(String.valueOf(item.count));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                app.addSelectedImage(item);
                // The holder's current position is read at click time, not the bound one, because
                // rows can move after binding; rebinding shows the count after addSelectedImage.
                notifyItemChanged(holder.getAdapterPosition());
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView count;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivAlbumImage);
            count = view.findViewById(R.id.tvItemCount);
        }
    }
}
