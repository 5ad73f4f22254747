/*
 * Handles the save menu item: it pauses the activity's player, inflates the name dialog and stores
 * the name field, the builder and the dialog in PreviewActivity's public fields. The next and
 * cancel views use the activity itself as their click listener, so their handling lives there.
 */
package belnevio.tari_ben_ne_chodu;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import jalvomex.dpmaker.vidstatus.R;
import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/**
 * The save item: pauses the preview and asks for the video's name. The dialog's buttons are
 * handled by PreviewActivity.onClick.
 */
public class SaveMenuClickListener implements MenuItem.OnMenuItemClickListener {
    private final PreviewActivity activity;

    public SaveMenuClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.activity.player.pause();
        View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_save_name, null);
        // Kept on the activity so its click handler can read the typed name later.
        this.activity.etYour = view.findViewById(R.id.etYour);
        view.findViewById(R.id.tv_next).setOnClickListener(this.activity);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this.activity);
        this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
        this.activity.dialogBuilder.setView(view);
        this.activity.dialog = this.activity.dialogBuilder.create();
        this.activity.dialog.show();
        return true;
    }
}
