/*
 * Holds the views of one recommendation row that shows two items side by side. Each side has a
 * title, a designer name, an image and a VR button. All eight views are looked up once at
 * creation, so binding code can set them without calling findViewById again. The holder sets no
 * content or listeners itself.
 */
package com.norvera.project.app.bjjz.ui.main

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.norvera.project.app.bjjz.R
import com.facebook.drawee.view.SimpleDraweeView

class RecommendViewHolder(private val root: View)
    : RecyclerView.ViewHolder(root) {

    val leftTitle: TextView
    val rightTitle: TextView

    val leftDesignerName: TextView
    val rightDesignerName: TextView

    val leftImage: SimpleDraweeView
    val rightImage: SimpleDraweeView

    val leftVrButton: ImageButton
    val rightVrButton: ImageButton

    /**
     * Each cast throws if the layout lacks that id, because a null result cannot be cast to a
     * non-null view type.
     */
    init {
        with(root) {
            leftTitle = findViewById(R.id.textView_leftitem_recommend_main) as TextView
            rightTitle = findViewById(R.id.textView_rightitem_recommend_main) as TextView

            leftDesignerName = findViewById(R.id.textView_leftitem_designername_recommend_main) as TextView
            rightDesignerName = findViewById(R.id.textView_rightitem_designername_recommend_main) as TextView

            leftImage = findViewById(R.id.imageView_leftitem_recommend_main) as SimpleDraweeView
            rightImage = findViewById(R.id.imageView_rightitem_recommend_main) as SimpleDraweeView

            leftVrButton = findViewById(R.id.imageButton_left_vr) as ImageButton
            rightVrButton = findViewById(R.id.imageButton_right_vr) as ImageButton
        }
    }

}
