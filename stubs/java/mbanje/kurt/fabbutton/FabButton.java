/*
 * Stand-in for mbanje.kurt's FabButton (not served by any registry here): a plain button whose
 * showProgress marks it as busy.
 */
package mbanje.kurt.fabbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FabButton extends Button {

    public FabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress(boolean show) {
        setActivated(show);
    }
}
