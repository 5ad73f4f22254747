/*
 * A two-way outcome of a load, carrying no data; ReadyCallback implements it.
 */
package belnevio.tari_ben_ne_chodu;

public interface LoadCallback {
    void onSuccess();

    void onFailure();
}
