package com.zaltevia.melon.dagger;

import androidx.lifecycle.A;
import androidx.lifecycle.s;

/**
 * The getters always return the same final holders, so a value set through one is visible to every
 * caller.
 */
public final class ComponentViewModel extends A {
  private final s<ActivityComponent> activityComponent = new s<>();
  private final s<FragmentComponent> fragmentComponent = new s<>();

    public final s<ActivityComponent> getActivityComponent() {
        return this.activityComponent;
    }

    public final s<FragmentComponent> getFragmentComponent() {
        return this.fragmentComponent;
    }
}
