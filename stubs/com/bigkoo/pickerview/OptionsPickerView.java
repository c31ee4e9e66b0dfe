// Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog with three linked list columns.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(context, listener);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];
    private final ListView[] columns = new ListView[3];

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Only a confirm button is built; the library's dialog also has a cancel button and a
        // title, and picks with scroll wheels, not lists.
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            dialog.dismiss();
        });
        root.addView(confirm, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        int height = Math.round(240 * context.getResources().getDisplayMetrics().density);
        // All three columns are always added; the library hides the second and third wheels when
        // their lists are null, while here they just stay empty.
        for (int i = 0; i < 3; i++) {
            final int column = i;
            columns[i] = new ListView(context);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener((parent, view, position, id) -> select(column, position));
            row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1f));
        }
        root.addView(row);
        refresh(0);
        dialog.setContentView(root);
        dialog.show();
    }

    private void select(int column, int position) {
        selected[column] = position;
        for (int i = column + 1; i < 3; i++) selected[i] = 0;
        refresh(column + 1);
    }

    // Refills the columns from `from` on, each from the selection in the one before it.
    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<T> items = itemsOf(i);
            if (selected[i] >= items.size()) selected[i] = 0;
            List<String> labels = new ArrayList<>();
            for (T item : items) {
                labels.add(item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
            columns[i].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels));
            if (!items.isEmpty()) {
                columns[i].setItemChecked(selected[i], true);
                columns[i].setSelection(selected[i]);
            }
        }
    }

    private List<T> itemsOf(int column) {
        List<T> items = items1;
        if (column == 1) items = pick(items2, selected[0]);
        if (column == 2) items = pick(pick(items3, selected[0]), selected[1]);
        return items == null ? Collections.<T>emptyList() : items;
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }
}
