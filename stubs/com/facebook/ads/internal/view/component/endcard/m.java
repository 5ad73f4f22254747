// Stand-in for the ad SDK's CTA button (the served SDK holds other classes under these names).
package com.facebook.ads.internal.view.component.endcard;

import android.content.Context;
import android.widget.Button;

public class m extends Button {
    public m(Context context) {
        super(context);
    }
}
