package belnevio.tari_ben_ne_chodu;

import android.view.View;

import jalvomex.dpmaker.vidstatus.R;

/**
 * A tap on the photo leaves sticker editing: handles hide, the sticker menu and the text panel
 * close and the tool bar shows again.
 */
public class ImageBgClickListener implements View.OnClickListener {
    private final ThugLifeFragment host;

    public ImageBgClickListener(ThugLifeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.stickerEnabled) {
            host.stickerEnabled = false;
            host.stickerView.o(false);
        }
        host.selectedSticker = null;
        if (host.getFragmentManager().findFragmentById(R.id.container_menu_bottom) instanceof StickerMenuFragment) {
            host.getFragmentManager().popBackStack();
        }
        host.hideTextEditor();
        host.overlayMenu.setVisibility(View.INVISIBLE);
        host.menuBottom.setVisibility(View.VISIBLE);
    }
}
