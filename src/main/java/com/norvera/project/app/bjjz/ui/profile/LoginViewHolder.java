/*
 * Keeps the views of the login row of the profile list: it finds the avatar image and the login
 * button, and gives out the button through a getter so code outside the holder can reach it.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.R;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewHolder extends RecyclerView.ViewHolder {
   private final View view;
   private final SimpleDraweeView userImage;
   private final Button loginButton;

   public final Button getLoginButton() {
      return this.loginButton;
   }

   public LoginViewHolder(View view) {
      super(view);
      this.view = view;

      SimpleDraweeView imageView = (SimpleDraweeView)this.view.findViewById(ViewIds.userImageView);
      Intrinsics.checkExpressionValueIsNotNull(imageView, "view.userImageView");
      this.userImage = imageView;
      Button button = (Button)this.view.findViewById(ViewIds.loginButton);
      Intrinsics.checkExpressionValueIsNotNull(button, "view.loginButton");
      this.loginButton = button;

      // Runs once per created holder, so each new row starts with the default avatar drawable;
      // nothing in this class changes the image later.
      org.jetbrains.anko.Sdk25PropertiesKt.setImageResource(this.userImage, R.drawable.ic_avatar_default);
   }
}
