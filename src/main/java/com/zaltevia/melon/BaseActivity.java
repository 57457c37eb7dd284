/*
 * Base class for the app's MVP activities. onCreate reuses or builds an activity component and
 * passes it to the subclass's injectComponent. onStart attaches the subclass's model to the
 * presenter and reports the session id as a screen, and onStop detaches the model again. The
 * presenter and callManager fields have to be set by the time onStart runs, because onStart and
 * the call listeners use them without null checks. The class also carries the shared view
 * callbacks: one tracked dialog, snackbar warnings on rootView, an incoming-call prompt and
 * opening the video chat screen.
 */
package com.zaltevia.melon;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.dagger.ComponentViewModel;
import com.melontechnologies.melon.R;

import app.analytics.Analytics;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.ChatItem;
import app.mvp.DialogModel;

public abstract class BaseActivity<T extends BasePresenter<E>, E extends BaseView> extends AppCompatActivity implements BaseView {

    /**
     * Analytics tracker set by BaseActivity_MembersInjector; logEvent and both call listeners read
     * it.
     */
    public Analytics callManager;

    /**
     * Latest dialog from showDialog; it is dismissed before a new one is shown, by hideDialog, and
     * in onDestroy, where it is also cleared.
     */
    protected Dialog dialog;
    /**
     * Snackbar anchor set by BaseActivity_ViewBinding from R.id.root_view; while it is null,
     * showWarning shows nothing.
     */
    protected View rootView;

    /**
     * Must be non-null before onStart, which calls attachView on it.
     */
    public T presenter;
    /**
     * Kept in ComponentViewModel so that a recreated activity, for example after rotation, gets
     * the same component instead of building a new one.
     */
    private ActivityComponent component;

    /**
     * Called from every onCreate, so opening any activity clears all notifications this app has
     * posted.
     */
    private void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public void showDialog(DialogModel dialogInfo) {

        String msg;

        // A positive level is read as a string resource id; zero or less falls back to the raw
        // text, e.g. level 0 with text "Saving" shows "Saving".
        if (dialogInfo.level > 0) {
            msg = getString(dialogInfo.level);
        } else {
            msg = dialogInfo.text;
        }

        // The earlier dialog is closed first, so only one dialog from this method is on screen at
        // a time.
        if (dialog != null) {
            dialog.dismiss();
        }

        switch (dialogInfo.kind) {
            case ALERT:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage(msg);
                builder.setPositiveButton(android.R.string.ok, null);

                // A positive code is used as a title resource id; zero or less leaves the dialog
                // without a title.
                if (dialogInfo.code > 0) {
                    builder.setTitle(dialogInfo.code);
                }

                // Only the latest dialog is kept in this field, and hideDialog dismisses only
                // that one.
                dialog = builder.create();
                dialog.show();
                break;
            case PROGRESS:

                //noinspection deprecation
                dialog = new ProgressDialog(this);
                // cancelable decides whether the back button can close the progress dialog.
                dialog.setCancelable(dialogInfo.cancelable);
                ((ProgressDialog)dialog).setMessage(msg);

                if (dialogInfo.code > 0) {
                    dialog.setTitle(getString(dialogInfo.code));
                }

                dialog.show();
                break;
        }
    }

    @Override
    public void showWarning(String message) {

        timber.log.Timber.d("Show snack ar message. Root view : "  + rootView);
        if (rootView != null) {
            com.google.android.material.snackbar.Snackbar.make(rootView, message,
                    com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * True when at least one installed activity can handle the intent; flags 0 asks for default
     * matching.
     */
    public boolean isIntentResolvable(Intent intent) {
        return getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    /**
     * onStart calls this with getSessionId, so each start of the activity reports one screen.
     */
    public void logEvent(String sessionId) {
        callManager.trackScreen(sessionId);
    }

    /**
     * Subclasses use the component to fill their own fields, presenter among them, before onStart
     * runs.
     */
    public abstract void injectComponent(ActivityComponent component);

    public abstract String getSessionId();

    public abstract E getModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The ViewModel is scoped to this activity, so the same instance comes back after a
        // configuration change.
        ComponentViewModel componentViewModel = ViewModelProviders.of(this).get(ComponentViewModel.class);

        //Get existing component from ViewModel
        component = componentViewModel.getActivityComponent().getValue();
        if (component == null) {

            //If there is no existing component, get it from MelonApplication
            MelonApplication application = (MelonApplication) getApplicationContext();
            // Depends on MelonApplication having had activityComponentBuilder injected before any
            // activity is created.
            component = application.activityComponentBuilder.build();

            //Store component in ViewModel
            componentViewModel.getActivityComponent().setValue(component);
        }

        // Injection runs after super.onCreate and before onStart, which is where presenter is
        // first used.
        injectComponent(component);
        cancelNotifications();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button goes to the parent activity; every other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            return navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {

        super.onStart();
        // The presenter holds the view only between onStart and onStop.
        getPresenter().attachView(getModel());
        logEvent(getSessionId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().detachView();
    }

    @Override
    protected void onDestroy() {
        // Closes the tracked dialog so that it does not stay attached to a finished activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    public T getPresenter() {
        return presenter;
    }

    public boolean isHoneyFlavor() {
        return AppFlavor.MELON_FLAVOR == ChatItem.Category.HONEY;
    }

    public boolean isPandaFlavor() {
        return AppFlavor.MELON_FLAVOR == ChatItem.Category.PANDA;
    }

    // Navigate up
    protected boolean navigateUp() {
        // Returns true so that onOptionsItemSelected reports the home item as handled.
        androidx.core.app.NavUtils.navigateUpFromSameTask(this);
        return true;
    }

    @Override
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String from) {

        // A null or empty caller name is replaced by the R.string.melon_user text before it is put
        // into the prompt.
        if (from == null || from.isEmpty()) {
            from = getString(R.string.melon_user);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.incoming_call_request, from));
        // OK runs AcceptCallListener and Cancel runs EndCallListener; both read this activity's
        // callManager and presenter.
        builder.setPositiveButton(android.R.string.ok, new AcceptCallListener(this));
        builder.setNegativeButton(android.R.string.cancel, new EndCallListener(this));

        // This local variable shadows the field, so hideDialog cannot dismiss the incoming-call
        // dialog.
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void openVideoChat(Bundle data) {
        // The bundle's extras are copied into the intent that starts VideoChatActivity.
        Intent intent = new Intent(BaseActivity.this, VideoChatActivity.class);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void showErrorRes(int errorRes) {
        showWarning(getString(errorRes));
    }

    @Override
    public void showErrorCode(int error, String code) {
        // With no code, the plain resource text is shown; otherwise the code fills the resource's
        // format argument, e.g. a text with %1$s and code "42" shows that text with 42 in it.
        if (code == null) {
            showErrorRes(error);
        } else {
            showWarning(getString(error, code));
        }
    }

}
