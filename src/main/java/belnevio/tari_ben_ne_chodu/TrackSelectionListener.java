/*
 * Reports a chosen song's position. Implementers return null, the only Void value.
 */
package belnevio.tari_ben_ne_chodu;

public interface TrackSelectionListener {
    Void onSongSelected(int position);
}
