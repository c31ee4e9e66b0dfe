/*
 * Adds a fixed gap below every RecyclerView item. The spacing is kept in dp and converted to
 * pixels through DimensUtil with the stored Context on each offset query.
 */
package com.norvera.project.app.bjjz.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvera.project.app.bjjz.util.DimensUtil;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
   private final float spacing;
   private final Context context;

   public ItemSpacingDecoration(float spacing, Context context) {
      super();
      this.spacing = spacing;
      this.context = context;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

      int spacingPx = DimensUtil.instance.dpToPx(this.context, this.spacing);
      // Only the bottom offset is written, so this decoration adds no left, top or right space.
      if(outRect!=null)outRect.bottom = spacingPx;

   }
}
