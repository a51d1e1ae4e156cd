/*
 * Robolectric tests that check the application built from the manifest and the generated resource
 * table. One test compares the package name, label, icon and theme with fixed values. The other
 * walks every R field back to its resource type and entry name.
 */
package com.renlarex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  @Test
  public void startsFromManifestWithLabelIconAndTheme() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationInfo info = app.getApplicationInfo();

    assertEquals("com.renlarex.mobile", app.getPackageName());
    assertEquals("Mobile", app.getString(R.string.app_name));
    // The label comes through the package manager, so this ties the manifest label to the app_name
    // string.
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int ids = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // A null receiver works because R fields are static ints.
        int id = field.getInt(null);
        // Each nested class of R, such as string, has the simple name of its resource type.
        assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
        ids++;
      }
    }
    // Adding or removing any resource changes this total.
    assertEquals(362, ids);

    assertNotNull(res.getDrawable(R.drawable.src_theme_assets_car, null));
    // Try-with-resources closes the stream after the check that the raw file is not empty.
    try (InputStream splash = res.openRawResource(R.raw.splash)) {
      assertTrue(splash.readAllBytes().length > 0);
    }
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
