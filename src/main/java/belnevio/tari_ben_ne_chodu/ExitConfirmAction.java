package belnevio.tari_ben_ne_chodu;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

/**
 * Yes on the exit question: closes the photo editor and goes back to the photo list.
 */
public class ExitConfirmAction implements DialogInterface.OnClickListener {
    private final ThugLifeFragment host;

    public ExitConfirmAction(ThugLifeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        host.getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        host.getFragmentManager().beginTransaction().remove(host).commit();
    }
}
