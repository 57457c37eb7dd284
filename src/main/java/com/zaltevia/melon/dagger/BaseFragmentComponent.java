package com.zaltevia.melon.dagger;

/**
 * Marker interface extended by the fragment component.
 */
public interface BaseFragmentComponent {}
