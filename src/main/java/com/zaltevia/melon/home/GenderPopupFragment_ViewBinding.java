/*
 * Connects the views of GenderPopupFragment to its fields and attaches click listeners that call
 * its handlers. unbind undoes all of it. Required views make construction fail if they are
 * missing. The cost labels and the close and skip views are looked up without that check, so
 * layouts may leave them out, and both the fragment and unbind handle null for them.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class GenderPopupFragment_ViewBinding implements Unbinder {
  /**
   * Set while the binding is active and cleared by unbind. A null value marks the binding as
   * already cleared.
   */
  private GenderPopupFragment target;

  /**
   * These views are kept so unbind can remove the listeners it attached to them.
   */
  private View maleView;
  private View femaleView;
  private View anyoneView;
  private View closeView;
  private View skipView;
  private View buyTokensView;

  public GenderPopupFragment_ViewBinding(GenderPopupFragment target, View source) {
    this.target = target;

    // Both panels are required because the fragment switches their visibility without null checks.
    target.buyContainer = Utils.findRequiredView(source, R.id.gender_popup_buy_container, "field 'buyContainer'");
    target.prefContainer =
        Utils.findRequiredView(source, R.id.gender_popup_preference_container, "field 'prefContainer'");
    target.tokenInfo = Utils.findRequiredViewAsType(source, R.id.gender_popup_token_info_prompt, "field 'tokenInfo'", TextView.class);
    View view;
    // Each gender container is bound as a field and also receives that gender's click listener.
    view = Utils.findRequiredView(source, R.id.popup_male_container, "field 'maleContainer' and method 'onMaleClicked'");
    target.maleContainer = view;
    maleView = view;
    view.setOnClickListener(new GenderPopupMaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.popup_female_container, "field 'femaleContainer' and method 'onFemaleClicked'");
    target.femaleContainer = view;
    femaleView = view;
    view.setOnClickListener(new GenderPopupFemaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.popup_anyone_container, "field 'anyoneContainer' and method 'onAnyoneClicked'");
    target.anyoneContainer = view;
    anyoneView = view;
    view.setOnClickListener(new GenderPopupAnyoneClickListener(this, target));
    // The optional lookups leave these labels null when the layout lacks them. The fragment
    // null-checks them for that reason.
    target.maleCost = Utils.findOptionalViewAsType(source, R.id.popup_male_cost, "field 'maleCost'", TextView.class);
    target.femaleCost = Utils.findOptionalViewAsType(source, R.id.popup_female_cost, "field 'femaleCost'", TextView.class);
    target.anyoneCost = Utils.findOptionalViewAsType(source, R.id.popup_anyone_cost, "field 'anyoneCost'", TextView.class);
    // Close and skip get listeners only when present, matching the @Optional markers on their
    // handler methods.
    view = source.findViewById(R.id.close_button);
    if (view != null) {
      closeView = view;
      closeView.setOnClickListener(new GenderPopupCloseClickListener(this, target));
    }
    view = source.findViewById(R.id.gender_popup_skip);
    if (view != null) {
      skipView = view;
      skipView.setOnClickListener(new GenderPopupSkipClickListener(this, target));
    }
    // The buy-tokens button is required and only gets a click listener.
    view = Utils.findRequiredView(source, R.id.gender_popup_buy_tokens, "method 'onBuyTokenClicked'");
    buyTokensView = view;
    view.setOnClickListener(new GenderPopupBuyTokenClickListener(this, target));
  }

  @Override
  public void unbind() {
    GenderPopupFragment target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field this binding set, so the fragment keeps no views after unbind.
    target.buyContainer = null;
    target.prefContainer = null;
    target.tokenInfo = null;
    target.maleContainer = null;
    target.femaleContainer = null;
    target.anyoneContainer = null;
    target.maleCost = null;
    target.femaleCost = null;
    target.anyoneCost = null;

    // Removing the listeners stops these views from reaching the binding and the fragment through
    // their click handlers.
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    anyoneView.setOnClickListener(null);
    anyoneView = null;
    // Close and skip may never have been found, so they are cleared only when set.
    if (this.closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null; 
      }
    if (this.skipView != null) {
      skipView.setOnClickListener(null);
      skipView = null; 
      }
    buyTokensView.setOnClickListener(null);
    buyTokensView = null;
  }
}
