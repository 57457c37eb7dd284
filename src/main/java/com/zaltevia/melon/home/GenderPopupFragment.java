/*
 * Runs a gender-preference popup dialog that logs every user action to analytics under a screen
 * name taken from the arguments. Tapping a gender passes the chosen value to
 * GenderPopupSelectionConsumer on the main thread after 100 ms. The presenter answers through the
 * RegisterView callbacks. These swap in the buy-tokens panel, fill in the cost labels, open the
 * store, or open video chat. The actionTaken flag is shared between the code paths that close the
 * dialog themselves and onDismiss, so hideRegister is not called for dismissals the code already
 * handled.
 */
package com.zaltevia.melon.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.profile.StoreActivity;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.mvp.feature.RegisterPresenter;
import app.mvp.feature.RegisterView;
import app.db.Gender;
import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.analytics.StartupScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class GenderPopupFragment extends BaseFragment implements RegisterView {

    /**
     * Taken from getDialog in onCreateView. It is null-checked before every dismiss, since it may
     * be missing.
     */
    private Dialog dialog2;
    /**
     * Set to true just before a dismissal that needs no hideRegister from onDismiss. onDismiss
     * reads it and clears it.
     */
    private boolean actionTaken;
    /**
     * Label attached to every analytics event. It is HOME_SCREEN for the home ordinal and
     * ENQUEUE_SCREEN for any other ordinal.
     */
    private String screenName;
    View buyContainer;
    View prefContainer;
    TextView tokenInfo;
    TextView maleCost;
    TextView femaleCost;
    TextView anyoneCost;
    View anyoneContainer;
    View femaleContainer;
    View maleContainer;
    private int screenOrdinal;
    private DialogInterface.OnDismissListener dismissListener;
    SharedPreferences preferences;
    Analytics analytics2;

    public static GenderPopupFragment newInstance(StartupScreen screen) {

        Bundle args = new Bundle();
        GenderPopupFragment fragment = new GenderPopupFragment();
        // The enum is stored as its ordinal, and onCreate compares ordinals rather than enum
        // values.
        args.putInt("ARG_ON_SCREEN", screen.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens video chat with the given arguments, then sets the flag so the dismissal that follows
     * does not call hideRegister.
     */
    @Override
    public void restoreState(Bundle followingSessionArguments) {
        Intent intent = new Intent(getActivity(), VideoChatActivity.class);
        intent.putExtras(followingSessionArguments);
        startActivity(intent);
        actionTaken = true;
        dismiss();
    }

    @Override
    public BaseView getModel() {
        return asMvpView();
    }

    void onAnyoneClicked() {
        analytics2.trackEvent(
            AnalyticsScreen.GENDER_PREFERENCE_POPUP, "POPUP_ANYONE_TAPPED", screenName);
        showDialog(Gender.ANYONE);
    }

    void onBuyTokenClicked() {
        analytics2.trackEvent(AnalyticsScreen.GENDER_PREFERENCE_POPUP,
            "TOKEN_POPUP_BUY_NOW_TAPPED", screenName);
        ((RegisterPresenter) getPresenter()).showRegister();
    }

    @Optional
    void onCloseClicked() {
        ((RegisterPresenter) getPresenter()).hideRegister();
        actionTaken = true;
        // hideRegister was already called above, so the flag set first stops onDismiss from
        // calling it a second time.
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
        // The event name depends on which panel is visible. The preference panel gives
        // POPUP_CLOSED. After showRegisterForm has hidden that panel, it gives TOKEN_POPUP_CLOSED.
        analytics2.trackEvent(AnalyticsScreen.GENDER_PREFERENCE_POPUP,
            prefContainer.getVisibility() == View.VISIBLE ? "POPUP_CLOSED" : "TOKEN_POPUP_CLOSED",
            screenName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to the home ordinal. With no arguments at all, screenName
            // stays null.
            screenOrdinal = getArguments().getInt("ARG_ON_SCREEN", StartupScreen.HOME_SCREEN.ordinal());
            screenName = screenOrdinal == StartupScreen.HOME_SCREEN.ordinal()
                ? StartupScreen.HOME_SCREEN.name()
                : StartupScreen.ENQUEUE_SCREEN.name();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gender_popup, container, false);
        ButterKnife.bind(this, view);
        dialog2 = getDialog();

        return view;
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        timber.log.Timber.d("Dialog dismissed from code :" + actionTaken);

        // onSkipClicked dismisses without setting the flag, so a skip reaches hideRegister through
        // this branch.
        if (!actionTaken) {
            ((RegisterPresenter) getPresenter()).hideRegister();
        }
        // Cleared so that the next dismissal is judged on its own.
        actionTaken = false;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    void onFemaleClicked() {
        analytics2.trackEvent(
            AnalyticsScreen.GENDER_PREFERENCE_POPUP, "POPUP_FEMALE_TAPPED", screenName);
        showDialog(Gender.FEMALE);
    }

    void onMaleClicked() {
        analytics2.trackEvent(
            AnalyticsScreen.GENDER_PREFERENCE_POPUP, "POPUP_MALE_TAPPED", screenName);
        showDialog(Gender.MALE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        timber.log.Timber.d("On saved instance state");
    }

    @Optional
    void onSkipClicked() {
        // A skip is logged only when there was a showing dialog to dismiss.
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
            analytics2.trackEvent(
                AnalyticsScreen.GENDER_PREFERENCE_POPUP, "POPUP_SKIPPED", screenName);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        timber.log.Timber.d("Onstart");

        GenderPrefHelper.hideKeyboard(getActivity());
        analytics2.trackEvent(
            AnalyticsScreen.GENDER_PREFERENCE_POPUP, "POPUP_SHOWN", screenName);
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void showRegisterForm() {
        analytics2.trackEvent(
            AnalyticsScreen.GENDER_PREFERENCE_POPUP, "TOKEN_POPUP_SHOWN", screenName);
        // Replaces the preference panel with the buy panel. This also switches the event name that
        // onCloseClicked sends.
        prefContainer.setVisibility(View.GONE);
        buyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRegisterForm() {
        // Only the optional cost labels are hidden here, and each one only if the layout has it.
        if (anyoneCost != null) anyoneCost.setVisibility(View.GONE);
        if (femaleCost != null) femaleCost.setVisibility(View.GONE);
        if (maleCost != null) maleCost.setVisibility(View.GONE);
    }

    @Override
    public void showRegisterError() {
        // Opens the store, then closes the popup with the flag set, so onDismiss skips
        // hideRegister.
        startActivity(new Intent(getActivity(), StoreActivity.class));
        actionTaken = true;
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
    }

    @Override
    public void setRegisterStep(int fmt) {
        // fmt is passed as a string resource id to the Toast.makeText overload that takes an int.
        Toast.makeText(getActivity(), fmt, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRegisterStep(int step) {
        // Negative steps are ignored. Step 3, for example, puts "3" into the token message and
        // into the male and female cost labels.
        if (step >= 0) {
            String stringStep = String.valueOf(step);
            tokenInfo.setText(getString(R.string.gender_token_message, stringStep));
            setCostLabels(stringStep);
        }
    }

    private void setCostLabels(String stringStep) {
        // The labels are set only when both exist. anyoneCost is never given a value here.
        if (maleCost != null && femaleCost != null) {
            maleCost.setText(stringStep);
            femaleCost.setText(stringStep);
        }
    }

    // Hands the chosen gender on after a short delay on the main thread
    private void showDialog(Gender gender) {
        // Each tap starts its own one-shot timer, so two quick taps deliver two selections.
        Observable.timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new GenderPopupSelectionConsumer(this, gender));
    }

    public RegisterView asMvpView() {
        return this;
    }
}
