package com.norvera.project.app.bjjz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Context context = (Context)this;
      this.startActivity(new Intent(context, TabActivity.class));
      this.finish();
   }
}
