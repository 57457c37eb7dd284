/*
 * Looks up the home screen's views in the given root, assigns them to the activity's fields and
 * attaches click listeners that call back into the activity. Required lookups make construction
 * fail when the view is absent. The network banner container, search and both video tab views are
 * optional, so a missing one leaves a null field or no listener. The binding must run before the
 * activity uses these fields, as onCreate does through ButterKnife.bind.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;
import com.google.android.material.tabs.TabLayout;
import com.zaltevia.melon.BaseActivity_ViewBinding;

public class MainBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private View coinsClickView;
    private MainBaseActivity target;
    private View profileView;
    private View searchView;
    private View videoTabImageView;
    private View videoTabView;

    public MainBaseActivity_ViewBinding(MainBaseActivity target2, View source) {
        super(target2, source);
        this.target = target2;
        target2.rootView = Utils.findRequiredView(source, android.R.id.content, "field 'rootView'");
        target2.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target2.tabLayout = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The logo view is both the profileIcon field and the click target for
        // onUserProfileClicked. Its reference is kept in profileView.
        View view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.home_screen_logo, "method 'onUserProfileClicked'");
        target2.profileIcon = Utils.castView(view, com.melontechnologies.melon.R.id.home_screen_logo, "field 'profileIcon'", ImageView.class);
        this.profileView = view;
        view.setOnClickListener(new UserProfileClickListener(this, target2));
        // The coins text view likewise serves as the coinsView field and as the onCoinsClick
        // target.
        View view2 = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.coins_count_text, "field 'coinsView' and method 'onCoinsClick'");
        target2.coinsView = Utils.castView(view2, com.melontechnologies.melon.R.id.coins_count_text, "field 'coinsView'", TextView.class);
        this.coinsClickView = view2;
        view2.setOnClickListener(new CoinsClickListener(this, target2));
        // networkState stays null when the container is absent, while its text view is still
        // required.
        target2.networkState = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.home_network_sate_container, "field 'networkState'", LinearLayout.class);
        target2.networkStateText = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.home_network_state_text, "field 'networkStateText'", TextView.class);
        // findViewById returns null when the layout lacks the view, and the listener is attached
        // only when it is found.
        View view3 = source.findViewById(com.melontechnologies.melon.R.id.home_screen_search);
        if (view3 != null) {
            this.searchView = view3;
            view3.setOnClickListener(new SearchClickListener(this, target2));
        }
        View view4 = source.findViewById(com.melontechnologies.melon.R.id.tab_video);
        if (view4 != null) {
            this.videoTabView = view4;
            view4.setOnClickListener(new MainVideoTabClickListener(this, target2));
        }
        // The video tab and its image each get their own listener class.
        View view5 = source.findViewById(com.melontechnologies.melon.R.id.tab_video_img);
        if (view5 != null) {
            this.videoTabImageView = view5;
            view5.setOnClickListener(new MainVideoTabClickListenerAlt(this, target2));
        }
        // Read once here, in pixels, for the avatar loading in showFollower.
        target2.avatarSize = source.getContext().getResources().getDimensionPixelSize(com.melontechnologies.melon.R.dimen.avatar_size_small);
    }
}
