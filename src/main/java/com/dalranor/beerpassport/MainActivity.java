/*
 * Launch activity whose only work is switching to the app theme before the base class's creation
 * runs.
 */
package com.dalranor.beerpassport;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The window opens with the manifest's splash theme; the app itself runs in AppTheme.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
