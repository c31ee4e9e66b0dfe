/*
 * Shows the decoration tab as a two-column grid fed by a DecorationViewModel, which combines this
 * fragment's refresh subject with the main view model's search stream. Item taps open
 * DecorationDetailActivity with the item's id. Action taps are parsed as route URLs and open the
 * same activity only when they route to a decoration. Each onResume pushes a refresh signal.
 */
package com.norvera.project.app.bjjz.ui.decoration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.AppResources.ViewIds;
import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.route.MainViewModelHolder;
import com.norvera.project.app.bjjz.route.RouteType;
import com.norvera.project.app.bjjz.route.URLItem;
import com.norvera.project.app.bjjz.route.UrlParser;
import com.norvera.project.app.bjjz.viewmodel.detail.DecorationViewModel;

import java.util.HashMap;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class DecorationFragment extends Fragment {
    /**
     * Created once per fragment instance, so the same subject is handed to each view model built
     * across view recreations.
     */
    private PublishSubject<Integer> refreshSubject = PublishSubject.create();
    private HashMap cachedViews;

    public void clearViewCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View decorationFragmentLayout = inflater.inflate(R.layout.fragment_decoration_tab, container,
                false);

        // A new view model is built on every view creation, using the search stream currently held
        // by the shared main view model.
        final DecorationViewModel viewModel = new DecorationViewModel(this.refreshSubject,
                MainViewModelHolder.INSTANCE.getMainViewModel().getSearch().observe());
        DecorationListAdapter adapter = new DecorationListAdapter(viewModel);
        ((RecyclerView)decorationFragmentLayout.findViewById(ViewIds.decorationRecyclerView)).setAdapter(adapter);
        adapter.getItemClicks().subscribe(new Consumer<String>() {
            @Override
            public final void accept(String id) {
                Intent intent = new Intent(getContext(), DecorationDetailActivity.class);
                // The id travels under the "id" key, the same key the routed action below uses.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        adapter.getActionClicks().subscribe(new Consumer<String>() {
            @Override
            public final void accept(String url) throws Exception {
                URLItem item = UrlParser.INSTANCE.parse(url);

                // Any other route type is ignored, so action URLs that don't resolve to a
                // decoration do nothing.
                if (RouteType.DECORATION.equals(item.getType())) {
                    Intent intent = new Intent(getContext(), DecorationDetailActivity.class);
                    intent.putExtra("id", item.getParam());
                    startActivity(intent);
                }

            }
        });

        RecyclerView decorationRecyclerView = (RecyclerView)decorationFragmentLayout.findViewById(ViewIds.decorationRecyclerView);
        // Views of type 0 are never kept in the recycled pool
        decorationRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);


        // Two spans. DecorationSpanSizeLookup makes the first three positions full width and gives
        // each later item one column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new DecorationSpanSizeLookup());
        ((RecyclerView)decorationFragmentLayout.findViewById(ViewIds.decorationRecyclerView)).
                setLayoutManager(layoutManager);

        return decorationFragmentLayout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a refresh signal to the view model each time the fragment resumes, including the
        // first time.
        this.refreshSubject.onNext(0);
    }

    @Override
    public  void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
