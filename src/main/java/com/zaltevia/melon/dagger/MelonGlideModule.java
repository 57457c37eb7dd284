package com.zaltevia.melon.dagger;

import android.content.Context;

import com.zaltevia.melon.MelonApplication;

import java.io.InputStream;

/**
 * Configures this app's Glide instance. Both hooks below assume the application context is a
 * MelonApplication.
 */
public class MelonGlideModule extends com.bumptech.glide.d.a_2 {

    @Override
    public void a(Context context, com.bumptech.glide.e_2 builder) {
        // The halving below uses integer division, so an odd default such as 9 becomes 4.
        com.bumptech.glide.load.b.b.j_2 calculator = new com.bumptech.glide.load.b.b.j_2.a_2( context ).a();
        int defaultMemorySize = calculator.c();
        int defaultBitmapPoolSize = calculator.b();
        timber.log.Timber.a( "Memory cache size %d", defaultMemorySize );
        timber.log.Timber.a( "Bitmap pool size %d", defaultBitmapPoolSize );

        // Use half of the default memory cache and bitmap pool sizes
        builder.a( new com.bumptech.glide.load.b.b.h_2( defaultMemorySize / 2 ) );
        builder.a( new com.bumptech.glide.load.b.a.k_2( defaultBitmapPoolSize / 2 ) );
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(Context context, com.bumptech.glide.d_2 glide, com.bumptech.glide.j_2 registry) {
        // Throws ClassCastException if the application context is not a MelonApplication.
        AppComponent app = ((MelonApplication) context.getApplicationContext()).getAppComponent();
        // Load network images through the app's OkHttp client
        registry.a( com.bumptech.glide.load.c.l_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a_2( app.callFactory() ) );
    }
}
