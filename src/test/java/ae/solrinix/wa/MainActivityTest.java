/*
 * Starts the activity under Robolectric, then checks its manifest theme, the URL its bridge's
 * WebView reports, and the exact bytes of the bundled index page asset.
 */
package ae.solrinix.wa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startShowsBundledWebApp() throws Exception {
    // setup() runs the activity through create, start and resume, so the bridge and its WebView
    // exist before the assertions read them.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(R.style.AppTheme_NoActionBarLaunch, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
    assertEquals("<h1>Program</h1>\n", new String(activity.getAssets().open("public/index.html").readAllBytes()));
  }
}
