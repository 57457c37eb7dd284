/*
 * Runs the profile create or edit screen. On attach it replays a pending image intent, binds the
 * first stored profile, and streams search criteria from the billing manager into the view. A
 * picked image goes from the intent through handleImageIntent or ImagePickConsumer to loadImage,
 * then through BitmapTarget to uploadPhoto, which writes a JPEG and uploads it. Upload and
 * profile-update results come back through small consumer classes to onUserUpdated or
 * onUploadFailed. editMode, set by handleArguments, decides the analytics events and what follows
 * a successful save.
 */
package app.invite.ui;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvorix.android.facebook.Facebook;
import com.zaltevia.entity.socket.TUser;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat.VideoChatPresenter;
import app.chat.socket.ApiService;
import app.chat.socket.ModelMapper;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.DialogModel;
import app.ui.ChatView;
import app.ui.ChatPresenter;
import app.ui.UserProfile;
import app.util.DateUtils2;
import app.util.FileHelper;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ProfilePresenter extends RxPresenter<ChatView>
        implements ChatPresenter {

    private final Analytics analytics;
    private Facebook facebook;
    /**
     * Package-visible so ImagePickConsumer can reach the application context for resolving file
     * paths.
     */
    Application application;
    private UserProfileManager userRepository;
    private Disposable profileSubscription;
    private Disposable updateSubscription;

    /**
     * False until handleArguments reads EXTRA_IS_EDIT_PROFILE; when false, create-mode analytics
     * are logged and a saved profile either opens video chat or clears the input.
     */
    private boolean editMode;

    private ApiService photoRepository;
    private final DateFormat dateFormat;
    private final SchedulerProvider schedulers;
    private UserProfile profile;
    /**
     * Age in years from the bound birth date or the last picked date, 0 until either exists.
     */
    private int age;
    /**
     * Local image path; when set, showSelectedDate prefers it over profile.photoUrl, and
     * onUploadFailed clears it.
     */
    String imagePath;
    private BillingManager router2;

    // Emits once the view is attached, so a received intent is handled only then
    io.reactivex.subjects.PublishSubject<Boolean> intentResult;
    /**
     * Holds only the newest username check; onTextEntered disposes the previous one before
     * starting another.
     */
    private Disposable usernameSubscription;
    private final PopupManager session;

    public ProfilePresenter(UserProfileManager userRepository, ApiService photoRepository,
                            SchedulerProvider schedulers, Application application, DateFormat dateFormat, Analytics analytics,
                            BillingManager router2, Facebook facebook, PopupManager session) {
        this.userRepository = userRepository;
        this.photoRepository = photoRepository;
        this.schedulers = schedulers;
        this.application = application;
        this.dateFormat = dateFormat;
        this.analytics = analytics;
        this.router2 = router2;
        this.facebook = facebook;
        this.session = session;
    }

    /**
     * take(1) binds just the first profile, so later saves through userRepository do not refill
     * the form while attached.
     */
    public void subscribeProfile() {
        profileSubscription = userRepository.observeProfile()
                .take(1)
                .observeOn(schedulers.singleScheduler())
                .subscribe(
                        new ProfileBindConsumer(this)
                );
    }

    /**
     * Every search-criteria emission reaches the view until detachView disposes this subscription.
     */
    private void subscribeProfileUpdates() {
        updateSubscription = router2.observeState()
                .observeOn(schedulers.singleScheduler())
                .subscribe(
                        new UserStateConsumer(this)
                );
    }

    /**
     * Photo order: the local imagePath, else profile.photoUrl, else a progress indicator. It reads
     * profile, so bindProfile must have run first.
     */
    private void showSelectedDate() {
        if(imagePath==null) {
            if (profile.photoUrl != null) {
                getView().showPhoto(profile.photoUrl);
            } else {
                getView().showProgress();
            }
        }
        else{
            getView().showPhoto(imagePath);
        }
    }

    /**
     * Without a view nothing happens, and imagePath is kept; with a view, the server photo is
     * restored and sending is disabled.
     */
    final void onUploadFailed() {
        if (getView() != null) {
            imagePath = null;
            getView().setSendEnabled(false);
            getView().showErrorRes(StringResources.error_upload_image);
            getView().showPhoto(profile.photoUrl);
        }
    }

    private void navigateToNext() {
        // Both video chat arguments are passed as null.
        Bundle intent = VideoChatPresenter.enqueueArgs(null, null);
        getView().openVideoChat(intent);
    }

    @Override
    public void onStart() {
         // Runs the same code as onDestroy, which only shows the configured title.
         onDestroy();
    }

    @Override
    public void onStop(){
        // The create-mode exit event is logged even when no view is attached; logout and hiding
        // the keyboard need a view.
        if(!editMode){
            analytics.trackEvent(AnalyticsScreen.CREATE_PROFILE, "PROFILE_EXIT_DIALOG_YES");
        }

        if (getView()!=null) {
            userRepository.logout(facebook);
            getView().hideKeyboard();
        }
    }

    @Override
    public void onDestroy(){
        // The title is read from the popup manager's config on every call and shown only if a view
        // is attached.
        String title = session.getConfig().getPurchaseToken();
        if(getView()!=null)
            getView().showTitle(title);
    }

    @Override
    public int getSelectedIndex() {
        // Example: age 25 returns 25, while age 0 (no date bound or picked yet) returns the stored
        // minimum.
        int dateaIndex = userRepository.getAgeRangeMin();

        // An age below 13 falls back to the stored value
        return (age >= 13 ? age : dateaIndex);
    }

    public static Bundle createArguments(boolean editUser) {
        // handleArguments reads the EXTRA_IS_EDIT_PROFILE key written here back into editMode.
        Bundle arguments = new Bundle();
        arguments.putBoolean("EXTRA_IS_EDIT_PROFILE", editUser);
        return arguments;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null checks are needed because these subscriptions exist only after an attach.
        if (profileSubscription != null && !profileSubscription.isDisposed()) {
            profileSubscription.dispose();
        }
        if (updateSubscription != null && !updateSubscription.isDisposed()) {
            updateSubscription.dispose();
        }
    }

    /**
     * The intent's data URI, when readable and non-null, replaces the passed path. If reading it
     * throws, the message is logged and the passed path is used. Example: null data with path
     * /a.jpg loads /a.jpg.
     */
    final void handleImageIntent(Intent intent, String path) {
        Uri uri = null;
        try {
            uri = intent.getData();
        } catch (Exception e){
            timber.log.Timber.d(e.getMessage());
        }
        if (uri != null) {
            path = FileHelper.getFilePathFromUri(application.getApplicationContext(), uri);
            timber.log.Timber.d("PHOTO: %s", path);
        }
        loadImage(path);
    }

    /**
     * Glide decodes the path into a bitmap that fits within 1440 by 1440 pixels, keeping aspect
     * ratio. BitmapTarget then calls uploadPhoto, so a successful decode always leads to an
     * upload.
     */
    final void loadImage(final String path) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .override(1440, 1440);

        Glide.with(application.getApplicationContext())
                .asBitmap()
                .load(path)
                .apply(options)
                .into(new BitmapTarget(this)
                );
    }

    @Override
    public void attachView(ChatView view) {
        super.attachView(view);

        // A pending intent is handled only now, when getView() is non-null; completing the subject
        // means it fires once.
        if(intentResult != null) {
            intentResult.onNext(true);
            intentResult.onComplete();
        }

        subscribeProfile();
        subscribeProfileUpdates();
        // The landing event is logged only in create mode and only when analytics was supplied.
        if(!editMode) {
            if(analytics != null)
                analytics.trackEvent(AnalyticsScreen.CREATE_PROFILE, "PROFILE_UPDATE_LANDED");
        }
    }

    @Override
    public void onIntentReceived(Intent intent) {
        // A new subject replaces any earlier pending one. Its consumer runs synchronously on
        // attachView's thread when attachView emits.
        intentResult = io.reactivex.subjects.PublishSubject.create();
        intentResult.subscribe(
                new ImagePickConsumer(this, intent)
        );
    }

    @Override
    public void onIntentReceivedWithAction(final Intent intent, final String path) {
        // Same deferral as onIntentReceived, but the handler loads through handleImageIntent and
        // keeps the supplied path.
        intentResult = io.reactivex.subjects.PublishSubject.create();
        intentResult.subscribe(
                new ImageUriConsumer(this, intent, path)
        );
    }

    /**
     * Called from Glide's callback. It writes the bitmap to a timestamp-named temporary JPEG in
     * the cache dir at quality 80, then uploads the file as the profile_photo multipart field.
     */
    void uploadPhoto(Bitmap bitmap) {
        timber.log.Timber.d("PHOTO: == Upload starting");
        File filesDir = application.getApplicationContext().getCacheDir();
        File file = null;
        try {
            file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", filesDir);

            // With a null bitmap nothing is written, and the empty temp file is still uploaded.
            if (bitmap != null) {
                BufferedOutputStream fOut = null;
                try {
                    fOut = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // After a failed write, close is tried again so the stream is not left open; a
                    // failure there is ignored before the upload is reported as failed.
                    if (fOut != null) {
                        try {
                            fOut.close();
                        } catch (IOException ignored) {
                        }
                    }
                    onUploadFailed();
                    return;
                }
            }

            // Sending is enabled before the server answers; a successful upload reaches
            // onUserUpdated with pictureUpdated false, which disables it again.
            if(getView()!=null)
                getView().setSendEnabled(true);

            final RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_photo", file.getName(), photo);

            // Success goes to onUserUpdated with pictureUpdated false; failure goes to handleError
            // and then onUploadFailed.
            photoRepository.uploadProfilePhoto(body)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.singleScheduler())
                    .subscribe(
                            new UploadSuccessConsumer(this),
                            new UploadFailureConsumer(this)
                    );

        } catch (IOException e) {
            e.printStackTrace();
            onUploadFailed();
        }
    }

    @Override
    public void setMessages(UserProfile profile) {
        // The progress dialog shown here is hidden by onUserUpdated only on the success path,
        // where pictureUpdated is true.
        DialogModel dialog2 = new DialogModel(DialogModel.Kind.PROGRESS, StringResources.updating);
        getView().showDialog(dialog2);
        photoRepository.updateProfile(ModelMapper.toProfileParams(profile))
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(
                        new ProfileUpdateSuccessConsumer(this),
                        new ProfileUpdateFailureConsumer(this, profile)
                );
    }

    /**
     * The returned user is saved locally in every case, and create mode logs PROFILE_UPDATE_PHOTO
     * for both uploads and profile saves. View effects depend on pictureUpdated, which is true
     * from setMessages and false from a photo upload.
     */
    final void onUserUpdated(TUser user, boolean pictureUpdated) {
        if(!editMode)
            analytics.trackEvent(AnalyticsScreen.CREATE_PROFILE, "PROFILE_UPDATE_PHOTO");

        UserProfile profile = ModelMapper.toProfileModelFromUser(user);
        userRepository.saveProfile(profile);
        if(getView()!=null) {
            if( pictureUpdated) {
                getView().hideDialog();
                getView().showErrorRes(StringResources.updated);
                if (editMode) {
                    getView().scrollToBottom();
                } else {
                    // In create mode, a saved profile opens video chat when the promo flag is on;
                    // otherwise the input is cleared.
                    if (session.isPromoEnabled())
                        navigateToNext();
                    else
                        getView().clearInput();
                }
            }
            else {
                getView().setSendEnabled(false);
            }
        }
    }

    void bindProfile(UserProfile userProfile) {
        // The profile is stored for showSelectedDate and onUploadFailed. Age is recomputed only
        // when a birth date exists, so a profile without one keeps the previous age.
        profile = userProfile;
        timber.log.Timber.d("Gender : %s", userProfile.gender);
        getView().setMessages(userProfile);

        if(userProfile.birthDate != null){
            age = DateUtils2.getAge(userProfile.birthDate);
        }

        showSelectedDate();
    }

    @Override
    public void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is passed unchanged to Calendar.set, so it must be zero-based. age is
        // overwritten even when the date is rejected. Example: an age of 12 shows age_restriction,
        // and 13 shows the date.
        age = DateUtils2.getAge(year, monthOfYear, dayOfMonth);
        if(age >= 13) {
            Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.set(year, monthOfYear, dayOfMonth);
            getView().showDateWithIndex(calendar.getTime(),age);
        } else {
            getView().showErrorRes(StringResources.age_restriction);
        }
    }

    @Override
    public boolean handleArguments(Bundle args) {
        // Without the key, editMode keeps its earlier value (false on a new presenter), and that
        // value is returned.
        if(args != null && args.containsKey("EXTRA_IS_EDIT_PROFILE")) {
            editMode = args.getBoolean("EXTRA_IS_EDIT_PROFILE");
        }
        return editMode;
    }

    @Override
    public void onTextEntered(String text) {
        // Disposing the previous check means only the latest text's result reaches
        // UsernameCheckConsumer; errors go to RetryErrorConsumer.
        if (usernameSubscription != null && !usernameSubscription.isDisposed()) {
            usernameSubscription.dispose();
        }

        usernameSubscription = photoRepository.checkUsernameExists(text)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(
                        new UsernameCheckConsumer(this, text),
                        new RetryErrorConsumer(this)
                );
    }
}
