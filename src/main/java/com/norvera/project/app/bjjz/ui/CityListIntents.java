/*
 * Builds an explicit Intent aimed at CityListActivity. Callers start it themselves with the
 * Context they passed in.
 */
package com.norvera.project.app.bjjz.ui;

import android.content.Context;
import android.content.Intent;

public final class CityListIntents {
   public static final Intent createCityListIntent(Context context) {
      return new Intent(context, CityListActivity.class);
   }
}
