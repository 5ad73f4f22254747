/*
 * RecyclerView adapter over the application's shared selectedImages list, which it reads by
 * position and size each time. Each row loads its photo with Glide and shows a remove view when
 * showRemove is set. A tap on that view drops the row's entry from the application and redraws the
 * whole list. Then it tells the optional listener which item went.
 */
package belnevio.tari_ben_ne_chodu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.SelectImageActivity;

/**
 * The selected photos in order; each one's remove control (shown when showRemove) takes it out.
 */
public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.Holder> {
    /**
     * Optional and set after construction; it hears of each removal only after the list has
     * changed.
     */
    public ItemClickListener<MediaItem> listener;
    private final SelectImageActivity activity;
    private final boolean showRemove;
    private final MyApplication app = MyApplication.getInstance();

    public SelectedImagesAdapter(SelectImageActivity activity, boolean showRemove, boolean sendMode) {
        this.activity = activity;
        this.showRemove = showRemove;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final MediaItem item = app.selectedImages.get(position);
        Glide.with(activity).load(item.path).into(holder.image);
        holder.remove.setVisibility(showRemove ? View.VISIBLE : View.GONE);
        holder.remove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the holder's adapter position at click time, so the entry removed is the
                // one the row shows now; the item captured at bind time is only passed to the
                // listener.
                app.removeSelectedImage(holder.getAdapterPosition());
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return app.selectedImages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View remove;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivSelectedImage);
            remove = view.findViewById(R.id.tvRemove);
        }
    }
}
