package com.zaltevia.melon.dagger;

class FragmentComponentBuilderProvider implements e.a.b_2<FragmentComponent.FragmentComponentBuilder> {

    final MelonComponent appComponent;

    FragmentComponentBuilderProvider(MelonComponent appComponent) {
       this.appComponent = appComponent;
    }

    @Override
    public FragmentComponent.FragmentComponentBuilder get() {
        // Creates a new builder on every call, so callers never share a builder.
        return appComponent.new FragmentComponentBuilderImpl();
    }
}
