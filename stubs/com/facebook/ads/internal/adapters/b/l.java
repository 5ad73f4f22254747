// Stand-in for the ad SDK's ad content (the served SDK holds other classes under these names):
// title and body texts, and the media's size in pixels.
package com.facebook.ads.internal.adapters.b;

public class l {
    private final Texts texts;
    private final Media media;

    public l(String title, String body, int mediaWidth, int mediaHeight) {
        texts = new Texts(title, body);
        media = new Media(mediaWidth, mediaHeight);
    }

    public Texts a() {
        return texts;
    }

    public Media c() {
        return media;
    }

    public static class Texts {
        private final String title, body;

        Texts(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String b() {
            return title;
        }

        public String c() {
            return body;
        }
    }

    public static class Media {
        private final int width, height;

        Media(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int h() {
            return width;
        }

        public int i() {
            return height;
        }
    }
}
