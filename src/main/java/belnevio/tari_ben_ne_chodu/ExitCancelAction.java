/*
 * Shared, stateless handler for the cancel choice of the exit question; it passes the dialog to
 * ThugLifeFragment.dismissDialog.
 */
package belnevio.tari_ben_ne_chodu;

import android.content.DialogInterface;

public class ExitCancelAction implements DialogInterface.OnClickListener {
    public static final ExitCancelAction INSTANCE = new ExitCancelAction();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThugLifeFragment.dismissDialog(dialog);
    }
}
