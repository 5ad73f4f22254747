package belnevio.tari_ben_ne_chodu;

import android.content.DialogInterface;

/**
 * Yes on the restore question: shows the photo as it was loaded, before any tool.
 */
public class SynConfirmAction implements DialogInterface.OnClickListener {
    private final ThugLifeFragment host;

    public SynConfirmAction(ThugLifeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        host.imageBg.setImageBitmap(host.cachedBitmap);
    }
}
