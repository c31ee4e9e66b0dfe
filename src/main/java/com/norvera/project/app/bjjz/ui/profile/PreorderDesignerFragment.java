/*
 * Shows the designer message list. onCreateView inflates the layout, creates a
 * DesignerMessageListViewModel and a PreorderDesignerAdapter bound to it, attaches the adapter to
 * the RecyclerView, and calls refresh to start loading. onResume emits on resumeSubject, and
 * onDestroyView empties the view cache.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.ViewIds;
import com.norvera.project.app.viewmodel.DesignerMessageListViewModel;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple {@link Fragment} subclass.
 */
public final class PreorderDesignerFragment extends Fragment {

    private HashMap viewCache;
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    private CompositeDisposable disposables = new CompositeDisposable();

    private PublishSubject<Integer> resumeSubject = PublishSubject.create();

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Fails fast with a NullPointerException when no inflater is supplied.
        if (inflater == null) {
            Intrinsics.throwNpe();
        }
        View view = inflater.inflate(R.layout.fragment_preorderdesigner, container, false);
        // Each call to onCreateView builds a fresh view model and adapter, so a view recreated
        // from the back stack loads again instead of reusing earlier results.
        DesignerMessageListViewModel viewModel = new DesignerMessageListViewModel(this.getContext());
        PreorderDesignerAdapter adapter = new PreorderDesignerAdapter(viewModel);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(ViewIds.Id.preorderDesignerRecyclerView);
        recyclerView.setAdapter(adapter);

        // refresh runs after the adapter has subscribed to the view model in its constructor, so
        // the first result reaches the list even if the stream does not replay.
        viewModel.refresh();

        return view;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
        this.resumeSubject.onNext(0);
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void onDestroy() {
        super.onDestroy();
    }

}
