// Launcher: the device's part in starting the app, with Robolectric as the device (no test). It
// starts the server stand-in and the manifest's content providers (AppHost.start(); Robolectric has
// already made MainApplication), launches the manifest's MAIN/LAUNCHER activity, and then each
// activity the app starts itself, printing its name and saving its screen as
// target/screens/<n>-<Activity>.png, until a screen starts nothing more (it waits for the user).
// Run: mvn -B -Prun test (the `run` profile in pom.xml; compiled with the tests, not into the app).
package run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.galmeno.thefamilynexus.AppHost;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context app = AppHost.start();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        ActivityController<? extends Activity> front = null;
        for (int n = 1; intent != null; n++) {
            if (front != null) {
                front.pause().stop();
                if (front.get().isFinishing()) {
                    front.destroy();
                }
            }
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
            Activity activity = front.get();
            ShadowLooper.idleMainLooper();
            System.out.println("Front: " + activity.getClass().getName());
            View decor = activity.getWindow().getDecorView();
            Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(screen));
            File png = new File(screens, n + "-" + activity.getClass().getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png);
            // The app's own navigation: wait (idling the main thread as the device does) for the
            // next activity it starts; a screen that starts none within 10 s waits for the user.
            intent = null;
            for (long end = System.nanoTime() + 10_000_000_000L; intent == null && System.nanoTime() < end; Thread.sleep(10)) {
                ShadowLooper.idleMainLooper();
                intent = Shadow.<ShadowApplication>extract(activity.getApplication()).getNextStartedActivity();
            }
        }
        System.out.println("Waits for the user: " + front.get().getClass().getName());
    }
}
