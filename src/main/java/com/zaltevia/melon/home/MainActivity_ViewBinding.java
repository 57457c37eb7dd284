/*
 * Adds the title text view to the base screen's view lookup. The base constructor binds the shared
 * views first, then construction fails if the layout has no title view.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public final class MainActivity_ViewBinding extends MainBaseActivity_ViewBinding {
  private MainActivity target2;

  public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
    super(mainActivity, view);
    this.target2 = mainActivity;
    mainActivity.title = Utils.findRequiredViewAsType(view, R.id.homes_screen_title, "field 'title'", TextView.class);
  }
}
