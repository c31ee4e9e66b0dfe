package com.norvera.project.app.bjjz.widget.DropDownMenu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public
class DisplayUtils {


    @TargetApi(13)
    public static Point getScreenSize(Context context) {
        Point size;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();

        if (Build.VERSION.SDK_INT < 13) {
            size = new Point(d.getWidth(), d.getHeight());
        } else {
            size = new Point();
            d.getSize(size);
        }

        return size;
    }
}
