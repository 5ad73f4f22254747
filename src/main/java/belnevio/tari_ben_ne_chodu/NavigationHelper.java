package belnevio.tari_ben_ne_chodu;

import android.content.Intent;
import android.view.View;

/**
 * Starts an activity from the context of a view.
 */
public class NavigationHelper {
    public static void startActivity(View view, Intent intent) {
        view.getContext().startActivity(intent);
    }
}
