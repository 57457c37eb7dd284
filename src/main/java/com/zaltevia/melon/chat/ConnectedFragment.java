package com.zaltevia.melon.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.chat.card.VideoTextChatCard;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.home.ProfilePopupFragment;
import com.zaltevia.melon.utils.CircleTransform;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.zaltevia.melon.utils.KeyboardVisibilityCallback;
import com.zaltevia.melon.utils.KeyboardVisibilityListener;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.db.UserProfile;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;
import app.mvp.screen.SplashPresenter;
import app.mvp.screen.SplashView;
import app.analytics.AnalyticsScreen;
import app.chat2.PopupManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Screen shown once a call is connected. It holds the peer profile, the like, report and end
 * controls, a countdown that locks the end button, and a short text chat list. It also reacts to
 * the keyboard showing or hiding.
 */
public class ConnectedFragment extends BaseFragment implements SplashView, KeyboardVisibilityCallback {

    TextView nameView;
    ImageView profileImage;
    TextView locationView;
    View endButton;
    TextView skipTooltip;
    LottieAnimationView likeButton;
    LottieAnimationView userGettingLikeView;
    View reportButton;

    View chatMessageBox;
    View videoButtonsGroup;
    View extrasButton;

    EditText messageInput;
    RecyclerView chatRecyclerView;
    View startChatButton;

    ImageView sendButton;

    PopupManager presenter2;

    private KeyboardVisibilityListener callHelper;
    /**
     * Holds at most six chat cards. showDetails removes one before adding when the list is full.
     */
    private ArrayList<Card> chatCards = new ArrayList<>(6);
    private CardAdapter chatAdapter;

    /**
     * Set in onStart and read in onStop to log how long the screen stayed started.
     */
    private long callStartTime;
    /**
     * Holds a subscription only while a countdown runs. It is disposed in onStop.
     */
    private Disposable timerDisposable;

    int avatarSize;

    /**
     * The keyboard listener is attached to the activity here and detached in onDetach, so it
     * covers the whole attachment, not only the view's life.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callHelper = new KeyboardVisibilityListener(this);
        callHelper.attach(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_connected, container, false);
        ButterKnife.bind(this, view);

        messageInput.setInputType(80);
        // Typed messages are capped at 80 characters.
        messageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});

        final ConnectedLayoutManager linearLayoutManager = new ConnectedLayoutManager(this, getContext(), RecyclerView.VERTICAL, true);
        chatRecyclerView.setLayoutManager(linearLayoutManager);

        chatAdapter = new CardAdapter(chatCards);
        chatRecyclerView.setAdapter(chatAdapter);

        return view;
    }

    /**
     * Send is enabled only when the text has at least one non-whitespace character. A null
     * editable disables it.
     */
    void onMessageChanged(Editable editable) {
        boolean isEnabled = editable != null && editable.toString().trim().length() > 0;
        sendButton.setEnabled(isEnabled);
    }

    /**
     * Null or whitespace-only text sends nothing. The text is trimmed before it reaches the
     * presenter, and the box is cleared only after a send.
     */
    public void onSendClick() {
        if (messageInput.getText() == null || TextUtils.isEmpty(messageInput.getText().toString().trim())) {
            return;
        }

        ((SplashPresenter) getPresenter()).showUsername(messageInput.getText().toString().trim());
        messageInput.setText(null);
    }

    public void onStartChatClick() {
        // The keyboard is hidden before the presenter acts, so the keyboard callback can bring
        // back the video buttons.
        GenderPrefHelper.hideKeyboard(messageInput);
        ((SplashPresenter) getPresenter()).showRetry();
    }

    public void onFriendImageClicked() {
        ((SplashPresenter) getPresenter()).showSplash();
    }

    public void onEndCallClick() {
        analytics.logEvent(AnalyticsScreen.VIDEO_SCREEN, "END_TAPPED");
        ((ChatCallbacks) getActivity()).onEndCallRequested();
    }

    public void onReportClick() {
        analytics.logEvent(AnalyticsScreen.VIDEO_SCREEN, "REPORT_TAPPED");
        ((ChatCallbacks) getActivity()).onNextRequested();
    }

    public void onLikeClick() {
        timber.log.Timber.d("On like click");
        analytics.logEvent(AnalyticsScreen.VIDEO_SCREEN, "LIKE_TAPPED");

        // The like button is disabled before the presenter is told, so it can't be tapped again
        // while this like is handled.
        setOnline(true);

        likeButton.playAnimation();
        ((SplashPresenter) getPresenter()).hideSplash();
    }

    /**
     * View State Updates
     */
    final void showConnectedControls() {
        reportButton.setVisibility(View.VISIBLE);
        endButton.setEnabled(true);
        skipTooltip.setVisibility(View.GONE);
    }

    /**
     * Locks the end button, hides report and shows the tooltip. showConnectedControls reverses
     * these same three steps.
     */
    private void startSkipCountdown(int skipDelay) {
        endButton.setEnabled(false);
        reportButton.setVisibility(View.INVISIBLE);
        skipTooltip.setVisibility(View.VISIBLE);

        // ticks once per second from 0 to skipDelay on the main thread
        timerDisposable = io.reactivex.Observable.intervalRange(0L, skipDelay + 1, 0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CountdownObserver(this, skipDelay),
                new ErrorConsumer(this), new CompletionAction(this));
    }

    /**
     * Order matters here. Arguments are restored before isReady and isEmpty are asked. A countdown
     * starts only for a positive skip delay. A delay of 0 or less leaves the controls as the
     * layout set them.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((SplashPresenter) getPresenter()).restoreState(getArguments());
        callStartTime = System.currentTimeMillis();

        if (((SplashPresenter) getPresenter()).isReady()) {
            int skipDelay = presenter2.getConfig().getPageSize();
            if (skipDelay > 0) {
                startSkipCountdown(skipDelay);
            }
        } else {
            showConnectedControls();
        }

        // This check runs last so it overrides the VISIBLE that showConnectedControls may have
        // set.
        if (((SplashPresenter) getPresenter()).isEmpty()) {
            reportButton.setVisibility(View.INVISIBLE);
        }

        extrasButton.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        messageInput.clearFocus();

        // Elapsed time since onStart in milliseconds. For example, a start of 10000 and a stop of
        // 45500 logs 35500.
        long endTime = System.currentTimeMillis();
        analytics.logEvent(AnalyticsScreen.VIDEO_CALL, "VIDEO_CALL_DURATION_IN_MS", endTime - callStartTime);

        // Stops the ticks so no countdown callback reaches the views after the screen stops.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        // State 2 swaps back to the video buttons and drops input focus. Any other state shows the
        // message box and focuses the input. Start chat is offered only when isLoggedIn.
        if (state == 2) {
            chatMessageBox.setVisibility(View.GONE);
            videoButtonsGroup.setVisibility(View.VISIBLE);
            messageInput.clearFocus();

            startChatButton.setVisibility(((SplashPresenter) getPresenter()).isLoggedIn() ? View.VISIBLE : View.GONE);
        } else {
            chatMessageBox.setVisibility(View.VISIBLE);
            videoButtonsGroup.setVisibility(View.GONE);
            startChatButton.setVisibility(View.GONE);
            messageInput.requestFocus();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with attach in onAttach. The field is nulled so the listener isn't held past
        // detach.
        callHelper.detach();
        callHelper = null;
    }

    @Override protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public BaseView getModel() {
        return this.asChatView();
    }

    @Override public void showItem(UserProfile item) {
        // The name falls back to the melon_user string when the screen name is null or empty.
        if (item.getScreenName() != null && !item.getScreenName().isEmpty()) {
            nameView.setText(item.getScreenName());
        } else {
            nameView.setText(R.string.melon_user);
        }

        if (item.getEmail() != null && !item.getEmail().isEmpty()) {
            locationView.setText(item.getEmail());
        } else {
            locationView.setText(null);
        }

        // Both image loads are sized to an avatarSize square and drawn through CircleTransform.
        // Without a country value, the default avatar is loaded instead.
        RequestOptions options = new RequestOptions().override(avatarSize, avatarSize).placeholder(R.drawable.avatar_placeholder);
        options.transform(new CircleTransform());
        if(item.getCountry()!=null&&!item.getCountry().isEmpty())
            Glide.with(this).load(item.getCountry()).apply(options).into(profileImage);
        else
            Glide.with(this).load(R.drawable.default_avatar).apply(options).into(profileImage);
        updateLikeState(item);
    }

    @Override public void showDetails(ItemDetails details, DetailsCallback callback) {
        final VideoTextChatCard chatCard = new VideoTextChatCard(details, callback);
        // Keeps the list at six. When it is full, the card at index 5 is removed first; it is the
        // oldest, since new cards go in at index 0.
        if (chatCards.size() == 6) {
            chatCards.remove(5);
        }

        chatAdapter.insertCard(chatCard, 0);
        chatAdapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(0);
    }

    @Override
    public void restoreState(Bundle bundle) {
        analytics.logEvent(AnalyticsScreen.VIDEO_SCREEN, "PROFILE_OVERLAY_TAPPED");

        // The keyboard is hidden before the profile popup slides in.
        GenderPrefHelper.hideKeyboard(getActivity());

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.profile_popup_enter_animation, R.anim.no_animation, R.anim.no_animation, R.anim.profile_popup_exit_animation);
        fragmentTransaction.add(R.id.profile_popup_fragment_container, ProfilePopupFragment.newInstance(bundle));
        // Added to the back stack so Back pops the popup rather than leaving this screen.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override public void setOnline(boolean onlineState) {
        likeButton.setEnabled(!onlineState);
    }

    /**
     * An active item shows the animation at its end frame and disables the button. Otherwise it
     * shows the first frame and enables the button.
     */
    private void updateLikeState(UserProfile item) {
        if (item.isActive()) {
            likeButton.setProgress(1.0f);
        } else {
            likeButton.setProgress(0.0f);
        }

        likeButton.setEnabled(!item.isActive());
    }

    @Override public void hideLoadingState() {
        // The view is made visible before playing. LikeAnimationListener hides it again when the
        // animation ends.
        userGettingLikeView.setVisibility(View.VISIBLE);
        userGettingLikeView.addAnimatorListener(new LikeAnimationListener(this));
        userGettingLikeView.playAnimation();
    }

    public SplashView asChatView() {
        return this;
    }
}
