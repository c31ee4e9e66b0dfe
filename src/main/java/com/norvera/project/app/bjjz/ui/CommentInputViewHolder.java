/*
 * Holds the comment text field and the confirm button of a comment-entry row in a RecyclerView.
 * They are looked up once when the holder is created, so an adapter can reach them through the
 * getters instead of searching the view tree on every bind.
 */
package com.norvera.project.app.bjjz.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvera.project.app.bjjz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CommentInputViewHolder extends RecyclerView.ViewHolder {
   private final View itemView;
   private final EditText commentEditText;
   private final Button confirmButton;
   private final SimpleDraweeView avatarView;

   public final EditText getCommentEditText() {
      return this.commentEditText;
   }

   public final Button getConfirmButton() {
      return this.confirmButton;
   }

   /**
    * Each findViewById returns null if the inflated layout lacks that id, and the getters then
    * return null.
    */
   public CommentInputViewHolder(View view) {
      super(view);
      this.itemView = view;
      this.commentEditText = (EditText)this.itemView.findViewById(R.id.commentEditText);
      this.confirmButton = (Button)this.itemView.findViewById(R.id.confirmButton);
      this.avatarView = (SimpleDraweeView)this.itemView.findViewById(R.id.commentUserImageView);
   }
}
