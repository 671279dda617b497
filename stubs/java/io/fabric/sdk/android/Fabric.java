/*
 * Stand-in for the Fabric crash-report SDK (not served by any registry here): with() accepts the
 * kits and starts nothing; no report is ever sent.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
