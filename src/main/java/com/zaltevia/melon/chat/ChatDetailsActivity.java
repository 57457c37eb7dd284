/*
 * Runs one chat conversation screen as the ChatView that ConversationPresenter drives. It draws
 * message cards in a reversed list and handles text sending, camera and gallery attachments, and
 * the extras panel. ButterKnife.bind in onCreate fills the view fields and spacing dimensions
 * before the list is set up. onStart then loads the background, hands the launch intent extras to
 * the presenter and, if no keyboard height is stored, starts measuring it. Photo capture and image
 * picking pass through permission requests and startActivityForResult, and onActivityResult hands
 * the results to the presenter, with photoPath carrying the camera file path between the two
 * steps.
 */
package com.zaltevia.melon.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.card.TopSpacingDecoration;
import com.zaltevia.melon.chat.card.FriendImageCard;
import com.zaltevia.melon.chat.card.MyImageCard;
import com.zaltevia.melon.chat.card.MyTextCard;
import com.zaltevia.melon.chat.card.OtherChatCard;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.home.ProfilePopupFragment;
import com.zaltevia.melon.settings.FeedbackActivity;
import com.zaltevia.melon.utils.CircleTransform;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.feature.PrefsStore;
import app.analytics.AnalyticsScreen;
import app.di.SchedulerProvider;
import app.chat2.PermissionManager;
import app.util.DateUtils2;
import app.db.Attachment;
import app.db.ChatMessage;
import app.db.UserProfile;
import app.mvp.screen.ChatView;
import app.mvp.screen.ConversationPresenter;
import app.mvp.screen.ItemBundleProvider;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import io.realm.OrderedCollectionChangeSet;

import javax.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatDetailsActivity extends BaseActivity<ConversationPresenter, ChatView> implements ChatView {

    Toolbar toolbar;
    RecyclerView recyclerView;
    EditText messageEditText;
    ImageView userImage;
    TextView userName;
    TextView userSummary;
    ToggleButton toggleExtrasButton;
    View chatFeaturesView;
    ImageView likeUser;
    ImageView overflow;
    View chatOptionsView;
    ImageView sendButton;
    View videoButton;
    ImageView backgroundImageView;
    TextView emptyPrompt;
    /**
     * Holds the measured keyboard height under KEYBOARD_HEIGHT, and onStart checks for that key to
     * decide whether to measure again.
     */
    @Inject
    PrefsStore preferences;
    /**
     * Supplies the schedulers that loadBackground subscribes and observes on.
     */
    @Inject
    SchedulerProvider schedulers;
    /**
     * Issues runtime permission requests as streams; onRequestPermissionsResult passes the
     * system's answers back to it.
     */
    @Inject
    PermissionManager permissions;
    /**
     * Filled from resources by the view binding, which runs before onCreate reads it for the list
     * decoration.
     */
    int itemSpacing;
    /**
     * Square pixel size passed to Glide's override for the header avatar; the view binding sets
     * it.
     */
    int avatarSize;
    /**
     * Used until a measurement exists; cancelNotifications reloads it with this same default and
     * the layout listener then overwrites it.
     */
    int keyboardHeight = 550;

    /**
     * Path to a file to store camera shot.
     */
    private String photoPath;

    /**
     * Created empty in onCreate; showGroup replaces its cards on each update.
     */
    private CardAdapter adapter;
    /**
     * Kept so onStop can dispose a pending permission request; onVideoCallClicked also assigns it,
     * replacing the handle of any earlier camera request.
     */
    private Disposable cameraSubscription;
    private Disposable gallerySubscription;
    /**
     * Set by setButtonsState; when true, input taps go to the presenter and the header omits the
     * age.
     */
    private boolean feedbackMode = false;

    /**
     * Launches user's default camera application to capture an image.
     */
    private void captureImage() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no installed app can handle the capture intent.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile;
            try {
                // The file must exist before launch because its content URI is passed as
                // EXTRA_OUTPUT; createImageFile also records photoPath for the result callback.
                photoFile = createImageFile();
            } catch (IOException ioe) {
                showWarning(getString(R.string.error_image_capture));
                ioe.printStackTrace();
                return;
            }

            if (photoFile != null) {
                // Turns the file into a content URI through the FileProvider authority so another
                // app can write to it.
                Uri photoUri = FileProvider.getUriForFile(this, "com.melontechnologies.melon.provider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Each activity that can resolve the capture intent gets read and write access to
                // the URI, since any of them may handle it.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The result returns to onActivityResult under this same request code.
                startActivityForResult(cameraIntent, 1994);
            } else {
                showWarning(getString(R.string.error_image_capture));
            }
        }
    }

    private File createImageFile() throws IOException {
        // Used as the createTempFile prefix; createTempFile adds its own unique part and the .jpg
        // suffix.
        String timeStamp = "JPEG_" + String.valueOf(SystemClock.currentThreadTimeMillis()) + "_";
        // App-specific external pictures directory, created if it does not exist yet.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(timeStamp, ".jpg", storageDir);
        // Stored for onActivityResult; a later capture overwrites it before the earlier result
        // arrives.
        photoPath = image.getAbsolutePath();
        timber.log.Timber.d("PHOTO: %s", photoPath);
        return image;
    }

    /**
     * Starts activity for system image picker.
     */
    private void openImagePicker() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The result returns to onActivityResult under this request code.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.app_name)), 1992);
    }

    private void setupMessageInput() {
        messageEditText.requestFocus();
        // Releasing the back key removes focus from the input; returning false lets the key event
        // continue to normal handling.
        messageEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                messageEditText.clearFocus();
            }
            return false;
        });
        // Gaining focus closes the extras panel and unchecks its toggle, so the panel does not
        // stay open beside the keyboard.
        messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                chatFeaturesView.setVisibility(View.GONE);
                toggleExtrasButton.setChecked(false);
                messageEditText.requestFocus();
            }
        });
    }

    private void setupToolbar() {
        // Hides the title and shows the up arrow; the zero inset removes the gap after the
        // navigation icon.
        toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Sets up keyboard height measurement: it loads the stored height, then registers a global
     * layout listener that recomputes the height on each layout pass.
     */
    public void cancelNotifications() {

        keyboardHeight = preferences.getInt("KEYBOARD_HEIGHT", 550);

        final Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect();
                    // r will be populated with the coordinates of the area that is still visible.
                    window.getDecorView().getWindowVisibleDisplayFrame(r);

                    // Example: a decor height of 2000 and a visible frame from 0 to 1200 give a
                    // difference of 800; with a status bar of 60 and a navigation bar of 120 the
                    // height becomes 620.
                    int heightDiff = window.getDecorView().getHeight() - (r.bottom - r.top);
                    keyboardHeight = heightDiff - GenderPrefHelper.getStatusBarHeight(ChatDetailsActivity.this) - GenderPrefHelper.getNavigationBarHeight(ChatDetailsActivity.this);
                    // Only values above 150 are saved, so passes without the keyboard do not
                    // overwrite the stored height, although keyboardHeight itself still takes the
                    // smaller value.
                    if (keyboardHeight > 150) {
                        preferences.putInt2("KEYBOARD_HEIGHT", keyboardHeight);
                    }
                }
        );
    }

    public void loadBackground() {
        // Emits the adapter once, only to start the chain. The filter drops it unless
        // isHoneyFlavor() is true, in which case the pattern drawable is loaded on the computation
        // scheduler and set on the background view. Errors are only logged.
        Flowable.just(adapter)
                .filter((Predicate<CardAdapter>) card -> {
                    return isHoneyFlavor();
                })
                .subscribeOn(schedulers.computationScheduler())
                .map(card -> {
                    return androidx.appcompat.content.res.AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_bg_patterns);
                })
                .observeOn(schedulers.singleScheduler())
                .subscribe(
                        backgroundImageView::setImageDrawable,
                        (Consumer<Throwable>) timber.log.Timber::e
                );
    }

    @Override
    public void showChatHistory() {
        // Shows the empty-conversation prompt; onSendClick and showGroup hide it again.
        emptyPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void setVisible(boolean visible) {
        // Controls only the video call button.
        videoButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTitleRes(int titleRes) {
        // Shows the given string resource as a short toast.
        Toast.makeText(this, getString(titleRes), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void saveState(Bundle outState) {
        // Starts the video chat screen with the given bundle as its extras.
        Intent intent = new Intent(this, VideoChatActivity.class);
        intent.putExtras(outState);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled or failed results are ignored for both request codes, and any temporary camera
        // file is left where it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1992:
                // Gallery pick: the returned intent goes straight to the presenter.
                getPresenter().handleIntent(intent);
                break;
            case 1994:
                // Camera shot: the picture was written to photoPath, so the path goes with the
                // intent, which may carry no data when EXTRA_OUTPUT was used; the panel then
                // closes.
                getPresenter().handleIntentAction(intent, photoPath);
                setChatFeaturesOpen(toggleExtrasButton, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open extras panel first; the activity handles back normally only when the
        // panel is hidden.
        if (chatFeaturesView.getVisibility() == View.VISIBLE) {
            chatFeaturesView.setVisibility(View.GONE);
            toggleExtrasButton.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    void onCameraExtrasClicked() {
        // Closes the panel, logs the tap and asks for camera permission. captureImage runs only if
        // the permission is granted; otherwise a snackbar is shown.
        setChatFeaturesOpen(toggleExtrasButton, false);
        callManager.trackEvent(AnalyticsScreen.CHAT_THREAD, "CAPTURE_TAPPED");
        cameraSubscription = permissions.requestCameraPermissions(this).subscribe(granted -> {
            if (granted) {
                captureImage();
            } else {
                Snackbar.make(rootView, R.string.permission_denied_camera_v2, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details);
        // Binding must come first, because the setup calls below use the bound views and
        // itemSpacing.
        ButterKnife.bind(this);

        setupToolbar();
        setupMessageInput();

        adapter = new CardAdapter(new ArrayList<>());
        recyclerView.addItemDecoration(new TopSpacingDecoration(itemSpacing));
        recyclerView.setItemAnimator(new ChatDetailsItemTouchListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout places adapter position 0 at the bottom, and showGroup relies on this to
        // stay pinned there.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    void onGalleryClicked() {
        // Same flow as the camera button, but it asks for storage permission and leads to
        // openImagePicker.
        setChatFeaturesOpen(toggleExtrasButton, false);
        callManager.trackEvent(AnalyticsScreen.CHAT_THREAD, "GALLERY_TAPPED");
        gallerySubscription = permissions.requestStoragePermission(this).subscribe(granted -> {
            if (granted) {
                openImagePicker();
            } else {
                Snackbar.make(rootView, R.string.permission_denied_gallery_v2, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    void onLikeUserClicked() {
        // The button is disabled and shown selected before the presenter call; setLoading can
        // later reset both.
        likeUser.setEnabled(false);
        likeUser.setSelected(true);
        getPresenter().showEmojiPanel();
    }

    /**
     * Callback for when message has changed. Toggles the state of send button.
     */
    void onMessageChanged(Editable s) {
        // Whitespace-only text counts as empty: for example "  " trims to length 0 and disables
        // send.
        boolean enableSendButton = s != null && s.toString().trim().length() > 0;
        sendButton.setEnabled(enableSendButton);
    }

    public void onMessageEditTextClicked() {
        // Acts only in feedback mode. There the input is not focusable, so a tap is passed to the
        // presenter and logged instead of starting an edit.
        if (feedbackMode) {
            getPresenter().clearInput();
            callManager.trackEvent(AnalyticsScreen.CHAT_THREAD, "TAP_SEND_FEEDBACK");
        }

    }

    void onOverflowClicked() {
        showOverflowMenu(overflow);
    }

    public void onProfileImageClicked() {
        getPresenter().scrollToBottom();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The parameter named permissions shadows the injected manager, so the this qualifier is
        // needed to forward the result.
        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the trimmed-empty rule from onMessageChanged so the send button matches
        // whatever text is present on return.
        sendButton.setEnabled(messageEditText.getText() != null &&
                messageEditText.getText().toString().trim().length() > 0);
    }

    public void onSendClick() {
        // Sends the trimmed text, clears the field and hides the empty prompt.
        if (messageEditText.getText() != null && !messageEditText.getText().toString().isEmpty()) {
            getPresenter().sendMessage(messageEditText.getText().toString().trim());
            messageEditText.setText(null);
            emptyPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadBackground();
        // The launch extras are passed to the presenter on every start, not only the first.
        getPresenter().restoreState(getIntent().getExtras());
        // Measuring runs only while no height is stored; once the listener saves one, later starts
        // skip it.
        if (!preferences.contains("KEYBOARD_HEIGHT")) {
            cancelNotifications();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing drops pending permission callbacks, so captureImage or openImagePicker does
        // not run after the activity stops.
        if (cameraSubscription != null && !cameraSubscription.isDisposed()) {
            cameraSubscription.dispose();
        }

        if (gallerySubscription != null && !gallerySubscription.isDisposed()) {
            gallerySubscription.dispose();
        }
    }

    public void onToggleChatFeaturesClicked(CompoundButton compoundButton, boolean isChecked) {
        // Called from the toggle's checked-change listener set up in the view binding.
        setChatFeaturesOpen(compoundButton, isChecked);
    }

    void onVideoCallClicked() {
        // Shares cameraSubscription with the camera button, so onStop disposes whichever of the
        // two requests was made last.
        cameraSubscription = permissions.requestAudioCameraPermissions(this).subscribe(aBoolean -> {
            ((ConversationPresenter) getPresenter()).showKeyboard();
        });
    }

    @Override
    public void showEmpty() {
        // Opens the feedback screen.
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public void scrollToEnd() {
        // Closes this activity.
        finish();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Shows or hides the extras toggle.
        toggleExtrasButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void restoreFromState(Bundle profile) {
        callManager.trackEvent(AnalyticsScreen.PROFILE_POPUP, "PROFILE_SHOWN_CHAT_DETAILS");
        // Hides the keyboard, then adds the profile popup over its container, animating only the
        // enter and pop-exit steps. Putting it on the back stack lets back remove the popup first.
        GenderPrefHelper.hideKeyboard(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.profile_popup_enter_animation, R.anim.no_animation,
                R.anim.no_animation, R.anim.profile_popup_exit_animation
        );
        transaction.add(
                R.id.profile_popup_fragment_container,
                ProfilePopupFragment.newInstance(profile)
        );
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    @Override
    public void showGroup(String myUserId, List<Attachment> attachments, ItemBundleProvider callUserId, OrderedCollectionChangeSet testList) {
        if (emptyPrompt.getVisibility() == View.VISIBLE) {
            emptyPrompt.setVisibility(View.GONE);
        }
        // Read before the rebuild, so the list is pinned to position 0 after the update only if
        // the user was already there at the bottom.
        int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        List items = new ArrayList<>();
        for (Attachment attachment : attachments) {
            // Attachments whose remote id matches the current user id, ignoring case, become the
            // user's own cards; all others become friend cards.
            if (myUserId.equalsIgnoreCase(attachment.getRemoteId())) {
                // Only PICTURE and CHAT add cards; other types are skipped, as are CHAT items
                // whose value is empty.
                switch (attachment.getType()) {
                    case PICTURE:
                        items.add(new MyImageCard(attachment, callUserId));
                        break;
                    case CHAT:
                        if (!attachment.getPreference().getValue().isEmpty()) {
                            items.add(new MyTextCard(attachment, callUserId));
                        }
                        break;
                }
            } else {
                switch (attachment.getType()) {
                    case PICTURE:
                        items.add(new FriendImageCard(attachment, callUserId));
                        break;
                    case CHAT:
                        if (!attachment.getPreference().getValue().isEmpty()) {
                            items.add(new OtherChatCard(attachment, callUserId));
                        }
                        break;
                }
            }
        }
        // The update is posted to the view's queue so it runs after the current pass; the change
        // set goes to the adapter together with the new cards.
        recyclerView.post(() -> {
            adapter.updateCards(items, testList);
            if (firstItemPosition == 0) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void showMessageItem(ChatMessage data) {
        // A disconnected chat hides options, video and like. Otherwise options and like are shown,
        // and video appears only when the presenter reports unread messages.
        if (data.getPresence() == ChatMessage.Presence.DISCONNECTED) {
            chatOptionsView.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            likeUser.setVisibility(View.GONE);
        } else {
            chatOptionsView.setVisibility(View.VISIBLE);
            likeUser.setVisibility(View.VISIBLE);
            if (getPresenter().hasUnreadMessages()) {
                videoButton.setVisibility(View.VISIBLE);
            } else {
                videoButton.setVisibility(View.GONE);
            }
        }
        // The header shows the first member only, so the member list must not be empty.
        UserProfile userProfile = data.getMembers().get(0);
        int age = DateUtils2.getAge(userProfile.getBirthday());
        String description;
        // An empty or null screen name shows the generic label, and no age is shown.
        if (userProfile.getScreenName() == null || userProfile.getScreenName().isEmpty()) {
            description = getString(R.string.melon_user);
        } else {
            // An age of 0 or less, or feedback mode, shows the screen name alone. Otherwise the
            // result looks like "Designer, 29".
            if (age <= 0 || feedbackMode) {
                description = userProfile.getScreenName();
            } else {
                description = userProfile.getScreenName() + ", " + age;
            }
        }
        userName.setText(description);

        // A present email is shown as the summary line; an empty or null one hides it.
        if (userProfile.getEmail() == null || userProfile.getEmail().isEmpty()) {
            userSummary.setVisibility(View.GONE);
        } else {
            userSummary.setText(userProfile.getEmail());
        }

        // The avatar is cropped to a circle, sized avatarSize square, with the default avatar as
        // its placeholder.
        com.bumptech.glide.request.RequestOptions baseOptions = new com.bumptech.glide.request.RequestOptions()
                .transform(new CircleTransform());
        com.bumptech.glide.request.RequestOptions options = baseOptions.override(avatarSize, avatarSize)
                .placeholder(R.drawable.default_avatar);
        // With no country value the default avatar is loaded directly; otherwise the image source
        // is the profile's getPhone() value.
        if (userProfile.getCountry() == null || userProfile.getCountry().isEmpty()) {
            com.bumptech.glide.Glide.with(this).load(R.drawable.default_avatar).apply(options).into(userImage);
        } else {
            com.bumptech.glide.Glide.with(this).load(userProfile.getPhone()).apply(options).into(userImage);
        }
        // An active profile leaves the like button selected and disabled.
        if (userProfile.isActive()) {
            likeUser.setSelected(true);
            likeUser.setEnabled(false);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Selected and disabled while loading; both revert when loading ends.
        likeUser.setSelected(isLoading);
        likeUser.setEnabled(!isLoading);
    }

    @Override
    public void setButtonsState(boolean isFeedbackMode, boolean isFeatureLocked) {
        // Only true changes the views; a later false updates the flag but leaves the hidden
        // controls hidden.
        feedbackMode = isFeedbackMode;
        if (isFeedbackMode) {
            chatOptionsView.setEnabled(false);
            overflow.setVisibility(View.GONE);
            likeUser.setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            chatOptionsView.setVisibility(View.VISIBLE);
            // A non-focusable input lets taps reach onMessageEditTextClicked without opening the
            // keyboard.
            messageEditText.setFocusable(false);
            toggleExtrasButton.setVisibility(View.GONE);
            messageEditText.setHint(getString(R.string.tap_send_feedback));
        }
    }

    private void showOverflowMenu(ImageView view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(R.menu.popup_user_actions, popup.getMenu());
        // Block calls the presenter's hideEmojiPanel and end chat calls hideKeyboard; every click,
        // including an unknown id, is reported as handled.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.user_actions_block:
                    getPresenter().hideEmojiPanel();
                    return true;
                case R.id.user_actions_end_chat:
                    getPresenter().hideKeyboard();
                    return true;
            }
            return true;
        });
        popup.show();
    }

    public void setChatFeaturesOpen(final CompoundButton compoundButton, boolean isChecked) {
        messageEditText.clearFocus();
        // Opens only when the user physically pressed the toggle and it is now checked. Calls from
        // the camera, gallery and result paths pass false, so they close the panel.
        if (compoundButton.isPressed() && isChecked) {
            // A 45-degree rotation marks the open state; the else branch turns the toggle back to
            // 0.
            toggleExtrasButton.animate().rotation(45).start();
            GenderPrefHelper.hideKeyboard(this);
            chatFeaturesView.setVisibility(View.VISIBLE);
        } else {
            toggleExtrasButton.animate().rotation(0).start();
            chatFeaturesView.setVisibility(View.GONE);
            // Syncing the checked state only fires the checked-change listener when the state
            // actually changes. That repeat call arrives unpressed with the same value, takes this
            // branch again and stops there.
            toggleExtrasButton.setChecked(isChecked);
        }
    }

    @Override
    public String getSessionId() {
        // Fixed screen key for this activity.
        return "CHAT_THREAD";
    }

    @Override
    public ChatView getModel() {
        // The activity itself is the ChatView.
        return this;
    }

}
