/*
 * Connects ChatDetailsActivity's view fields and handlers to the inflated layout. The constructor
 * finds each required view by id, casts it, assigns it to the activity and keeps its own reference
 * to every view that gets a listener. Each listener object receives both this binding and the
 * target activity, and the description strings name the activity method it is tied to. The
 * constructor also reads two dimensions into itemSpacing and avatarSize. unbind clears the
 * activity fields, detaches each listener it attached and then calls the parent unbind.
 */
package com.zaltevia.melon.chat;

import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zaltevia.melon.BaseActivity_ViewBinding;
import com.melontechnologies.melon.R;

public class ChatDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null by unbind, so unbind can run only once.
     */
    private ChatDetailsActivity target;
    /**
     * Views that receive listeners are kept here so unbind removes exactly those listeners.
     */
    private View messageEditTextView;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance.
     */
    private TextWatcher messageTextWatcher;
    private View userImageView;
    private View extrasToggleView;
    private View likeView;
    private View overflowView;
    private View sendView;
    private View videoView;
    private View cameraExtrasView;
    private View galleryExtrasView;

    /**
     * ButterKnife's findRequiredView throws, with the description string in its message, if an id
     * is missing from source.
     */
    public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // This view gets both a click listener and a text watcher, tied to
        // onMessageEditTextClicked and onMessageChanged.
        view = Utils.findRequiredView(source, R.id.messageEditText, "field 'messageEditText', method 'onMessageEditTextClicked', and method 'onMessageChanged'");
        target.messageEditText = Utils.castView(view, R.id.messageEditText, "field 'messageEditText'", EditText.class);
        messageEditTextView = view;
        view.setOnClickListener(new MessageEditClickListener(this, target));
        messageTextWatcher = new MessageTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(messageTextWatcher);
        view = Utils.findRequiredView(source, R.id.user_details_avatar_image, "field 'userImage' and method 'onProfileImageClicked'");
        target.userImage = Utils.castView(view, R.id.user_details_avatar_image, "field 'userImage'", ImageView.class);
        userImageView = view;
        view.setOnClickListener(new ProfileImageClickListener(this, target));
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_details_screen_name, "field 'userName'", TextView.class);
        target.userSummary = Utils.findRequiredViewAsType(source, R.id.user_details_summary, "field 'userSummary'", TextView.class);
        // The checked-change listener on this view also fires when code calls setChecked, not only
        // on taps.
        view = Utils.findRequiredView(source, R.id.toggleExtrasButton, "field 'toggleExtrasButton' and method 'onToggleChatFeaturesClicked'");
        target.toggleExtrasButton = Utils.castView(view, R.id.toggleExtrasButton, "field 'toggleExtrasButton'", ToggleButton.class);
        extrasToggleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new ChatFeaturesToggleListener(this, target));
        target.chatFeaturesView = Utils.findRequiredView(source, R.id.chat_features, "field 'chatFeaturesView'");
        view = Utils.findRequiredView(source, R.id.user_actions_like, "field 'likeUser' and method 'onLikeUserClicked'");
        target.likeUser = Utils.castView(view, R.id.user_actions_like, "field 'likeUser'", ImageView.class);
        likeView = view;
        view.setOnClickListener(new LikeUserClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.user_actions_overflow, "field 'overflow' and method 'onOverflowClicked'");
        target.overflow = Utils.castView(view, R.id.user_actions_overflow, "field 'overflow'", ImageView.class);
        overflowView = view;
        view.setOnClickListener(new OverflowClickListener(this, target));
        target.chatOptionsView = Utils.findRequiredView(source, R.id.chat_options_container, "field 'chatOptionsView'");
        view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onSendClick'");
        target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", ImageView.class);
        sendView = view;
        view.setOnClickListener(new SendClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.user_actions_video, "field 'videoButton' and method 'onVideoCallClicked'");
        // videoButton is a plain View, so no cast is needed.
        target.videoButton = view;
        videoView = view;
        view.setOnClickListener(new VideoCallClickListener(this, target));
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.chat_background, "field 'backgroundImageView'", ImageView.class);
        target.emptyPrompt = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyPrompt'", TextView.class);
        // The camera and gallery extras get click handlers only; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.extras_camera, "method 'onCameraExtrasClicked'");
        cameraExtrasView = view;
        view.setOnClickListener(new CameraExtrasClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.extras_gallery, "method 'onGalleryClicked'");
        galleryExtrasView = view;
        view.setOnClickListener(new ChatGalleryClickListener(this, target));

        // Resolved through the source view's context, after all views are bound.
        Resources resources = source.getContext().getResources();
        target.itemSpacing = resources.getDimensionPixelSize(R.dimen.spacing_small);
        target.avatarSize = resources.getDimensionPixelSize(R.dimen.avatar_size_small);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the field can be nulled before the activity's fields are
        // cleared.
        ChatDetailsActivity target = this.target;
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.messageEditText = null;
        target.userImage = null;
        target.userName = null;
        target.userSummary = null;
        target.toggleExtrasButton = null;
        target.chatFeaturesView = null;
        target.likeUser = null;
        target.overflow = null;
        target.chatOptionsView = null;
        target.sendButton = null;
        target.videoButton = null;
        target.backgroundImageView = null;
        target.emptyPrompt = null;

        // Listeners are removed through the binding's own references, so this does not depend on
        // the activity fields just nulled.
        messageEditTextView.setOnClickListener(null);
        ((TextView) messageEditTextView).removeTextChangedListener(messageTextWatcher);
        messageTextWatcher = null;
        messageEditTextView = null;
        userImageView.setOnClickListener(null);
        userImageView = null;
        ((CompoundButton) extrasToggleView).setOnCheckedChangeListener(null);
        extrasToggleView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        overflowView.setOnClickListener(null);
        overflowView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        cameraExtrasView.setOnClickListener(null);
        cameraExtrasView = null;
        galleryExtrasView.setOnClickListener(null);
        galleryExtrasView = null;

        // The parent unbind runs last, after this class's views are released.
        super.unbind();
    }

}
