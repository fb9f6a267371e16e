/*
 * Stand-in for the Android support library's ActionBarActivity, which no registry here serves.
 * It adds nothing to android.app.Activity: on the platforms this app targets, the theme's own
 * action bar shows the options menu.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * The library class also offers getSupportActionBar; this one has none.
 */
public class ActionBarActivity extends Activity {
}
