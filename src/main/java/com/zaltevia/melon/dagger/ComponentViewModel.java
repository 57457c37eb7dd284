/*
 * Holds the current activity and fragment components in LiveData inside a ViewModel, so they
 * outlive configuration changes of the owning screen. Both holders stay empty until a caller sets
 * a value, and each getter returns the same holder every time.
 */
package com.zaltevia.melon.dagger;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ComponentViewModel extends ViewModel {
  private final MutableLiveData<ActivityComponent> activityComponent = new MutableLiveData<>();
  private final MutableLiveData<FragmentComponent> fragmentComponent = new MutableLiveData<>();

    public final MutableLiveData<ActivityComponent> getActivityComponent() {
        return this.activityComponent;
    }

    public final MutableLiveData<FragmentComponent> getFragmentComponent() {
        return this.fragmentComponent;
    }
}
