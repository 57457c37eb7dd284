/*
 * Binds the invite screen's list, toolbar, select-all checkbox and invite button to
 * FacebookInviteActivity, attaching a checked-change listener and a click listener built from this
 * binding and the activity. It then reads the divider colour and margin that onCreate later passes
 * to the divider decoration.
 */
package com.zaltevia.melon.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zaltevia.melon.BaseActivity_ViewBinding;
import com.melontechnologies.melon.R;

public class FacebookInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FacebookInviteActivity target;

  private View view2131361928;

  private View view2131362044;

  public FacebookInviteActivity_ViewBinding(final FacebookInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.invite_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAllCheckBox' and method 'toggleSelectAll'");
    target.selectAllCheckBox = Utils.castView(view, R.id.select_all, "field 'selectAllCheckBox'", CompoundButton.class);
    view2131362044 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SelectAllCheckedListener(this, target));
    // The invite button has no activity field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.invite_button, "method 'onInviteClicked'");
    view2131361928 = view;
    view.setOnClickListener(new InviteClickListener(this, target));

    Context context = source.getContext();
    Resources res = context.getResources();
    target.dividerColor = ContextCompat.getColor(context, R.color.divider_color);
    target.dividerMargin = res.getDimensionPixelSize(R.dimen.one_dp);
  }
}
