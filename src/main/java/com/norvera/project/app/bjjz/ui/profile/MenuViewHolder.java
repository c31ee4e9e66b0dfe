/*
 * Keeps the icon and title views of one menu row and exposes them through getters, so whatever
 * fills the row sets their image and text from outside this holder.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.AppResources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
   private final View view;
   private final ImageView menuIcon;
   private final TextView menuTitle;

   public final ImageView getMenuIcon() {
      return this.menuIcon;
   }

   public final TextView getMenuTitle() {
      return this.menuTitle;
   }

   /**
    * Both lookups pass through Kotlin non-null checks, so an item layout lacking either id throws
    * while the holder is being created.
    */
   public MenuViewHolder(View view) {
      super(view);
      this.view = view;
      ImageView imageView = (ImageView)this.view.findViewById(ViewIds.menuIconImageView);
      Intrinsics.checkExpressionValueIsNotNull(imageView, "view.menuIconImageView");
      this.menuIcon = imageView;
      TextView textView = (TextView)this.view.findViewById(ViewIds.menuTitleTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.menuTitleTextView");
      this.menuTitle = textView;
   }
}
