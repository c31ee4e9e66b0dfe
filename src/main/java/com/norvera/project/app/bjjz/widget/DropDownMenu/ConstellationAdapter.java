/*
 * Shows a list of strings as single-TextView rows, drawing the row at selectedIndex with the
 * selected color and checked background and the others unchecked. Rows are recycled through a
 * ViewHolder stored in each view's tag. setSelectedIndex and setItems redraw the visible rows
 * through notifyDataSetChanged.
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

/**
 * 星座适配器
 */
public class ConstellationAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Starts at 0, so the first row shows as selected until setSelectedIndex is called; -1 turns
     * the styling step off.
     */
    private int selectedIndex = 0;

    public ConstellationAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    private void updateItemView(int position, ViewHolder holder) {
        holder.mText.setText(items.get(position));
        // With -1 no color or background is set, so a recycled row keeps whatever style it last
        // had.
        if (selectedIndex != -1) {
            if (selectedIndex == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                holder.mText.setBackgroundResource(R.drawable.filter_check_bg);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setBackgroundResource(R.drawable.filter_uncheck_bg);
            }
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * selectedIndex is kept as it is; an index past the new list's end matches no row, so every
     * row draws unselected.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items must be non-null; an empty list yields no rows.
        return items.size();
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
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in its tag, so only new views are
        // inflated and bound.
        if (convertView != null){
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with a null parent, so the root layout params in the row layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        updateItemView(position,holder);
       return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
