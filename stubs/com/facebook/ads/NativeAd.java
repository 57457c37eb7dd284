// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd, in the 4.x API the project calls
// (getAdTitle, downloadAndDisplayImage, registerViewForInteraction(View)); Maven Central serves only
// 5.x, which lacks them. It delivers no ad: a load reports AdError.NO_FILL to
// the listener, on the main thread, and an ad without content has no title, text, action or icon.
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {

    /** An image of an ad, by URL. */
    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final Context context;
    private final String placementId;
    private AdListener adListener;
    private View registeredView;
    private String adTitle;
    private String adSocialContext;
    private String adCallToAction;
    private Image adIcon;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public Image getAdIcon() {
        return adIcon;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image == null || image.getUrl() == null) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageURI(Uri.parse(image.getUrl()));
        }
    }
}
