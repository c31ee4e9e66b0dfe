/*
 * Shows a list of strings as text rows. The row at selectedIndex gets the selected color and a
 * check drawable on the right, and the check is cleared from the other rows. getView reuses row
 * views through a ViewHolder kept in the view's tag, and updateItemView restyles each row as it is
 * shown.
 */
package com.norvera.project.app.bjjz.widget.DropDownMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvera.project.app.bjjz.R;

import java.util.List;

public class GridDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Private and never assigned in this class, it keeps Java's default 0, so the first row is the
     * one drawn checked; -1 would skip styling.
     */
    private int selectedIndex;

    public GridDropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null; an empty list yields no rows.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridDropDownAdapter.ViewHolder holder;
        if (convertView != null) {
            holder = (GridDropDownAdapter.ViewHolder)convertView.getTag();
        } else {
            // Inflated with a null parent, so the root layout params in the row layout are not
            // applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_list_drop_down, null);
            holder = new GridDropDownAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }

        this.updateItemView(position, holder);
        return convertView;
    }

    private void updateItemView(int position, GridDropDownAdapter.ViewHolder holder) {
        holder.mText.setText(this.items.get(position));
        // Each branch sets both the color and the right drawable, so a recycled row that was
        // checked loses its mark when reused for another position.
        if(this.selectedIndex != -1) {
            if(this.selectedIndex == position) {
                holder.mText.setTextColor(this.context.getResources().getColor(R.color.drop_down_selected));
                // The check sits in the right slot of the left, top, right, bottom order, sized to
                // its own intrinsic bounds.
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.context.getResources().getDrawable(R.drawable.drop_down_checked), null);
            } else {
                holder.mText.setTextColor(this.context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
