/*
 * Holds the goods, discount and designer image views of a topic row in a RecyclerView. They are
 * found once in the constructor, so an adapter can set their images through the getters on every
 * bind without searching the view tree again.
 */
package com.norvera.project.app.bjjz.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvera.project.app.bjjz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
   private final View itemView;
   private final SimpleDraweeView goodsImage;
   private final SimpleDraweeView discountImage;
   private final SimpleDraweeView designerImage;

   public final SimpleDraweeView getGoodsImage() {
      return this.goodsImage;
   }

   public final SimpleDraweeView getDiscountImage() {
      return this.discountImage;
   }

   public final SimpleDraweeView getDesignerImage() {
      return this.designerImage;
   }

   /**
    * Each lookup returns null if the inflated layout lacks that id, and the matching getter then
    * returns null too.
    */
   public TopicViewHolder(View view) {
      super(view);
      this.itemView = view;
      this.discountImage = (SimpleDraweeView)this.itemView.findViewById(R.id.topicDiscountImageView);
      this.designerImage = (SimpleDraweeView)this.itemView.findViewById(R.id.topicDesignerImageView);
      this.goodsImage = (SimpleDraweeView)this.itemView.findViewById(R.id.topicGoodsImageView);
   }
}
