/*
 * Resolves the package's launcher intent, checks it names MainActivity, then loads that class by
 * name and drives it through Robolectric until it is resumed.
 */
package br.bririvo.mobcampolargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: resolves the launch intent from the manifest and launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentStartsMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Relies on the manifest declaring a MAIN and LAUNCHER activity for this package.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Class<? extends Activity> launched =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and the visible step, so the activity
        // should end resumed.
        Activity activity = Robolectric.buildActivity(launched, launch).setup().get();

        assertTrue(activity.isResumed());
        // The printed name only shows in the test output; the assertions alone decide the result.
        System.out.println("Resumed activity: " + activity.getClass().getName());
        assertEquals(MainActivity.class, activity.getClass());
    }
}
