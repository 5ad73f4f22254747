// Stand-in for the ad SDK's ad data held by the end-card settings (the served SDK holds other
// classes under these names): the ad's id and its advertiser.
package com.facebook.ads.internal.adapters.b;

public class k {
    private final String id;
    private final Advertiser advertiser;

    public k(String id, Advertiser advertiser) {
        this.id = id;
        this.advertiser = advertiser;
    }

    public Advertiser a() {
        return advertiser;
    }

    public String c() {
        return id;
    }

    public static class Advertiser {
        private final String name;

        public Advertiser(String name) {
            this.name = name;
        }

        public String d() {
            return name;
        }
    }
}
