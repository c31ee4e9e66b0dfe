/*
 * Exposes two streams driven by one refresh subject: the designer list and the filter condition
 * list. Each refresh is paired with the most recent search-parameter map, then asks the repository
 * for designers filtered by the current styleId, category and the map's designer entry, using the
 * stored token. styleId and category are read when a request is made, so setters take effect only
 * from the next refresh. Because switchMap is used, a newer refresh drops the reply of a request
 * still in flight.
 */
package com.norvera.project.app.bjjz.designers;

import android.content.Context;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.model.DesignerListResponse;
import com.norvera.project.app.bjjz.model.FilterConditionItem;
import com.norvera.project.app.bjjz.presenter.BaseViewModel;
import com.norvera.project.app.bjjz.presenter.Category;
import com.norvera.project.app.bjjz.route.AccountStore;

import java.util.List;
import java.util.Map;

public final class DesignerListPresenter extends BaseViewModel {
    private final Observable<Map<String, String>> searchParams;
    private final PublishSubject<Integer> refreshSubject;
  
    private String styleId;

    public final void setStyleId( String styleId) {
        this.styleId = styleId;
    }

    private String category;

    public final void setCategory( String category) {
        this.category = category;
    }

    public final Observable<DesignerListResponse> getDesignerList() {
        return this.designerList;
    }

    public final Observable<List<FilterConditionItem>> getConditionList() {
        return this.conditionList;
    }

    public final String getStyleId() {
        return this.styleId;
    }

    public final String getCategory() {
        return this.category;
    }


    private final Observable<DesignerListResponse> designerList;
    private final Observable<List<FilterConditionItem>> conditionList;

    public DesignerListPresenter( PublishSubject<Integer> refreshSubject,  Observable<Map<String, String>> search, final Context context) {
        super(context);

        this.refreshSubject = refreshSubject;
        this.searchParams = search;

        // withLatestFrom emits only when refreshSubject emits, and it drops refreshes that arrive
        // before the search stream has emitted once; a search change alone does not reload the
        // list.
        Observable<Map<String, String>> searchStream = refreshSubject
                .withLatestFrom(searchParams, new SearchCombiner());
        this.designerList = searchStream.switchMap(new Function<Map, Observable<DesignerListResponse>>() {
            public Observable apply(Map map) {
                // The token is loaded on every request, so a login between refreshes is picked up.
                String token = AccountStore.INSTANCE.loadTokens(context).getFirst();
                // The request always asks for page 1 with 50 items; no paging state is kept. A map
                // without the designer key passes null as that filter.
                return RepositoryProvider.instance.getApiRepository()
                        .getDesignerList(1, 50,  DesignerListPresenter.this.getStyleId(),   DesignerListPresenter.this.getCategory(),
                                (String)map.get(Category.DESIGNER.getRawValue()), token);  
            } 
        });

        // The condition list reloads on every refresh, independent of the search parameters.
        this.conditionList = refreshSubject.switchMap(ConditionListLoader.INSTANCE);
    }
}
