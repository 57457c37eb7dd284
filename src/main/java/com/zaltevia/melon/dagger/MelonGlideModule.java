/*
 * Configures Glide for the app. applyOptions logs Glide's computed memory cache and bitmap pool
 * sizes and then installs caches of half those sizes. registerComponents sends GlideUrl loads
 * through the OkHttpClient from the app's AppComponent. Manifest module parsing is turned off.
 * registerComponents requires the application context to be a MelonApplication whose component
 * exists by the time Glide first initializes.
 */
package com.zaltevia.melon.dagger;

import android.content.Context;

import com.zaltevia.melon.MelonApplication;

import java.io.InputStream;

@com.bumptech.glide.annotation.GlideModule
public class MelonGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder( context ).build();
        // Example: defaults of 20,000,001 and 8,000,000 bytes give a 10,000,000-byte cache and a
        // 4,000,000-byte pool, since integer division drops the remainder.
        int defaultMemorySize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        timber.log.Timber.d( "Memory cache size %d", defaultMemorySize );
        timber.log.Timber.d( "Bitmap pool size %d", defaultBitmapPoolSize );

        // Use half of the default memory cache and bitmap pool sizes
        builder.setMemoryCache( new com.bumptech.glide.load.engine.cache.LruResourceCache( defaultMemorySize / 2 ) );
        builder.setBitmapPool( new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool( defaultBitmapPoolSize / 2 ) );
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip GlideModule entries declared in the manifest.
        return false;
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
        // Throws ClassCastException if the application context is not a MelonApplication; a null
        // component fails at the callFactory call below.
        AppComponent app = ((MelonApplication) context.getApplicationContext()).getComponent();
        // Load network images through the app's OkHttp client
        registry.replace( com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory( app.callFactory() ) );
    }
}
