/*
 * Looks up the package name, designer name and three buttons once per item view in the
 * constructor; bind then writes only the two names from a DecorationPackageDetailResponse. The
 * buttons are exposed as plain Views so code outside the holder can attach click handling; bind
 * never touches them.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.model.DecorationPackageDetailResponse;

public final class PackageDetailViewHolder extends RecyclerView.ViewHolder {
   private final TextView packageNameView;
   private final TextView designerNameView;
   private final Button vrButton;
   private final Button preorderButton;
   private final Button followButton;

   public final View getVrButton() {
      return this.vrButton;
   }

   public final View getPreorderButton() {
      return this.preorderButton;
   }

   public final View getFollowButton() {
      return this.followButton;
   }

   /**
    * The response, its package model and its designer must all be non-null, since both names are
    * read straight through them.
    */
   public final void bind(DecorationPackageDetailResponse response) {
      this.packageNameView.setText(response.getDecorationPackageModel().getName());
      this.designerNameView.setText(response.getDesigner().getName());
   }

   public PackageDetailViewHolder(View view) {
      super(view);
      this.packageNameView = (TextView)view.findViewById(R.id.packageNameTextView);
      this.designerNameView = (TextView)view.findViewById(R.id.designerNameTextView);
      this.vrButton = (Button)view.findViewById(R.id.vrButton);
      this.preorderButton = (Button)view.findViewById(R.id.preorderButton);
      this.followButton = (Button)view.findViewById(R.id.followButton);
   }
}
