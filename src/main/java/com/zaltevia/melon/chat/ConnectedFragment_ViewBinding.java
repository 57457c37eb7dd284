package com.zaltevia.melon.chat;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melontechnologies.melon.R;

/**
 * Binds ConnectedFragment's views and its click and text handlers to the layout. unbind undoes
 * both and may run only once.
 */
public class ConnectedFragment_ViewBinding implements Unbinder {
  private ConnectedFragment target;

  /**
   * Views that carry listeners are kept so unbind can detach the listeners after the fragment's
   * fields are cleared.
   */
  private View profileImageView;

  private View endButtonView;

  private View likeButtonView;

  private View reportButtonView;

  private View messageInputView;

  private TextWatcher messageInputWatcher;

  private View startChatButtonView;

  private View sendButtonView;

  public ConnectedFragment_ViewBinding(final ConnectedFragment target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'nameView'", TextView.class);
    // A required view missing from the layout fails here, with the quoted description, rather than
    // as a later null.
    view = Utils.findRequiredView(source, R.id.friend_profile_image, "field 'profileImage' and method 'onFriendImageClicked'");
    target.profileImage = Utils.castView(view, R.id.friend_profile_image, "field 'profileImage'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new FriendImageClickListener(this, target));
    target.locationView = Utils.findRequiredViewAsType(source, R.id.friend_location, "field 'locationView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_button, "field 'endButton' and method 'onEndCallClick'");
    target.endButton = view;
    endButtonView = view;
    view.setOnClickListener(new EndCallClickListener(this, target));
    target.skipTooltip = Utils.findRequiredViewAsType(source, R.id.skip_tooltip, "field 'skipTooltip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friend_like_button, "field 'likeButton' and method 'onLikeClick'");
    target.likeButton = Utils.castView(view, R.id.friend_like_button, "field 'likeButton'", LottieAnimationView.class);
    likeButtonView = view;
    view.setOnClickListener(new ConnectedLikeClickListener(this, target));
    target.userGettingLikeView = Utils.findRequiredViewAsType(source, R.id.user_getting_like_view, "field 'userGettingLikeView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.report_button, "field 'reportButton' and method 'onReportClick'");
    target.reportButton = view;
    reportButtonView = view;
    view.setOnClickListener(new ConnectedReportClickListener(this, target));
    target.chatMessageBox = Utils.findRequiredView(source, R.id.chat_message_box, "field 'chatMessageBox'");
    target.videoButtonsGroup = Utils.findRequiredView(source, R.id.video_buttons_group, "field 'videoButtonsGroup'");
    target.extrasButton = Utils.findRequiredView(source, R.id.toggleExtrasButton, "field 'extrasButton'");
    view = Utils.findRequiredView(source, R.id.messageEditText, "field 'messageInput' and method 'onMessageChanged'");
    target.messageInput = Utils.castView(view, R.id.messageEditText, "field 'messageInput'", EditText.class);
    messageInputView = view;
    // The watcher is kept in a field because removing it in unbind needs the same instance.
    messageInputWatcher = new MessageTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(messageInputWatcher);
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'chatRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.start_chat, "field 'startChatButton' and method 'onStartChatClick'");
    target.startChatButton = view;
    startChatButtonView = view;
    view.setOnClickListener(new ConnectedStartChatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", ImageView.class);
    sendButtonView = view;
    view.setOnClickListener(new ConnectedSendClickListener(this, target));
    // Read in pixels from the dimen resource. showItem uses it as the Glide override size.
    target.avatarSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size);
  }

  @Override
  public void unbind() {
    ConnectedFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment keeps no views after unbind.
    target.nameView = null;
    target.profileImage = null;
    target.locationView = null;
    target.endButton = null;
    target.skipTooltip = null;
    target.likeButton = null;
    target.userGettingLikeView = null;
    target.reportButton = null;
    target.chatMessageBox = null;
    target.videoButtonsGroup = null;
    target.extrasButton = null;
    target.messageInput = null;
    target.chatRecyclerView = null;
    target.startChatButton = null;
    target.sendButton = null;

    profileImageView.setOnClickListener(null);
    profileImageView = null;
    endButtonView.setOnClickListener(null);
    endButtonView = null;
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
    ((TextView) messageInputView).removeTextChangedListener(messageInputWatcher);
    messageInputWatcher = null;
    messageInputView = null;
    startChatButtonView.setOnClickListener(null);
    startChatButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
