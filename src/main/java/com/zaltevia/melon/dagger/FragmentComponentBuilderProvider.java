/*
 * Creates fragment component builders on demand: every get call returns a new inner builder tied
 * to the stored MelonComponent, so no builder is reused across calls.
 */
package com.zaltevia.melon.dagger;

class FragmentComponentBuilderProvider implements dagger.internal.Factory<FragmentComponent.FragmentComponentBuilder> {

    final MelonComponent appComponent;

    FragmentComponentBuilderProvider(MelonComponent appComponent) {
       this.appComponent = appComponent;
    }

    @Override
    public FragmentComponent.FragmentComponentBuilder get() {
        return appComponent.new FragmentComponentBuilderImpl();
    }
}
