// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served by any reachable registry): a component
// that Fabric.with sets up with the application context.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    Context context;

    void attach(Context context) {
        this.context = context;
    }
}
