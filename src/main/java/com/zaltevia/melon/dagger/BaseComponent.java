package com.zaltevia.melon.dagger;

/**
 * Marker interface extended by the activity component.
 */
public interface BaseComponent {}
