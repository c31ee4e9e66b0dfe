/*
 * Shows one Comment in a RecyclerView row. The constructor finds the name, avatar, content and
 * date views once, and bind fills them from a Comment each time the row is reused.
 */
package com.norvera.project.app.bjjz.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.model.Comment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    private final View itemView;
    private final TextView nameView;
    private final SimpleDraweeView avatarView;
    private final TextView contentView;
    private final TextView dateView;

    public final void bind(Comment comment) {
        this.nameView.setText(comment.getNickName());
        this.contentView.setText(comment.getContent());
        String photoUrl = "http://jia.zbj.com/" + comment.getPhoto();
        this.avatarView.setImageURI(photoUrl);
        // A create time of 0 clears the date text. This also removes any date left over from the
        // row's previous binding.
        if(comment.getCreateTime() == 0L) {
            this.dateView.setText("");
        } else {
            // The time is read as epoch milliseconds and shown as month-day in the device's
            // default time zone, so 86400000 shows "01-02" under UTC. A new formatter is made on
            // every bind.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
            this.dateView.setText(dateFormat.format(new Date(comment.getCreateTime())));
        }

    }

    public CommentViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.nameView = (TextView)this.itemView.findViewById(R.id.nameTextView);
        this.avatarView = (SimpleDraweeView)this.itemView.findViewById(R.id.commentUserImageView);
        this.contentView = (TextView)this.itemView.findViewById(R.id.contentTextView);
        this.dateView = (TextView)this.itemView.findViewById(R.id.dateTextView);
    }
}
