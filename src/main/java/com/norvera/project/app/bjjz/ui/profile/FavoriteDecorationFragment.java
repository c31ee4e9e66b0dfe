/*
 * Shows the user's favourite decorations in a two-column grid and opens a detail screen when one
 * is tapped. onCreateView builds a fresh view model from the current context, hands it to a
 * DecorationAdapter and wires the adapter to the RecyclerView. It then subscribes to the adapter's
 * click stream and finally asks the view model to refresh. Each resume pushes a value onto
 * resumeSubject.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.ResourceIds.ViewIds;
import com.norvera.project.app.viewmodel.FavoriteDecorationListViewModel;
import com.norvera.project.app.bjjz.ui.decoration.DecorationDetailActivity;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class FavoriteDecorationFragment extends Fragment {
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created in the constructor so it exists before any lifecycle callback emits on it.
     */
    private PublishSubject<Integer> resumeSubject;
    /**
     * Cleared, when present, as the fragment's view is destroyed.
     */
    private HashMap viewCache;

    public FavoriteDecorationFragment() {
        resumeSubject = PublishSubject.create();
    }

    /**
     * Does nothing when viewCache is null.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_favoritedecoration, viewGroup, false);
        Context context = getContext();
        // A new view model is built each time the view is created, so returning from the back
        // stack starts a fresh load rather than reusing earlier results.
        FavoriteDecorationListViewModel favoriteDecorationListViewModel = new FavoriteDecorationListViewModel(context);
        DecorationAdapter decorationAdapter = new DecorationAdapter(favoriteDecorationListViewModel);
        ((RecyclerView) view.findViewById(ViewIds.decorationRecyclerView)).setAdapter(decorationAdapter);
        ((RecyclerView) view.findViewById(ViewIds.decorationRecyclerView)).setLayoutManager(new GridLayoutManager(getContext(), 2));
        // open the detail page of the clicked decoration
        decorationAdapter.getClickSubject().subscribe(new Consumer<String>() {
            @Override
            public final void accept(String id) {
                // The clicked item's id travels under the extra key id, so the detail screen has
                // to read it with that same key.
                Intent intent = new Intent(getContext(), DecorationDetailActivity.class);
                intent.putExtra("id", id);
                // The qualified this is the fragment, not the anonymous consumer, which has no
                // startActivity.
                FavoriteDecorationFragment.this.startActivity(intent);
            }
        });
        // Refresh runs last, so the adapter already exists and is set on the list before the view
        // model is asked for data.
        favoriteDecorationListViewModel.refresh();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The emitted value is always 0; only the emission itself marks a resume.
        resumeSubject.onNext(Integer.valueOf(0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cache is emptied once the view is being torn down.
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
