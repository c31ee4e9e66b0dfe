/*
 * Shows a list of strings as filter rows with a title and a selection icon. The title at
 * selectedIndex takes the main color and shows its icon, while the other rows get black text and
 * an invisible icon. getView recycles rows through a ViewHolder in the view tag, and
 * setSelectedIndex redraws the visible rows.
 */
package com.norvera.project.app.bjjz.widget.DropDownMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvera.project.app.bjjz.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * 0 marks the first row at start; -1 turns off restyling in updateItemView.
     */
    private int selectedIndex = 0;

    public ListDropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    private void updateItemView(int position, ViewHolder holder) {
        holder.textView.setText(this.items.get(position));
        if(this.selectedIndex != -1) {
            if(this.selectedIndex == position) {
                holder.textView.setTextColor(this.context.getResources().getColor(R.color.mainColor));
                holder.selectedImageView.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setTextColor(this.context.getResources().getColor(R.color.black));
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether or not a row is selected.
                holder.selectedImageView.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * No range check is made: an index past the list's end leaves every row unselected.
     */
    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder)convertView.getTag();
        } else {
            // Inflated with a null parent, so the root layout params in the row layout are not
            // applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_filterlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        this.updateItemView(position, holder);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.titleTextView)
        TextView textView;
        @BindView(R.id.selectedImageView)
        ImageView selectedImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
