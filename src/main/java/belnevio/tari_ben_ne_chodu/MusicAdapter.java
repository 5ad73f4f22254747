/*
 * RecyclerView adapter over a list of MusicData, showing one title per row. The list is held by
 * reference, so the owner's changes show after a notify. A row tap passes the row's position, not
 * the song, to the TrackSelectionListener.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.data.MusicData;

/**
 * The device's songs, one title a row; a tap on a row selects that song.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {
    private final Context context;
    private final ArrayList<MusicData> songs;
    private final TrackSelectionListener listener;

    public MusicAdapter(Context context, ArrayList<MusicData> songs, TrackSelectionListener listener) {
        this.context = context;
        this.songs = songs;
        this.listener = listener;
    }

    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_music, parent, false));
    }

    public void onBindViewHolder(final Holder holder, int position) {
        holder.title.setText(this.songs.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the index matches the list even if
                // rows moved after binding.
                listener.onSongSelected(holder.getAdapterPosition());
            }
        });
    }

    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return this.songs == null ? 0 : this.songs.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tv_music_title);
        }
    }
}
