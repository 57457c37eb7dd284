/*
 * ButterKnife Unbinder for ProgressCard$ViewHolder that looks up the progress_bar view as a
 * ProgressBar when constructed and sets it to null on unbind.
 */
package com.zaltevia.melon.home.card;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class ProgressCard$ViewHolder_ViewBinding implements Unbinder {
  private ProgressCard$ViewHolder target;

  public ProgressCard$ViewHolder_ViewBinding(ProgressCard$ViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProgressCard$ViewHolder target = this.target;
    // target also records whether the binding is still active: the first unbind sets it to null,
    // so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
