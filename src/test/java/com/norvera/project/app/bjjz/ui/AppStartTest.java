/*
 * Resolves the launch intent from the package manager and builds that Activity with Robolectric.
 * It then replays the Intent the splash started in order to open TabActivity, and waits until the
 * home RecyclerView has bound its recommendations. After that it reads each tab's title from the
 * tab's first TextView, prints the screen's labels and asserts the five titles. Last, it draws the
 * decor view into an ARGB_8888 bitmap and writes it as a PNG; the native graphics mode is what
 * lets the Canvas draw real pixels.
 */
package com.norvera.project.app.bjjz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does: the launcher Activity of the manifest, against the stand-in backend.
 * It is also the README's start command: it prints what TabActivity shows and saves target/tabactivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Rule
    public final StandIn backend = new StandIn();

    @Test
    public void launcherOpensTheTabs() throws Exception {
        // SoLoader is switched to its test mode before any Activity is built.
        SoLoader.setInTestMode();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is read from the intent instead of being named, so the test follows
        // whatever the manifest declares; the assertion below pins it to SplashActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(SplashActivity.class, launcher);
        // The splash has finished itself by now, and the Intent it started is taken next to open
        // TabActivity.
        assertTrue(splash.isFinishing());

        TabActivity tabs = StandIn.open(TabActivity.class, StandIn.nextStarted(splash, TabActivity.class));
        RecyclerView home = tabs.findViewById(R.id.list_main_tab);
        // More than five adapter items and a non-empty left recommendation text together show that
        // the home data has been bound.
        StandIn.idleUntil(() -> home.getAdapter().getItemCount() > 5
                && StandIn.text(home, R.id.textView_leftitem_recommend_main).length() > 0);

        List<String> tabTitles = new ArrayList<>();
        ViewGroup tabLayout = tabs.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabTitles.add(titleOf(tabLayout.getChildAt(i)));
        }
        System.out.println("TabActivity (backend " + backend.server.url() + ")");
        System.out.println("  tabs:   " + tabTitles);
        System.out.println("  city:   " + ((TextView) tabs.findViewById(R.id.cityButton)).getText());
        System.out.println("  search: " + ((TextView) tabs.findViewById(R.id.searchButton)).getText());
        System.out.println("  home:   " + home.getAdapter().getItemCount() + " rows; recommended "
                + StandIn.text(home, R.id.textView_leftitem_recommend_main) + " / " + StandIn.text(home, R.id.textView_rightitem_recommend_main));
        assertEquals(List.of("首页", "样板间", "找装修", "攻略", "我的"), tabTitles);

        View screen = tabs.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view; for PNG the quality value 100 is
        // ignored, since the format is lossless.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // This is a relative path, so the file lands in the target folder under the working
        // directory; that folder must exist, or FileOutputStream throws.
        File png = new File("target/tabactivity.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + png.getAbsolutePath());
    }

    /**
     * Returns the text of the tab's first TextView child, or null if it has none; the cast fails
     * for a tab that is not a ViewGroup.
     */
    private static String titleOf(View tab) {
        ViewGroup group = (ViewGroup) tab;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) return ((TextView) group.getChildAt(i)).getText().toString();
        }
        return null;
    }
}
