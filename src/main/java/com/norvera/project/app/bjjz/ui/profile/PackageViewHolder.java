/*
 * Shows one decoration-package record as a list row: the constructor finds six child views once,
 * and bind copies the record's title, content, package name, cover image, VR flag and tag names
 * into them. bind overwrites every one of those views on each call, so a reused row shows nothing
 * left over from its previous record.
 */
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

import kotlin.jvm.internal.Intrinsics;
import me.gujun.android.taggroup.TagGroup;

public final class PackageViewHolder extends RecyclerView.ViewHolder {
   private final View view;
   private final SimpleDraweeView packageImage;
   private final TextView contentText;
   private final TextView titleText;
   private final TextView packageNameText;
   private final ImageView vrImage;
   private final TagGroup tagGroup;


   public final void bind(MessageRecord<DecorationPackage> record) {
      Intrinsics.checkParameterIsNotNull(record, "record");
      this.titleText.setText(record.getRecordTitle());
      this.contentText.setText(record.getContent());
      this.packageNameText.setText(record.getObj().getName());
      // The cover address is the fixed prefix followed by the package's cover path, e.g. path
      // covers/7.jpg becomes the prefix plus covers/7.jpg; a null path is joined as the text null.
      String url = "http://shop.example/" + record.getObj().getCoverImage();
      this.packageImage.setImageURI(url);
      // The VR badge shows only when the flag equals exactly YES; a null flag or any other casing
      // hides it. INVISIBLE keeps the badge's space, so the row layout does not shift.
      this.vrImage.setVisibility(Intrinsics.areEqual(record.getObj().getIsVr(), "YES")?View.VISIBLE:View.INVISIBLE);
      // Tags are collected in the order house, area, style, and each is skipped when its
      // dictionary or its name is null, so the list holds zero to three names; e.g. house and
      // style set with area null gives [house, style].
      List tags = new ArrayList();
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
      Intrinsics.checkExpressionValueIsNotNull(imageView, "view.packageImageView");
      this.packageImage = imageView;
      TextView textView = (TextView)this.view.findViewById(ViewIds.contentTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.contentTextView");
      this.contentText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.titleTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.titleTextView");
      this.titleText = textView;
      textView = (TextView)this.view.findViewById(ViewIds.packageNameTextView);
      Intrinsics.checkExpressionValueIsNotNull(textView, "view.packageNameTextView");
      this.packageNameText = textView;
      ImageView vrImageView = (ImageView)this.view.findViewById(ViewIds.vrImageView);
      Intrinsics.checkExpressionValueIsNotNull(vrImageView, "view.vrImageView");
      this.vrImage = vrImageView;
      TagGroup packageTagGroup = (TagGroup)this.view.findViewById(ViewIds.packageTagGroup);
      Intrinsics.checkExpressionValueIsNotNull(packageTagGroup, "view.packageTagGroup");
      this.tagGroup = packageTagGroup;
   }
}
