package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.facebook.drawee.view.SimpleDraweeView;

import c.e.b.f_2;

public final class GoodsViewHolder extends RecyclerView.w {
   private final View view;
   private final SimpleDraweeView goodsImage;
   private final TextView contentText;
   private final TextView descriptionText;
   private final TextView goodsNameText;
   private final TextView typeText;
   private final TextView specText;


   public final void bind(MessageRecord<Object> record) {
      f_2.b(record, "record");

      this.contentText.setText(record.getContent());
   }

   public GoodsViewHolder(View view) {
      super(view);
      this.view = view;
      SimpleDraweeView imageView = (SimpleDraweeView)this.view.findViewById(ViewIds.goodsImageView);
      f_2.a(imageView, "view.goodsImageView");
      this.goodsImage = imageView;
      TextView textView = (TextView)this.view.findViewById(ViewIds.contentTextView);
      f_2.a(textView, "view.contentTextView");
      this.contentText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.descriptionTextView);
      f_2.a(textView, "view.descriptionTextView");
      this.descriptionText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.goodsNameTextView);
      f_2.a(textView, "view.goodsNameTextView");
      this.goodsNameText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.typeTextView);
      f_2.a(textView, "view.typeTextView");
      this.typeText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.specTextView);
      f_2.a(textView, "view.specTextView");
      this.specText = textView;
   }
}
