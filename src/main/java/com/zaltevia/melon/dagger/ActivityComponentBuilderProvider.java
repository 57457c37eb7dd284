package com.zaltevia.melon.dagger;

class ActivityComponentBuilderProvider implements e.a.b_2<ActivityComponent.ActivityComponentBuilder> {

    final MelonComponent appComponent;

    ActivityComponentBuilderProvider(MelonComponent appComponent) {
       this.appComponent = appComponent;
    }

    @Override
    public ActivityComponent.ActivityComponentBuilder get() {
        // Creates a new builder on every call, so callers never share a builder.
        return appComponent.new ActivityComponentBuilderImpl();
    }
}
