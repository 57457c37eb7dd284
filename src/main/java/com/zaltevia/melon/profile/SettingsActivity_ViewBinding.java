/*
 * Binds the settings activity's fields and click handlers in its constructor, after the base
 * activity binding. Every lookup is required, so a layout missing any of these ids fails at bind
 * time. Six views get debounced listeners that call back into the activity: logout, invite
 * friends, update email, send feedback, privacy policy and terms. Each of those views is kept in
 * its own field.
 */
package com.zaltevia.melon.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;
import com.zaltevia.melon.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingsActivity target;
    private View logoutView;
    private View inviteFriendsView;
    private View updateEmailView;
    private View sendFeedbackView;
    private View policyView;
    private View termsView;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The toolbar and title are required here, unlike in the profile binding, so setupToolbar
        // can use them without null checks.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.toolbar_screen_title, "field 'titleText'", TextView.class);
        // Logout is both a field and a click target, so the view is found once, cast to TextView
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.logout, "field 'logout' and method 'onLogoutClicked'");
        target.logout = Utils.castView(view, com.melontechnologies.melon.R.id.logout, "field 'logout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new LogoutClickListener(this, target));

        target.versionInfo = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.version_info, "field 'versionInfo'", TextView.class);
        // The remaining click targets are found as plain views, since only their listeners are
        // needed and not typed fields.
        view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.invite_friends, "method 'onInviteFriendsClicked'");
        inviteFriendsView = view;
        view.setOnClickListener(new InviteFriendsClickListener(this, target));

        view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.update_email, "method 'onUpdateEmailClicked'");
        updateEmailView = view;
        view.setOnClickListener(new UpdateEmailClickListener(this, target));

        view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.send_feedback, "method 'onSendFeedbackClicked'");
        sendFeedbackView = view;
        view.setOnClickListener(new SendFeedbackClickListener(this, target));

        view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.privacy_policy, "method 'onPolicyClicked'");
        policyView = view;
        view.setOnClickListener(new PolicyClickListener(this, target));

        view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.terms_of_service, "method 'onTermsClicked'");
        termsView = view;
        view.setOnClickListener(new TermsClickListener(this, target));
    }


}
