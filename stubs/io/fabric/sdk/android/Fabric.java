// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served by any reachable registry): the first
// Fabric.with call sets up the given kits for the process; later calls keep that set-up.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {
    private static Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.attach(context);
            this.kits.put(kit.getClass(), kit);
        }
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        if (singleton == null) {
            singleton = new Fabric(context.getApplicationContext() != null ? context.getApplicationContext() : context, kits);
        }
        return singleton;
    }

    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        if (singleton == null) {
            return null;
        }
        return type.cast(singleton.kits.get(type));
    }
}
