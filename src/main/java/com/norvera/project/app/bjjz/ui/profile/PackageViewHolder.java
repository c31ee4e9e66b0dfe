package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.model.DecorationPackage;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import c.e.b.f_2;
import me.gujun.android.taggroup.TagGroup;

public final class PackageViewHolder extends RecyclerView.w {
   private final View view;
   private final SimpleDraweeView packageImage;
   private final TextView contentText;
   private final TextView titleText;
   private final TextView packageNameText;
   private final ImageView vrImage;
   private final TagGroup tagGroup;


   public final void bind(MessageRecord<DecorationPackage> record) {
      f_2.b(record, "record");
      this.titleText.setText(record.getRecordTitle());
      this.contentText.setText(record.getContent());
      this.packageNameText.setText(record.getObj().getName());
      String url = "http://shop.example/" + record.getObj().getCoverImage();
      this.packageImage.setImageURI(url);
      this.vrImage.setVisibility(f_2.a(record.getObj().getIsVr(), "YES")?0:4);
      List tags = (List)(new ArrayList());
      if(record.getObj().getHouseDictionary() != null && record.getObj().getHouseDictionary().getName()!= null) {
         tags.add(record.getObj().getHouseDictionary().getName());
      }
      if(record.getObj().getAreaDictionary() != null && record.getObj().getAreaDictionary().getName() != null) {
         tags.add(record.getObj().getAreaDictionary().getName());
      }
      if(record.getObj().getStyleDictionary() != null && record.getObj().getStyleDictionary().getName() != null) {
         tags.add(record.getObj().getStyleDictionary().getName());
      }
      this.tagGroup.setTags(tags);
   }

   public PackageViewHolder(View view) {
      super(view);
      this.view = view;
      SimpleDraweeView imageView = (SimpleDraweeView)this.view.findViewById(ViewIds.packageImageView);
      f_2.a(imageView, "view.packageImageView");
      this.packageImage = imageView;
      TextView textView = (TextView)this.view.findViewById(ViewIds.contentTextView);
      f_2.a(textView, "view.contentTextView");
      this.contentText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.titleTextView);
      f_2.a(textView, "view.titleTextView");
      this.titleText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.packageNameTextView);
      f_2.a(textView, "view.packageNameTextView");
      this.packageNameText = textView;
      ImageView vrImageView = (ImageView)this.view.findViewById(ViewIds.vrImageView);
      f_2.a(vrImageView, "view.vrImageView");
      this.vrImage = vrImageView;
      TagGroup packageTagGroup = (TagGroup)this.view.findViewById(ViewIds.packageTagGroup);
      f_2.a(packageTagGroup, "view.packageTagGroup");
      this.tagGroup = packageTagGroup;
   }
}
