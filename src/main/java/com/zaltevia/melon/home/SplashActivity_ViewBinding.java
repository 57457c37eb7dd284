package com.zaltevia.melon.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zaltevia.melon.BaseActivity_ViewBinding;
import com.melontechnologies.melon.R;

/**
 * Binds SplashActivity.splashImage to splash_image_container. The lookup throws if that view is
 * missing or is not an ImageView; base bindings are done first by the superclass constructor.
 */
public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.splashImage = Utils.findRequiredViewAsType(source, R.id.splash_image_container, "field 'splashImage'", ImageView.class);
  }
}
