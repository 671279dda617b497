/*
 * Stand-in for the data-binding runtime's DynamicUtil, which the only served runtime (1.3.1) lacks:
 * resolves a colour resource through the bound view's context.
 */
package android.databinding;

import android.support.v4.content.ContextCompat;
import android.view.View;

public class DynamicUtil {

    public static int getColorFromResource(View root, int resourceId) {
        return ContextCompat.getColor(root.getContext(), resourceId);
    }
}
