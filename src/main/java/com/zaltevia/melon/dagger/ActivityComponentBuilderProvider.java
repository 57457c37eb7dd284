/*
 * Supplies activity component builders on demand: each get call creates a new inner builder bound
 * to the stored MelonComponent, so callers never share a builder instance.
 */
package com.zaltevia.melon.dagger;

class ActivityComponentBuilderProvider implements dagger.internal.Factory<ActivityComponent.ActivityComponentBuilder> {

    final MelonComponent appComponent;

    ActivityComponentBuilderProvider(MelonComponent appComponent) {
       this.appComponent = appComponent;
    }

    @Override
    public ActivityComponent.ActivityComponentBuilder get() {
        return appComponent.new ActivityComponentBuilderImpl();
    }
}
