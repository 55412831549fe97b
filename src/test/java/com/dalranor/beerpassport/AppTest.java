/*
 * Robolectric checks on the built app: the installed package matches the build constants and
 * launches MainActivity under the splash theme, which the activity then replaces; every generated
 * R id resolves back to its own type and name; and the splash theme yields the expected window
 * background and colors. The tests share only the application context.
 */
package com.dalranor.beerpassport;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void launcherStartsMainActivity() throws Exception {
    PackageManager packages = app.getPackageManager();
    PackageInfo info = packages.getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    Intent launch = packages.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // The manifest theme is read before any activity code runs, so it must still be the splash
    // style here.
    assertEquals(R.style.Theme_App_SplashScreen, packages.getActivityInfo(launch.getComponent(), 0).theme);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    // After setup has run onCreate, the activity reports the theme it set itself.
    assertEquals(R.style.AppTheme, activity.getThemeResId());
  }

  @Test
  public void everyIdOfRIsItsOwnResource() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Entry names may contain dots where R field names use underscores, so the style entry
        // Theme.App.SplashScreen must match the field Theme_App_SplashScreen.
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void splashThemeStandsOnAppTheme() {
    Resources.Theme theme = app.getResources().newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray values = theme.obtainStyledAttributes(new int[] {
        android.R.attr.windowBackground, android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark});
    assertEquals(R.drawable.splashscreen, values.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, values.getResourceId(1, 0));
    assertEquals(R.color.colorPrimaryDark, values.getResourceId(2, 0));
  }
}
