/*
 * Keeps the views of one goods row in a RecyclerView: the constructor finds the cover image and
 * five text views in the item view once, and bind is then called for each record shown to write
 * its content into the content text.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsViewHolder extends RecyclerView.ViewHolder {
   private final View view;
   private final SimpleDraweeView goodsImage;
   private final TextView contentText;
   private final TextView descriptionText;
   private final TextView goodsNameText;
   private final TextView typeText;
   private final TextView specText;


   /**
    * The record's payload type is Object, so only fields on MessageRecord itself are read; a null
    * record fails the Kotlin parameter check and throws before any view changes.
    */
   public final void bind(MessageRecord<Object> record) {
      Intrinsics.checkParameterIsNotNull(record, "record");

      this.contentText.setText(record.getContent());
   }

   /**
    * Every findViewById result goes through a Kotlin non-null check, so an item layout missing any
    * of the six ids throws here at creation rather than later during bind.
    */
   public GoodsViewHolder(View view) {
      super(view);
      this.view = view;
      SimpleDraweeView imageView = (SimpleDraweeView)this.view.findViewById(ViewIds.goodsImageView);
      Intrinsics.checkExpressionValueIsNotNull(imageView, "view.goodsImageView");
      this.goodsImage = imageView;
      TextView textView = (TextView)this.view.findViewById(ViewIds.contentTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.contentTextView");
      this.contentText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.descriptionTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.descriptionTextView");
      this.descriptionText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.goodsNameTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.goodsNameTextView");
      this.goodsNameText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.typeTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.typeTextView");
      this.typeText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.specTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.specTextView");
      this.specText = textView;
   }
}
