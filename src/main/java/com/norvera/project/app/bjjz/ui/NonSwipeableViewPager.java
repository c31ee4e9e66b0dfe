/*
 * Turns off swipe paging by refusing to intercept or handle touch events. Pages change through
 * code such as setCurrentItem instead of dragging, and touches still reach the child views.
 */
package com.norvera.project.app.bjjz.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class NonSwipeableViewPager extends ViewPager {
   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      return false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return false;
   }

   public NonSwipeableViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
