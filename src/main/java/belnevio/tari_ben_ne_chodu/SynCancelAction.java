/*
 * Shared, stateless dialog button handler that closes the dialog through
 * ThugLifeFragment.dismissDialogQuietly.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.DialogInterface;

public class SynCancelAction implements DialogInterface.OnClickListener {
    public static final SynCancelAction INSTANCE = new SynCancelAction();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThugLifeFragment.dismissDialogQuietly(dialog);
    }
}
