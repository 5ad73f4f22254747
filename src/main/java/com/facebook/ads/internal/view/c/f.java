/*
 * Maps the integer codes 0, 1 and 2 to three orientation constants and back; a(int) scans the
 * constants and falls back to PORTRAIT for any other code.
 */
package com.facebook.ads.internal.view.c;

public enum f {
    UNSPECIFIED(0),
    PORTRAIT(1),
    LANDSCAPE(2);
    
    private int d;

    public static f a(int value) {
        f[] orientations = values();
        int count = orientations.length;

        for(int index = 0; index < count; ++index) {
            f orientation = orientations[index];
            if(orientation.d == value) {
                return orientation;
            }
        }

        return PORTRAIT;
    }

    private f(int value) {
        this.d = value;
    }

    public final int a() {
        return this.d;
    }
}
