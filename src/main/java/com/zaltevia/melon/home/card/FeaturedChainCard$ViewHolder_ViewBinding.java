/*
 * ButterKnife Unbinder for FeaturedChainCard.ViewHolder. It fills chainedView and container from
 * the source view at construction and clears both on unbind, which throws if called a second time.
 */
package com.zaltevia.melon.home.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevia.melon.home.widgets.ChainedView;
import com.melontechnologies.melon.R;

public class FeaturedChainCard$ViewHolder_ViewBinding implements Unbinder {
  private FeaturedChainCard.ViewHolder target;

  public FeaturedChainCard$ViewHolder_ViewBinding(FeaturedChainCard.ViewHolder target,
      View source) {
    this.target = target;

    target.chainedView = Utils.findRequiredViewAsType(source, R.id.chain_view, "field 'chainedView'", ChainedView.class);
    // container is looked up as a plain View with no type check, while chainedView must be a
    // ChainedView.
    target.container = Utils.findRequiredView(source, R.id.chain_container, "field 'container'");
  }

  @Override
  public void unbind() {
    FeaturedChainCard.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chainedView = null;
    target.container = null;
  }
}
