/*
 * Builds the profile screen: a header row followed by fixed menu rows, where the row count depends
 * on login state. The header shows the stored phone when logged in and a login prompt otherwise.
 * Tapping the header opens LoginActivity only while logged out. Menu rows get their title and icon
 * from their position, and a tap emits a zero-based menu index on menuClickSubject. Creating the
 * header holder also captures the context that binding later needs to read the phone.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.route.AccountStore
import com.norvera.project.app.bjjz.ui.decoration.DecorationListViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class ProfileAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val disposables = CompositeDisposable()
    /**
     * Emits position - 1, so the first menu row sends 0.
     */
    val menuClickSubject: PublishSubject<Int> = PublishSubject.create()

    private var headerHolder: LoginViewHolder? = null

    /**
     * Set only when the header holder is created; binding position 0 relies on it through
     * context!!, which works because a holder is always created before it is bound.
     */
    private var context: Context? = null

    /**
     * Logged in gives 7 rows: the header plus menu positions 1 to 6, with 6 as the logout row.
     * Logged out gives 6 rows, so positions stop at 5 and the logout row is not shown.
     */
    override fun getItemCount(): Int = if (AccountStore.isLoggedIn()) 7 else 6

    // 0 is the header row, 1 is a menu row
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else {
            return 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_profile_header, parent, false)
            val viewHolder = LoginViewHolder(view)
            headerHolder = viewHolder
            context = parent.context

            // Login state is checked when the header is tapped, not when the holder is created, so
            // the same holder does nothing once the user is logged in.
            viewHolder.loginButton.onClick {
                if (!AccountStore.isLoggedIn()) {
                    parent.context.startActivity(Intent(parent.context, LoginActivity::class.java))
                }
            }
            return viewHolder
        } else if(viewType == 1){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_profile_item, parent, false)
            return MenuViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_decorationlist, parent, false)
            return DecorationListViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 always holds the header, matching getItemViewType.
        if (position == 0) {
            val loginHolder = holder as LoginViewHolder
            if (AccountStore.isLoggedIn()) {
                // Reads the phone with the context captured when the header holder was created.
                val phone = AccountStore.getPhone(context!!)
                loginHolder.loginButton.text = phone
            } else {
                loginHolder.loginButton.text = "立即登录"
            }
        } else {
            val menuHolder = holder as MenuViewHolder
            // Each menu row's title and icon come from its absolute position, so reordering the
            // menu means changing both this chain and how observers map the emitted index.
            if (position == 1) {
                menuHolder.menuTitle.setText("我的家装设计")
                menuHolder.menuIcon.setImageResource(R.drawable.ic_profile_package_menu)
            } else if (position == 2) {
                menuHolder.menuTitle.setText("我的预约")
                menuHolder.menuIcon.setImageResource(R.drawable.ic_profile_preorder_menu)
            } else if (position == 3) {
                menuHolder.menuTitle.setText("关注的装修公司")
                menuHolder.menuIcon.setImageResource(R.drawable.ic_profile_follow_menu)
            } else if (position == 4) {
                menuHolder.menuTitle.setText("收藏的作品")
                menuHolder.menuIcon.setImageResource(R.drawable.ic_profile_favorite_menu)
            } else if (position == 100) {
                menuHolder.menuTitle.setText("我的收货地址")
                menuHolder.menuIcon.setImageResource(R.drawable.ic_profile_address_menu)
            } else if (position == 5) {
                menuHolder.menuTitle.setText("用户须知")
                menuHolder.menuIcon.setImageResource(R.drawable.ic_profile_notice_menu)
            } else if (position == 6) {
                menuHolder.menuTitle.setText("退出登录")
                menuHolder.menuIcon.setImageResource(R.drawable.ic_profile_logout_menu)
            }

            // The position is captured at bind time. For example, position 4 emits 3, and the
            // logout row at position 6 emits 5.
            holder.itemView.onClick {

                menuClickSubject.onNext(position - 1)
            }
        }
    }
}
