package app.chat2;

import f.b.e.c_2;

import n.a.b_2;

/**
 * Emits true only when both permissions were granted. A null Boolean would throw on unboxing.
 */
class PermissionCombiner implements c_2<Boolean, Boolean, Boolean> {
    final PermissionManager permissionManager;

    PermissionCombiner(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public Boolean apply(Boolean audioGranted, Boolean cameraGranted) throws Exception {
        b_2.a("Audio permission"+audioGranted+" Camera Permission :"+cameraGranted);
        return audioGranted && cameraGranted;
    }
}
