/*
 * Robolectric tests with native graphics that build views from the end-card package inside a bare
 * Activity. They check image loading into a view and into a callback, a set of orientation and
 * ratio helpers, the positions two card variants give their children at 320x480, and how a card
 * with a web view handles a CTA click and back presses.
 */
package com.facebook.ads.internal.view.component.endcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.facebook.ads.internal.adapters.b.k;
import com.facebook.ads.internal.adapters.b.l;
import com.facebook.ads.internal.view.c.d;
import com.facebook.ads.internal.view.u;
import com.facebook.ads.internal.w.b.w;
import com.facebook.ads.internal.x.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static com.facebook.ads.internal.view.c.f.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkEndCardTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View media = new View(activity);
    private final View close = new com.facebook.ads.internal.view.i.c.f(activity);
    private final com.facebook.ads.internal.view.i.c.o footer = new com.facebook.ads.internal.view.i.c.o(activity);
    private final com.facebook.ads.internal.adapters.b.h data = new com.facebook.ads.internal.adapters.b.h("Install");
    private Bitmap blurred;
    /**
     * Stays null until a task's callback runs, then holds the last success flag.
     */
    private Boolean heard;

    private e.a config(View media) {
        return new e.a(activity, null, null, new k("ad1", new k.Advertiser("Shop")), media, new a(media), new w());
    }

    private void layout(c card) {
        card.a(new l("Title", "Body", 300, 600), "Shop", 2.0);
        // OR-ing a size with EXACTLY gives the same spec as makeMeasureSpec, since the mode lives
        // in the top bits.
        card.measure(320 | View.MeasureSpec.EXACTLY, 480 | View.MeasureSpec.EXACTLY);
        card.layout(0, 0, 320, 480);
    }

    private static WebView web(h card) {
        // The web view is expected as the second child of the card's first child.
        return (WebView) ((ViewGroup) card.getChildAt(0)).getChildAt(1);
    }

    private d task(d task) {
        // The lambda stores each reported success flag in heard.
        return task.a(success -> heard = success);
    }

    @Test
    public void imageTaskLoadsIntoViewAndCallbackWithBlur() throws Exception {
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        // Zeroes the left 20x20 half, leaving black fully transparent pixels beside the white
        // right half.
        image.setPixels(new int[400], 0, 20, 0, 0, 20, 20);
        File file = File.createTempFile("image", ".png");
        image.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        ImageView view = new ImageView(activity);
        d toView = task(new d(view));
        toView.a("file://" + file);
        d toCallback = new d(new com.facebook.ads.internal.view.c.b() {
            public android.content.Context getContext() {
                return activity;
            }

            public void a(Bitmap img, Bitmap blur) {
                blurred = blur;
            }
        });
        toCallback.a("file://" + file);
        // Waits up to 10 s for both loads, then drains the main looper so callbacks posted to it
        // have run.
        toView.get(10, TimeUnit.SECONDS);
        toCallback.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard && view.getDrawable() != null);
        int edge = Color.red(blurred.getPixel(19, 10));
        // Column 19 is the last zeroed column; a red value strictly between 0 and 255 shows the
        // blur mixed white across the border.
        assertTrue(edge > 0 && edge < 255);

        task(new d(view)).a("");
        // Checked without waiting, so the empty URL must report failure during the call itself.
        assertFalse(heard);
    }

    @Test
    public void orientationValuesAndRatioRules() {
        assertSame(LANDSCAPE, a(2));
        assertSame(PORTRAIT, a(9));
        // A 300 by 600 input is expected to give 300/600 = 0.5.
        assertEquals(0.5f, a_2.a(new l("t", "b", 300, 600)), 0);
        assertTrue(a_2.a(0.8) && !a_2.a(1.0));
        assertFalse(a_2.a(1, 0, 10.0));
        assertTrue(a_2.a(1, 0, 0.1));
        assertTrue(a_2.a(2, 0, 10.0));
    }

    @Test
    public void endCardsPlaceMediaTextsCtaFooterAndClose() {
        // The built card gets the close view, the footer and the value 8, which later shows up as
        // the close view's top offset of c.a_3 + 8.
        b full = new b(config(media).a(close).a(footer).a(8).a(), data, true);
        layout(full);
        // At 320x480 the media view must take the full height, with the CTA to the right of the
        // title block and the footer below the CTA's parent.
        assertEquals(480, media.getHeight());
        View cta = full.getCtaButton();
        assertTrue(cta.getLeft() >= full.getTitleDescContainer().getRight());
        assertTrue(footer.getTop() >= ((View) cta.getParent()).getBottom());
        assertEquals(c.a_3 + 8, close.getTop());

        View media2 = new View(activity);
        f centred = new f(config(media2).a(), false, data);
        layout(centred);
        assertEquals(480 - c.a_3, centred.getCtaButton().getBottom());
        // The media height is expected to be half of the width left after c.a_3 is taken from each
        // side.
        assertEquals((320 - 2 * c.a_3) / 2, media2.getHeight());
        assertTrue(media2.getBottom() <= centred.getTitleDescContainer().getTop());
    }

    @Test
    public void browserOpensOnCtaAndBackFollowsTheMode() {
        u host = new u(activity);
        activity.setContentView(host);
        com.facebook.ads.internal.a.i request = new com.facebook.ads.internal.a.i(Uri.parse("https://ads.example/x"));
        h card = new h(config(media).a(close).a(), data, 300, 600, request, false);
        host.addView(card);
        WebView web = web(card);
        // A CTA click must load the request's URL into the card's web view.
        card.b.a.getCtaButton().performClick();
        assertEquals("https://ads.example/x", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        // While the web view can go back, c() goes back once and returns true; once it cannot, c()
        // still returns true but finishes the activity.
        assertTrue(card.c());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        assertTrue(card.c());
        assertTrue(activity.isFinishing());

        h second = new h(config(new View(activity)).b(2).a(), data, 300, 600, request, true);
        // Built with the last flag true, c() returns false at first and true once its web view can
        // go back.
        assertFalse(second.c());
        shadowOf(web(second)).setCanGoBack(true);
        assertTrue(second.c());
    }
}
