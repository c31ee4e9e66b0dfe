/*
 * Holds a section header row and looks up its single title view once at creation, so binding code
 * can set its text.
 */
package com.norvera.project.app.bjjz.ui.main

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.norvera.project.app.bjjz.R

class TitleViewHolder(private val root: View)
    : RecyclerView.ViewHolder(root) {

    val title: TextView

    init {
        with(root) {
            title = findViewById(R.id.textview_title_header) as TextView
        }
    }

}
