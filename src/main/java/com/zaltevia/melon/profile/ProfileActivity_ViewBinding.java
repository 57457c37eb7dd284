/*
 * Binds a profile activity's views and click handlers once, in its constructor, after the base
 * activity binding has run. The toolbar, title, username and most metadata views are looked up as
 * optional and may be left null. The counts, avatar image, display name, status and the
 * edit-profile trigger must exist in the layout. The edit, buy-token and close views get debounced
 * listeners that call back into the activity, and the large avatar size is read from resources
 * last.
 */
package com.zaltevia.melon.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;
import com.zaltevia.melon.BaseActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProfileActivity target;
    private View editProfileView;
    private View buyTokenView;
    private View closeButtonView;

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Optional lookups assign null when the id is absent from the inflated layout, so activity
        // code has to null-check these fields before using them.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.toolbar_screen_title, "field 'titleText'", TextView.class);
        // Required lookups throw if the view is missing or has the wrong type, and the field
        // description in quotes names the culprit in the message.
        target.likesCount = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.profile_likes_count_text, "field 'likesCount'", TextView.class);
        target.coinsCount = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.profile_coins_count_text, "field 'coinsCount'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.profile_user_image, "field 'userImage'", ImageView.class);
        target.displayName = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.profile_display_name_text, "field 'displayName'", TextView.class);
        target.userNameText = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.profile_username_text, "field 'userNameText'", TextView.class);
        target.metaAge = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.metadata_age, "field 'metaAge'", TextView.class);
        target.metaGender = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.metadata_gender, "field 'metaGender'", TextView.class);
        target.metaLocation = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.metadata_location, "field 'metaLocation'", TextView.class);
        target.metaData = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.metadata, "field 'metaData'", TextView.class);
        target.metaStatus = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.metadata_status, "field 'metaStatus'", TextView.class);
        // The edit view is only a click target, so it is kept in this binding rather than in a
        // typed field on the activity.
        view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.profile_edit_text, "method 'onEditProfileClicked'");
        editProfileView = view;
        view.setOnClickListener(new EditProfileClickListener(this, target));

        // Optional views: only present in some layouts
        view = source.findViewById(com.melontechnologies.melon.R.id.buy_token);
        // Unlike the edit view, these two are wired only when present, so a null stored view here
        // means no listener was attached.
        if (view != null) {
            buyTokenView = view;
            view.setOnClickListener(new BuyMoreClickListener(this, target));
        }

        view = source.findViewById(com.melontechnologies.melon.R.id.close_button);
        if (view != null) {
            closeButtonView = view;
            view.setOnClickListener(new BackClickListener(this, target));
        }

        // The size comes back in pixels for the current density. For example, a 96dp dimension on
        // a 2.0-density screen gives 192.
        target.avatarSize = source.getContext().getResources()
                .getDimensionPixelSize(com.melontechnologies.melon.R.dimen.avatar_size_large);
    }


}
