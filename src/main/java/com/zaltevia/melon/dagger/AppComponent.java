/*
 * Contract for the application-wide component: its builder takes the app and network modules
 * before build. The inject overloads fill the application and the two messaging services.
 * callFactory exposes the OkHttpClient that MelonGlideModule passes to Glide for network loads.
 */
package com.zaltevia.melon.dagger;

import com.zaltevia.melon.MelonApplication;
import com.zaltevia.melon.notifications.FcmMessageService;
import com.zaltevia.melon.notifications.FcmTokenService;

import app.di.AppModule;
import app.di.NetworkModule;

import okhttp3.OkHttpClient;

public interface AppComponent {

    interface AppComponentBuilder {

        AppComponentBuilder appModule(AppModule module);

        AppComponentBuilder networkModule(NetworkModule module);

        AppComponent build();
    }


    void inject(FcmMessageService service);

    void inject(FcmTokenService service);

    void inject(MelonApplication application);

    OkHttpClient callFactory();
}
