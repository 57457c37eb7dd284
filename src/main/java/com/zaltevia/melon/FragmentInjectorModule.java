/*
 * Stores the BaseFragment it is given; BaseFragment creates one per instance.
 */
package com.zaltevia.melon;

import com.zaltevia.melon.dagger.FragmentComponent;

class FragmentInjectorModule {

    final BaseFragment fragment;

    FragmentInjectorModule(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
