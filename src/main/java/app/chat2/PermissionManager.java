/*
 * Runtime permission requests turned into Rx streams. Each request method returns
 * Observable.just(true) when every needed permission is already granted. Otherwise it asks the
 * system and returns a PublishSubject that onRequestPermissionsResult feeds later. The activity
 * must forward its result callback to this same instance, and callers must subscribe before that
 * result arrives, because a PublishSubject does not replay.
 */
package app.chat2;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PermissionManager {

    /**
     * Maps each permission name to its subject. Both storage permissions share one subject, so a
     * result listing both emits on it twice.
     */
    private Map<String, PublishSubject<Boolean>> permissionSubjects = new HashMap<>();
    private PublishSubject<Boolean> storagePermissionSubject = PublishSubject.create();
    private PublishSubject<Boolean> cameraPermissionSubject = PublishSubject.create();
    private PublishSubject<Boolean> audioPermissionSubject = PublishSubject.create();
    private PublishSubject<Boolean> locationPermissionSubject = PublishSubject.create();

    PermissionManager() {
        permissionSubjects.put(CAMERA, cameraPermissionSubject);
        permissionSubjects.put(RECORD_AUDIO, audioPermissionSubject);
        permissionSubjects.put(WRITE_EXTERNAL_STORAGE, storagePermissionSubject);
        permissionSubjects.put(READ_EXTERNAL_STORAGE, storagePermissionSubject);
        permissionSubjects.put(ACCESS_FINE_LOCATION, locationPermissionSubject);
    }

    public Observable<Boolean> requestCameraPermissions(Activity activity) {
        if (hasPermissions(activity, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE})) {
            return Observable.just(true);
        }
        // Returns only the camera subject, so the WRITE_EXTERNAL_STORAGE outcome from the same
        // result goes to the storage subject instead.
        ActivityCompat.requestPermissions(activity, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, 1985);
        return cameraPermissionSubject;
    }

    public Observable<Boolean> requestLocationPermission(Activity activity) {
        if (hasPermissions(activity, new String[]{ACCESS_FINE_LOCATION})) {
            return Observable.just(true);
        }
        ActivityCompat.requestPermissions(activity, new String[]{ACCESS_FINE_LOCATION}, 1986);
        return locationPermissionSubject;
    }

    public Observable<Boolean> requestStoragePermission(Activity activity) {
        if (hasPermissions(activity, new String[]{READ_EXTERNAL_STORAGE})) {
            return Observable.just(true);
        }
        ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE}, 1984);
        return storagePermissionSubject;
    }

    public Observable<Boolean> requestAudioCameraPermissions(Activity activity) {
        if (hasPermissions(activity, new String[]{RECORD_AUDIO, CAMERA, WRITE_EXTERNAL_STORAGE})) {
            return Observable.just(true);
        }
        // zipWith pairs the nth audio emission with the nth camera emission, so the combined
        // stream fires only once both results have arrived. The storage result from the same
        // callback goes to the storage subject.
        ActivityCompat.requestPermissions(activity, new String[]{RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, CAMERA}, 1986);
        return audioPermissionSubject.zipWith(cameraPermissionSubject, new PermissionCombiner(this));
    }

    /**
     * The request code is ignored; results are routed by permission name, and names with no
     * subject are skipped. Example: CAMERA granted and RECORD_AUDIO denied send true and false to
     * their subjects, and the zip above then yields false.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        timber.log.Timber.d("permissions result :" + permissions.length);
        for (int i = 0; i < permissions.length; i++) {
            final PublishSubject<Boolean> permissionSubject = permissionSubjects.get(permissions[i]);
            timber.log.Timber.d("Permission %s result %s", permissions[i], grantResults[i]);
            if (permissionSubject != null) {
                timber.log.Timber.d("Publish permission %s", permissions[i]);
                permissionSubject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }


    /**
     * An empty array returns true; the first missing permission returns false at once.
     */
    public boolean hasPermissions(Activity activity, String[] permissions) {

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
