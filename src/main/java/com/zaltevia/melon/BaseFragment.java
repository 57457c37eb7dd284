/*
 * Base class for the app's MVP fragments, which can be shown as dialogs using MelonDialogTheme
 * with no frame. onCreate reuses or builds a fragment component through ComponentViewModel and
 * passes it to injectComponent. onStart attaches the model to the presenter, and onStop detaches
 * it. Dialog and error handling follow BaseActivity, except that warnings anchor on the fragment's
 * own view with a long snackbar, and the incoming-call and video chat callbacks do nothing.
 */
package com.zaltevia.melon;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.zaltevia.melon.dagger.ComponentViewModel;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.melontechnologies.melon.R;

import app.analytics.Analytics;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.ChatItem;
import app.mvp.DialogModel;

public abstract class BaseFragment<T extends BasePresenter<E>, E extends BaseView> extends DialogFragment implements BaseView {

    /**
     * Latest dialog from showDialog; it is dismissed when replaced, by hideDialog, and in
     * onDestroy, where it is also cleared.
     */
    private Dialog dialog;
    /**
     * Set by BaseFragment_MembersInjector; this class only stores it, for subclasses to use.
     */
    protected Analytics analytics;

    /**
     * Package-private so that BaseFragment_MembersInjector, in the same package, can assign it.
     */
    T presenter;
    private FragmentComponent component;

    private FragmentInjectorModule injectorProvider = new FragmentInjectorModule(this);

    public T getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel is scoped to the fragment, so a recreated fragment gets the stored
        // component back.
        ComponentViewModel componentViewModel = ViewModelProviders.of(this).get(ComponentViewModel.class);

        //Get existing component from ViewModel
        component = componentViewModel.getFragmentComponent().getValue();
        if (component == null) {

            //If there is no existing component, get it from MelonApplication
            MelonApplication application = (MelonApplication) requireContext().getApplicationContext();
            component = application.fragmentComponentBuilder.build();

            //Store component in ViewModel
            componentViewModel.getFragmentComponent().setValue(component);
        }

        // Subclasses must fill presenter here, or onStart fails when it calls getPresenter.
        injectComponent(component);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super builds the dialog, so that the dialog picks up the theme.
        setStyle(STYLE_NO_FRAME, R.style.MelonDialogTheme);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void showDialog(DialogModel dialogInfo) {

        String msg;

        // Same rule as BaseActivity: a positive level is a string resource id; otherwise the raw
        // text is shown.
        if (dialogInfo.level > 0) {
            msg = getString(dialogInfo.level);
        } else {
            msg = dialogInfo.text;
        }

        if (dialog != null) {
            dialog.dismiss();
        }

        switch (dialogInfo.kind) {
            case ALERT:

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setMessage(msg);
                builder.setPositiveButton(android.R.string.ok, null);

                // A positive code is used as a title resource id; zero or less leaves the dialog
                // without a title.
                if (dialogInfo.code > 0) {
                    builder.setTitle(dialogInfo.code);
                }

                dialog = builder.create();
                dialog.show();
                break;
            case PROGRESS:

                //noinspection deprecation
                dialog = new ProgressDialog(getContext());
                // cancelable decides whether the back button can close the progress dialog.
                dialog.setCancelable(dialogInfo.cancelable);
                ((ProgressDialog) dialog).setMessage(msg);

                if (dialogInfo.code > 0) {
                    dialog.setTitle(getString(dialogInfo.code));
                }

                dialog.show();
                break;
        }
    }

    @Override
    public void showWarning(String message) {

        // getView is null before the view is created and after it is destroyed; in those cases the
        // warning is dropped.
        if (getView() != null) {
            com.google.android.material.snackbar.Snackbar.make(getView(), message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart() {
        timber.log.Timber.d("Fragment on Start");
        super.onStart();
        // The presenter holds the view only between onStart and onStop.
        getPresenter().attachView(getModel());
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().detachView();
    }

    @Override
    public void onDestroy() {
        // Closes the tracked dialog before the fragment goes away, so it is not left on screen.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    protected abstract void injectComponent(FragmentComponent component);

    public abstract E getModel();

    @Override
    public void openVideoChat(Bundle data) {
        // Nothing to implement here.
    }

    @Override
    public void showMessage(String message) {
        // Nothing to implement here.
    }

    @Override
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isHoneyFlavor() {
        return AppFlavor.MELON_FLAVOR == ChatItem.Category.HONEY;
    }

    public boolean isPandaFlavor() {
        return AppFlavor.MELON_FLAVOR == ChatItem.Category.PANDA;
    }

    @Override
    public void showErrorRes(int errorRes) {
        // Resolves the resource id to text and shows it as a snackbar warning.
        showWarning(getString(errorRes));
    }

    @Override
    public void showErrorCode(int error, String code) {
        // Same rule as BaseActivity: with a null code the plain message is shown.
        if (code == null) {
            showErrorRes(error);
        } else {
            showWarning(getString(error, code));
        }
    }
}
