/*
 * Holds the views of one package list row and fills them in bind: cover image and designer head
 * load by URL through Fresco's SimpleDraweeView, the name is set as text, and the VR button shows
 * only when isVr equals "yes".
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.DecorationPackage

class PackageListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val packageImage = view.findViewById(R.id.packageImageView) as SimpleDraweeView
    private val packageName = view.findViewById(R.id.packageNameTextView) as TextView
    val designerImage = view.findViewById(R.id.designerImage) as SimpleDraweeView
    val vrButton: View = view.findViewById(R.id.vrButton)

    fun bind(item: DecorationPackage) {
        packageImage.setImageURI("http://models.example/${item.coverImage}")
        packageName.text = item.name
        // A missing designer or head passes null instead of building a URL with no file name.
        designerImage.setImageURI(item.designerEntity?.head?.let { "http://media.example/$it" })
        vrButton.visibility = if (item.isVr == "yes") View.VISIBLE else View.INVISIBLE
    }
}
