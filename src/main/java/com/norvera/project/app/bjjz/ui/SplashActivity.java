/*
 * Starts TabActivity at launch and finishes itself at once, so pressing back from the tabs does
 * not return here.
 */
package com.norvera.project.app.bjjz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.startActivity(new Intent(this, TabActivity.class));
      this.finish();
   }
}
