// Stand-in for the Flurry ads SDK's com.flurry.android.ads.FlurryAdNativeAsset: one named part of a
// native ad (text, or an image URL).
package com.flurry.android.ads;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FlurryAdNativeAsset {
    private final String name;
    private final String value;

    FlurryAdNativeAsset(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void loadAssetIntoView(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageURI(value == null ? null : Uri.parse(value));
        }
    }
}
