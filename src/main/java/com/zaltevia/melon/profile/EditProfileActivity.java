/*
 * Lets the signed-in user fill in or change a profile, hands every action to ChatPresenter, and
 * shows the presenter's answers through the ChatView callbacks here. onCreate learns edit mode
 * from the extras, and edit mode decides what back does. A photo comes either from a document
 * picker (request 1992) or from the camera (request 1994, written to the file at photoPath).
 * onActivityResult passes the photo on and then re-attaches the view. Location goes through a
 * permission request and a GoogleApiClient connection, then a Geocoder lookup off the main thread.
 * onStop disposes the open Rx subscriptions and disconnects the client.
 */
package com.zaltevia.melon.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputEditText;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.home.EntranceActivity;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.utils.CircleTransform;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.analytics.Analytics;
import app.chat2.PermissionManager;
import app.chat2.PopupManager;
import app.db.Gender;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;
import app.ui.ChatPresenter;
import app.ui.ChatView;
import app.ui.SearchCriteria;
import app.ui.UserProfile;
import app.util.DateUtils2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Creates the signed-in user's profile after sign-up, or edits it (EXTRA_IS_EDIT_PROFILE, from the
 * profile screen): photo from the gallery or the camera, username, screen name, birthday, gender,
 * location and status. Leaving an unfinished new profile signs the user out.
 */
public class EditProfileActivity extends BaseActivity<ChatPresenter, ChatView>
        implements ChatView, UpdatePhotoDialog.Listener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and must not be used before it.
     */
    Toolbar toolbar;
    TextView title;
    TextInputEditText usernameInput;
    TextInputEditText screennameInput;
    TextInputEditText ageInput;
    TextInputEditText locationInput;
    TextInputEditText statusInput;
    TextView updateProfile;
    ImageView photo;
    ImageView pickPhoto;
    RadioButton femaleToggle;
    RadioButton maleToggle;
    ProgressBar usernameProgress;
    ProgressBar uploadProgress;
    /**
     * coinsCount and likesCount are null-checked wherever they are written.
     */
    TextView coinsCount;
    TextView likesCount;
    ImageView bgImage;
    /**
     * The pixel width and height that loadPhoto resizes the avatar to.
     */
    int avatarSize;

    /**
     * Injected in injectComponent. Permission results are passed on to it from
     * onRequestPermissionsResult, so its pending requests get their answer.
     */
    PermissionManager permissions;
    /**
     * Provides the io and single schedulers that showLocationName runs on.
     */
    SchedulerProvider settings;
    PopupManager session;
    Analytics analytics;
    ChatItem brand;

    /**
     * Read by showLocationName, so it has to be non-null when that runs; createLocationRequest's
     * listener sets it.
     */
    Location lastLocation;
    /**
     * Built in onCreate, connected on each location tap, and disconnected in onStop.
     */
    GoogleApiClient apiClient;

    /**
     * True when an existing profile is edited, false while a new one is created.
     */
    private boolean editMode;
    /**
     * Null until the presenter supplies a date or a profile is loaded. While it is null, the date
     * picker starts from an offset of today.
     */
    private Date birthDate;
    /**
     * Null until a radio is tapped or a profile is loaded, and sent to the presenter as it is.
     */
    private Gender gender;
    /**
     * Path of the file the camera writes the photo to.
     */
    private String photoPath;

    /**
     * Each field keeps only the latest subscription. locationSubscription holds either the
     * permission request or the geocoding stream, whichever started last.
     */
    private Disposable permissionSubscription;
    private Disposable locationSubscription;

    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        title.setText(R.string.profile);

        // The returned flag is kept for onBackPressed, which behaves differently for new and
        // existing profiles.
        editMode = getPresenter().handleArguments(getIntent().getExtras());

        // The client is only built here. Connecting happens in onLocationCLicked, and the
        // callbacks get this activity.
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new LocationConnectionCallbacks(this))
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fills the location with the country of the remote config while none is set.
        getPresenter().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnecting and disposing stop late location and permission callbacks from reaching
        // the views after the activity has stopped.
        apiClient.disconnect();
        if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
        }
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            locationSubscription.dispose();
        }
    }

    /**
     * An unfinished new profile is left only after the user agrees to be signed out.
     */
    @Override
    public void onBackPressed() {
        if (editMode) {
            super.onBackPressed();
        } else {
            // Yes hands the sign-out to the presenter, and No only closes the dialog, so the user
            // stays on the form.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.are_you_sure_logout)
                    .setPositiveButton(R.string.yes, (dialog, which) -> getPresenter().onStop())
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    protected boolean navigateUp() {
        // The up arrow goes through the same path, so a new profile also asks before signing out.
        onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and captures return here before the re-attach, so the presenter sees
        // nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 1992 is the request code that onGalleryChosen starts the document picker with.
            case 1992:
                getPresenter().onIntentReceived(intent);
                break;
            // 1994 is the request code that captureImage starts the camera with.
            case 1994:
                // The camera writes to the EXTRA_OUTPUT file, so its path goes along.
                getPresenter().onIntentReceivedWithAction(intent, photoPath);
                break;
            default:
                break;
        }
        // The result comes after onStart attached the view; attached again, the presenter takes
        // the picked photo now.
        getPresenter().detachView();
        getPresenter().attachView(getModel());
    }

    void onAgeClicked() {
        Calendar calendar = Calendar.getInstance();
        if (birthDate != null) {
            calendar.setTime(birthDate);
        } else {
            // With no date set yet, the picker opens getSelectedIndex() years before today. For
            // example, 18 on 10 May 2024 opens at 10 May 2006.
            calendar.add(Calendar.YEAR, -getPresenter().getSelectedIndex());
        }
        // DatePickerDialog's month is zero-based like Calendar's, and all three values go to the
        // presenter unchanged.
        new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> getPresenter().onDatePicked(year, month, dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    void onLocationCLicked() {
        // A denied permission does nothing, with no warning, unlike the photo paths.
        locationSubscription = permissions.requestLocationPermission(this).subscribe(granted -> {
            if (granted) {
                // Connecting reports the last known location to LocationConnectionCallbacks; a
                // connected client is reconnected so that it reports again.
                if (apiClient.isConnected()) {
                    apiClient.disconnect();
                }
                apiClient.connect();
            }
        });
    }

    /**
     * Collects the form into a new UserProfile for the presenter. Text is trimmed, and gender and
     * birthDate stay null if they were never chosen.
     */
    void onUpdateProfileClicked() {
        UserProfile profile = new UserProfile();
        profile.username = textOf(usernameInput);
        profile.screenName = textOf(screennameInput);
        profile.status = textOf(statusInput);
        profile.location = textOf(locationInput);
        profile.gender = gender;
        profile.birthDate = birthDate;
        getPresenter().setMessages(profile);
    }

    void onPickPhotoClicked() {
        UpdatePhotoDialog dialog = new UpdatePhotoDialog();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), UpdatePhotoDialog.class.getName());
    }

    void onFemaleSelected() {
        // Each gender handler sets both radios, so exactly one stays checked in step with the
        // gender field.
        gender = Gender.FEMALE;
        femaleToggle.setChecked(true);
        maleToggle.setChecked(false);
    }

    void onMaleSelected() {
        gender = Gender.MALE;
        maleToggle.setChecked(true);
        femaleToggle.setChecked(false);
    }

    /**
     * Every edit asks whether the name is still free; the answer arrives as showSubtitle (taken)
     * or showWarning2 (free).
     */
    void onScreenNameTextChanged(CharSequence text) {
        // The spinner stays visible until showSubtitle or showWarning2 hides it.
        usernameProgress.setVisibility(View.VISIBLE);
        getPresenter().onTextEntered(text.toString());
    }

    @Override
    public void onGalleryChosen() {
        // Storage permission has to be granted before the picker opens, and a refusal shows a
        // warning instead.
        permissionSubscription = permissions.requestStoragePermission(this).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.app_name)), 1992);
            } else {
                showWarning(getString(R.string.permission_denied_gallery_v2));
            }
        });
    }

    @Override
    public void onCameraChosen() {
        // Camera permission has to be granted before captureImage runs, and a refusal shows a
        // warning instead.
        permissionSubscription = permissions.requestCameraPermissions(this).subscribe(granted -> {
            if (granted) {
                captureImage();
            } else {
                showWarning(getString(R.string.permission_denied_camera_v2));
            }
        });
    }

    /**
     * Opens the camera app, which writes the shot to a new file in the app's Pictures folder.
     */
    private void captureImage() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app installed, it returns before creating any file and gives no message.
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        File photoFile;
        try {
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // If the folder still cannot be used, createTempFile throws, and the IOException
            // branch warns the user.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // createTempFile adds a random part to the timestamped prefix, giving names like
            // JPEG_<millis>_<random>.jpg that do not collide.
            photoFile = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", storageDir);
        } catch (IOException e) {
            showWarning(getString(R.string.error_image_capture));
            return;
        }
        // Saved before the camera starts so that onActivityResult can pass the path along with
        // request 1994.
        photoPath = photoFile.getAbsolutePath();
        // FileProvider builds a content URI for the file under this authority, which has to match
        // the provider declared in the manifest.
        Uri photoUri = FileProvider.getUriForFile(this, "com.melontechnologies.melon.provider", photoFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Every app that can handle the capture intent gets read and write access to the URI, so
        // whichever camera the user picks can write the file.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            grantUriPermission(resolveInfo.activityInfo.packageName, photoUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(cameraIntent, 1994);
    }

    /**
     * Turns lastLocation into a place name ("City, Country") off the main thread and puts it in
     * the location field.
     */
    void showLocationName() {
        // Copied to a final local so that the background callable uses the fix as it is now, even
        // if lastLocation is replaced later.
        final Location location = lastLocation;
        locationSubscription = Observable.fromCallable(() -> {
            // getFromLocation blocks and may use the network, which is why the callable runs on
            // the io scheduler; it asks for at most one result.
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // No match gives an empty name, and the subscriber skips it, so the field keeps its
            // current text.
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            // With both parts present the name is "Lyon, France", with only a locality "Lyon",
            // with only a country "France", and with neither the empty string.
            if (address.getLocality() == null) {
                return address.getCountryName() == null ? "" : address.getCountryName();
            }
            return address.getCountryName() == null ? address.getLocality()
                    : address.getLocality() + ", " + address.getCountryName();
        })
                .subscribeOn(settings.ioScheduler())
                .observeOn(settings.singleScheduler())
                .subscribe(name -> {
                    if (!name.isEmpty()) {
                        locationInput.setText(name);
                    }
                }, throwable -> Timber.e(throwable));
    }

    /**
     * Asks the device for one fresh fix when none is cached; it is named like a cached one.
     */
    void createLocationRequest() throws SecurityException {
        // The caller has to hold location permission, since requestSingleUpdate throws
        // SecurityException without it.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS is preferred. If GPS is off, the network provider is tried, and if that is off too
        // the method returns without a request.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            return;
        }
        // A single update is delivered once and then the listener is dropped. The Looper argument
        // makes the listener run on the main thread.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lastLocation = location;
                showLocationName();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        }, Looper.getMainLooper());
    }

    /**
     * With location turned off on the device, opens the system location settings.
     */
    void checkLocationSettings() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The settings screen opens only when both GPS and network are off; if either one is on,
        // nothing happens.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            if (isIntentResolvable(intent)) {
                startActivity(intent);
            }
        }
    }

    /**
     * Returns the trimmed text, or null when the view holds no text at all. An empty field gives
     * "", not null.
     */
    private static String textOf(TextView view) {
        return view.getText() == null ? null : view.getText().toString().trim();
    }

    /**
     * model can be anything Glide loads, such as a resource id, a file path or a URL. It is
     * cropped to a circle at avatarSize square.
     */
    private void loadPhoto(Object model) {
        RequestOptions options = new RequestOptions()
                .transform(new CircleTransform())
                .override(avatarSize, avatarSize)
                .placeholder(R.drawable.avatar_placeholder);
        Glide.with(this).load(model).apply(options).into(photo);
    }

    /**
     * No photo yet: the placeholder avatar is shown.
     */
    @Override
    public void showProgress() {
        // The placeholder goes through the same circle crop, so it matches how a real photo looks.
        loadPhoto(R.drawable.avatar_placeholder);
    }

    /**
     * Shows the picked image (a file path) or the stored photo (a URL).
     */
    @Override
    public void showPhoto(String path) {
        loadPhoto(path);
    }

    @Override
    public void showDateWithIndex(Date date, int selectedIndex) {
        // The age field shows the number the presenter passes, not one computed here from date.
        birthDate = date;
        ageInput.setText(String.valueOf(selectedIndex));
    }

    @Override
    public void setMessages(UserProfile profile) {
        usernameInput.setText(profile.username);
        screennameInput.setText(profile.screenName);
        statusInput.setText(profile.status);
        locationInput.setText(profile.location);
        gender = profile.gender;
        // A null gender leaves both radios unchecked.
        femaleToggle.setChecked(profile.gender == Gender.FEMALE);
        maleToggle.setChecked(profile.gender == Gender.MALE);
        birthDate = profile.birthDate;
        // A null birth date leaves the age field's previous text in place. Otherwise
        // DateUtils2.getAge turns the date into years.
        if (profile.birthDate != null) {
            ageInput.setText(String.valueOf(DateUtils2.getAge(profile.birthDate)));
        }
        if (likesCount != null) {
            likesCount.setText(getString(R.string.likes, profile.likes));
        }
    }

    @Override
    public void showSearchCriteria(SearchCriteria searchCriteria) {
        // The token balance travels in minAge.
        if (coinsCount != null) {
            coinsCount.setText(getString(R.string.tokens_value, searchCriteria.minAge));
        }
    }

    /**
     * A new profile is saved: the main screen follows.
     */
    @Override
    public void clearInput() {
        // NEW_TASK with CLEAR_TASK removes this form and the entrance screens, so back cannot
        // return to them.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The remote config's country is shown as the location while none is set.
     */
    @Override
    public void showTitle(String country) {
        // Only an empty field is filled, so a typed or loaded location is never overwritten.
        if (country != null && (locationInput.getText() == null || locationInput.getText().length() == 0)) {
            locationInput.setText(country);
        }
    }

    /**
     * True while the picked photo uploads.
     */
    @Override
    public void setSendEnabled(boolean enabled) {
        uploadProgress.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The name is taken.
     */
    @Override
    public void showSubtitle(String subtitle) {
        usernameProgress.setVisibility(View.GONE);
        // The message comes from resources, and the subtitle argument is not shown.
        screennameInput.setError(getString(R.string.error_username_unavailable));
    }

    /**
     * The name is free.
     */
    @Override
    public void showWarning2(String text) {
        usernameProgress.setVisibility(View.GONE);
        // Clearing the error removes any earlier taken-name message.
        screennameInput.setError(null);
    }

    /**
     * The user agreed to leave an unfinished new profile and is signed out: back to the entrance.
     */
    @Override
    public void hideKeyboard() {
        // The keyboard is hidden before the activity finishes, so it does not stay over the
        // entrance screen.
        GenderPrefHelper.hideKeyboard(this);
        Intent intent = new Intent(this, EntranceActivity.class);
        // Clearing the task means back cannot return to the unfinished form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The edited profile is saved: back to the profile screen.
     */
    @Override
    public void scrollToBottom() {
        finish();
    }

    @Override
    public String getSessionId() {
        return "EDIT_PROFILE_SCREEN";
    }

    @Override
    public ChatView getModel() {
        // This same instance is re-attached in onActivityResult.
        return this;
    }
}
