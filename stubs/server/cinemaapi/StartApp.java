/*
 * The host's part of the start command (see README): starts the stand-in API, has Robolectric launch
 * the launcher activity of the manifest as a device would, waits for the film list, prints the films
 * it shows and saves a picture of the screen as target/start-screen.png.
 */
package cinemaapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordafen.R;
import com.dordafen.databinding.ListItemFilmBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        CinemaApiServer server = CinemaApiServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            long end = System.currentTimeMillis() + 30000;
            RecyclerView list = activity.findViewById(R.id.recycleView);
            while ((list == null || list.getChildCount() == 0) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                list = activity.findViewById(R.id.recycleView);
            }
            // a moment more for the posters and the rows' animations
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(25);
            }
            if (list == null || list.getChildCount() == 0) {
                throw new AssertionError("The film list did not load");
            }

            System.out.println("Films shown:");
            for (int i = 0; i < list.getChildCount(); i++) {
                ListItemFilmBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
                System.out.println("  " + row.filmName.getText());
            }

            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/start-screen.png");
        } finally {
            server.stop();
        }
    }
}
