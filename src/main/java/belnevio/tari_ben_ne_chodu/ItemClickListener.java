package belnevio.tari_ben_ne_chodu;

/**
 * Told by a list adapter which item was tapped, after the adapter has acted on it.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
