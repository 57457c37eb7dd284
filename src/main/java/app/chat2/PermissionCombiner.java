/*
 * Zip function for the audio and camera permission results: the pair yields true only when both
 * are granted, after logging both values.
 */
package app.chat2;

import io.reactivex.functions.BiFunction;

import timber.log.Timber;

class PermissionCombiner implements BiFunction<Boolean, Boolean, Boolean> {
    final PermissionManager permissionManager;

    PermissionCombiner(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public Boolean apply(Boolean audioGranted, Boolean cameraGranted) throws Exception {
        Timber.d("Audio permission"+audioGranted+" Camera Permission :"+cameraGranted);
        return audioGranted && cameraGranted;
    }
}
