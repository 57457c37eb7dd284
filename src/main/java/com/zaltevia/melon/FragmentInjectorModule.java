package com.zaltevia.melon;

import com.zaltevia.melon.dagger.FragmentComponent;

/**
 * Holds only the fragment reference. It declares no methods of its own.
 */
class FragmentInjectorModule implements b.m.a.a_2.a_3<FragmentComponent> {

    final BaseFragment fragment;

    FragmentInjectorModule(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
