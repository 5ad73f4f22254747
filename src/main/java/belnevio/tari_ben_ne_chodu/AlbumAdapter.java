/*
 * Lists each album key of the application's allAlbums map as a row with its folder name, photo
 * count and first photo as thumbnail. The keys are copied once in the constructor, so albums added
 * to the map later only appear in a new adapter. A tap stores the album in the application's
 * selectedAlbum, redraws the rows so only that one shows as selected, then informs the optional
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

import java.io.File;
import java.util.ArrayList;

import jalvomex.dpmaker.vidstatus.MyApplication;
import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.SelectImageActivity;

/**
 * The device's albums; a tap makes one the album whose photos show.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {
    public ItemClickListener<String> listener;
    private final SelectImageActivity activity;
    private final MyApplication app = MyApplication.getInstance();
    private final ArrayList<String> albums;

    public AlbumAdapter(SelectImageActivity activity) {
        this.activity = activity;
        // Row order is the iteration order of the map's key set.
        albums = new ArrayList<String>(app.allAlbums.keySet());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_album, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String album = albums.get(position);
        ArrayList<MediaItem> items = app.allAlbums.get(album);
        // The key is used as a path: an album "/sdcard/DCIM/Camera" with 12 items reads "Camera
        // (12)".
        holder.name.setText(new File(album).getName() + " (" + items.size() + ")");
        holder.itemView.setSelected(album.equals(app.selectedAlbum));
        // Expects every album to hold at least one item; the first one is the thumbnail.
        Glide.with(activity).load(items.get(0).path).into(holder.thumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                app.selectedAlbum = album;
                // The whole list is redrawn so the previously selected row also loses its selected
                // state.
                notifyDataSetChanged();
                // The listener field is public and may be left null.
                if (listener != null) {
                    listener.onItemClick(album);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;

        Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.ivAlbumThumb);
            name = view.findViewById(R.id.tvAlbumName);
        }
    }
}
