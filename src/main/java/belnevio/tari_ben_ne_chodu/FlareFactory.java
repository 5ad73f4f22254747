package belnevio.tari_ben_ne_chodu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a Flare from the images of one asset folder, such as "flares/flares_2/", in name order.
 * Returns null when the folder holds none.
 */
public class FlareFactory {

    public Flare create(Context context, String assetDir) {
        String dir = assetDir.endsWith("/") ? assetDir.substring(0, assetDir.length() - 1) : assetDir;
        List<Bitmap> elements = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(dir);
            Arrays.sort(names);
            for (String name : names) {
                try (InputStream in = context.getAssets().open(dir + "/" + name)) {
                    elements.add(BitmapFactory.decodeStream(in));
                }
            }
        } catch (IOException e) {
            return null;
        }
        return elements.isEmpty() ? null : new Flare(elements);
    }
}
