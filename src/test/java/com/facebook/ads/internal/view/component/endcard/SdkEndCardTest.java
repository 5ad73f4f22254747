package com.facebook.ads.internal.view.component.endcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.facebook.ads.internal.a.i;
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

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkEndCardTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View media = new View(activity);
    private final View close = new com.facebook.ads.internal.view.i.c.f(activity);
    private final com.facebook.ads.internal.view.i.c.o footer = new com.facebook.ads.internal.view.i.c.o(activity);
    private final com.facebook.ads.internal.adapters.b.h data = new com.facebook.ads.internal.adapters.b.h("Install");

    private e$a config() {
        return new e$a(activity, new com.facebook.ads.internal.s.c(), null, new k("ad1", new k.Advertiser("Shop")),
                media, new a(media), new w()).a(close).a(footer).a(8);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
    }

    private static int bottomOnCard(View view, View card) {
        int bottom = view.getBottom();
        for (View p = (View) view.getParent(); p != card; p = (View) p.getParent()) {
            bottom += p.getTop();
        }
        return bottom;
    }

    @Test
    public void imageTaskLoadsIntoViewAndCallbackWithBlur() throws Exception {
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        image.setPixels(new int[20 * 20], 0, 20, 0, 0, 20, 20);
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(activity);
        d toView = new d(view);
        toView.a(Uri.fromFile(file).toString());
        final Bitmap[] got = new Bitmap[2];
        final boolean[] heard = new boolean[1];
        d toCallback = new d(new com.facebook.ads.internal.view.c.b() {
            public android.content.Context getContext() {
                return activity;
            }

            public void a(Bitmap img, Bitmap blurred) {
                got[0] = img;
                got[1] = blurred;
            }
        }).a(new com.facebook.ads.internal.view.c.e() {
            public void a(boolean success) {
                heard[0] = success;
            }
        });
        toCallback.a(Uri.fromFile(file).toString());
        toView.get(10, TimeUnit.SECONDS);
        toCallback.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(0, Color.red(shown.getPixel(19, 10)));
        assertTrue(heard[0]);
        assertEquals(255, Color.red(got[0].getPixel(20, 10)));
        int edge = Color.red(got[1].getPixel(19, 10));
        assertTrue(edge > 0 && edge < 255);

        d empty = new d(view).a(new com.facebook.ads.internal.view.c.e() {
            public void a(boolean success) {
                heard[0] = success;
            }
        });
        empty.a("");
        assertFalse(heard[0]);
        assertEquals(android.os.AsyncTask.Status.PENDING, empty.getStatus());
    }

    @Test
    public void orientationValues() {
        assertSame(com.facebook.ads.internal.view.c.f.UNSPECIFIED, com.facebook.ads.internal.view.c.f.a(0));
        assertSame(com.facebook.ads.internal.view.c.f.LANDSCAPE, com.facebook.ads.internal.view.c.f.a(2));
        assertSame(com.facebook.ads.internal.view.c.f.PORTRAIT, com.facebook.ads.internal.view.c.f.a(9));
    }

    @Test
    public void ratioAndFitRules() {
        assertEquals(0.5f, a_2.a(new l("t", "b", 300, 600)), 0);
        assertEquals(-1f, a_2.a(new l("t", "b", 300, 0)), 0);
        assertTrue(a_2.a(0.5));
        assertFalse(a_2.a(1.0));
        assertFalse(a_2.a(1, 0, 10.0));
        assertTrue(a_2.a(1, 0, 0.1));
        assertTrue(a_2.a(2, 0, 10.0));
        assertTrue(a_2.a(1, 100000, 10.0));
    }

    @Test
    public void fullBleedCardOverlaysTextsCtaFooterAndClose() {
        b card = new b(config().a(), data, true);
        card.a(new l("Title", "Body", 300, 600), "Shop", 0.5);
        layout(card);
        assertSame(media, card.getChildAt(0));
        assertEquals(480, media.getHeight());
        View cta = card.getCtaButton(), texts = card.getTitleDescContainer();
        assertEquals("Install", card.getCtaButton().getText().toString());
        assertTrue(cta.getLeft() >= texts.getRight());
        assertTrue(footer.getTop() >= cta.getBottom());
        assertEquals(480, bottomOnCard(footer, card));
        assertEquals(320 - c.a_3, close.getRight());
        assertEquals(c.a_3 + 8, close.getTop());
    }

    @Test
    public void centredCardPutsMediaAboveTheCta() {
        f card = new f(config().a(), false, data);
        card.a(new l("Title", "Body", 600, 300), "Shop", 2.0);
        layout(card);
        View cta = card.getCtaButton();
        assertEquals(480 - c.a_3, cta.getBottom());
        assertEquals((int) ((android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels
                - 2 * c.a_3) / 2.0), media.getHeight());
        assertTrue(bottomOnCard(footer, card) <= cta.getTop());
        assertTrue(bottomOnCard(media, card) <= bottomOnCard(card.getTitleDescContainer(), card));
    }

    @Test
    public void browserOpensOnCtaAndBackFollowsTheMode() {
        u host = new u(activity);
        activity.setContentView(host);
        i request = new i(Uri.parse("https://ads.example/landing"));
        h card = new h(config().a(), data, 300, 600, request, false);
        host.addView(card);
        WebView web = (WebView) ((ViewGroup) card.getChildAt(0)).getChildAt(1);
        assertFalse(card.d());
        card.b.a.getCtaButton().performClick();
        assertTrue(card.d());
        assertEquals("https://ads.example/landing", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).setCanGoBack(true);
        assertTrue(card.c());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        assertTrue(card.c());
        assertTrue(activity.isFinishing());

        View media2 = new View(activity);
        h second = new h(new e$a(activity, null, null, new k("ad2", new k.Advertiser("Shop")), media2,
                new a(media2), new w()).b(2).a(), data, 300, 600, request, true);
        WebView web2 = (WebView) ((ViewGroup) second.getChildAt(0)).getChildAt(1);
        assertTrue(second.d());
        assertFalse(second.c());
        shadowOf(web2).setCanGoBack(true);
        assertTrue(second.c());
    }
}
