/*
 * Returns the default display's size in pixels as a Point.
 */
package com.norvera.project.app.bjjz.widget.DropDownMenu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public
class DisplayUtils {


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getScreenSize(Context context) {
        Point size;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Below API 13 the older getWidth and getHeight calls are used; from API 13 on, getSize
        // fills the Point, which @TargetApi allows without a lint error.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            size = new Point(display.getWidth(), display.getHeight());
        } else {
            size = new Point();
            display.getSize(size);
        }

        return size;
    }
}
