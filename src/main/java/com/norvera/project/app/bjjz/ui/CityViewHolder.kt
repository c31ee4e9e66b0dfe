/*
 * Looks up the TextView inside each inflated city row once, so the adapter can set the name on
 * bind.
 */
package com.norvera.project.app.bjjz.ui

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.norvera.project.app.bjjz.R

class CityViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    val cityNameView = view.findViewById(R.id.textView) as TextView
}
