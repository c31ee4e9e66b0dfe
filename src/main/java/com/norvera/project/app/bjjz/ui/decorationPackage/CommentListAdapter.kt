/*
 * Shows a RecyclerView with a comment-entry row at position 0, followed by one row per loaded
 * comment. Text typed into the entry row is pushed into commentSubject, which goes with the
 * refresh observable into CommentViewModel. The adapter subscribes to that view model's comments
 * stream to replace its list and redraw. It also subscribes to the send results to show a toast
 * when a send succeeds. Both subscriptions are kept in one CompositeDisposable.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.Comment
import com.norvera.project.app.bjjz.presenter.CommentViewModel
import com.norvera.project.app.bjjz.ui.CommentInputViewHolder
import com.norvera.project.app.bjjz.ui.CommentViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class CommentListAdapter(
    private val refreshSubject: io.reactivex.Observable<Int>,
    private val itemId: String,
    private val itemType: String,
    val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole on each comments emission. Comment i sits at adapter position i + 1
     * because the entry row comes first.
     */
    var comments: List<Comment> = emptyList()
    private val disposables = CompositeDisposable()
    val commentSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Must stay below commentSubject. Property initializers run in order, so moving this line up
     * would pass the view model an uninitialized subject.
     */
    private val viewModel = CommentViewModel(refreshSubject, commentSubject, itemId, itemType, context)

    init {
        viewModel.comments.subscribe({
            // With three comments in resultList, getItemCount becomes 4: the entry row plus three
            // comment rows.
            comments = it.resultList
            notifyDataSetChanged()
        }, {
            it.printStackTrace()
        }).addTo(disposables)

        viewModel.sendResult.subscribe({
            if (it.success) {
                Toast.makeText(context, "评价成功", Toast.LENGTH_SHORT).show()
                notifyDataSetChanged()
            }
        }, {
            it.printStackTrace()
        }).addTo(disposables)
    }

    override fun getItemCount(): Int {
        // One extra row for the comment input at the top
        return comments.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            holder as CommentInputViewHolder
            // A new listener replaces the old one each time row 0 is bound.
            holder.confirmButton.setOnClickListener { it ->
                if (holder.commentEditText.text.toString().length > 0) {
                    // Blank input never reaches this line. Non-empty text is emitted first, and
                    // only then is the field cleared.
                    commentSubject.onNext(holder.commentEditText.text.toString())
                    holder.commentEditText.setText("")
                }
            }
        } else {
            (holder as CommentViewHolder).bind(comments[position - 1])
        }
    }

    /**
     * Returns 0 for the entry row and 1 for comment rows. onCreateViewHolder branches on these
     * same values, so both must change together.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_sendcomment, parent, false)
            return CommentInputViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_comment_item, parent, false)
            return CommentViewHolder(view)
        }
    }
}
