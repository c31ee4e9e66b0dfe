/*
 * A LinearLayoutManager that reports it cannot scroll vertically, so its RecyclerView does not
 * scroll by vertical drags.
 */
package com.norvera.project.app.bjjz.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public final class NoneScrollableLinearLayoutManager
   extends LinearLayoutManager {
   @Override
   public boolean canScrollVertically() {
      return false;
   }

   public NoneScrollableLinearLayoutManager(Context context) {
      super(context);
   }
}
