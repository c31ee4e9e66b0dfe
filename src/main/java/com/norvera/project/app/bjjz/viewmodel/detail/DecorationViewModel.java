/*
 * Feeds a decoration listing page with three streams that all reload on the shared refreshSubject:
 * hot decorations, the decoration list and a decoration ad. The list also reads the latest search
 * map at the moment of each refresh, so a search change takes effect only on the next refresh.
 * Each call prints and swallows its own error, which yields no value for that refresh but keeps
 * the stream open. switchMap drops an unfinished call when a newer refresh arrives.
 */
package com.norvera.project.app.bjjz.viewmodel.detail;

import com.norvera.project.app.bjjz.api.ApiRepository;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.model.AdItem;
import com.norvera.project.app.bjjz.model.DecorationListResponse;
import com.norvera.project.app.bjjz.model.HotDecorationResponse;
import com.norvera.project.app.bjjz.presenter.Category;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class DecorationViewModel {
    private final Observable<HotDecorationResponse> hotDecorations;
    private final Observable<DecorationListResponse> decorations;
    private final Observable<AdItem> decorationAds;
    private final PublishSubject<Integer> refreshSubject;
    private final Observable<Map<String, String>> search;

    @NotNull
    public final Observable<HotDecorationResponse> getHotDecorations() {
        return this.hotDecorations;
    }

    @NotNull
    public final Observable<DecorationListResponse> getDecorations() {
        return this.decorations;
    }

    @NotNull
    public final Observable<AdItem> getDecorationAds() {
        return this.decorationAds;
    }

    public DecorationViewModel(@NotNull PublishSubject<Integer> refreshSubject, @NotNull Observable<Map<String, String>> search) {
        Intrinsics.checkNotNullParameter(refreshSubject, "refreshSubject");
        Intrinsics.checkNotNullParameter(search, "search");
        this.refreshSubject = refreshSubject;
        this.search = search;
        Observable<HotDecorationResponse> hotDecorations = refreshSubject.switchMap(new Function<Integer, ObservableSource<? extends HotDecorationResponse>>() {
            @Override
            public ObservableSource<HotDecorationResponse> apply(Integer it) {

                Intrinsics.checkNotNullParameter(it, "it");

                return RepositoryProvider.instance.getApiRepository().getHotDecorations().doOnError(Throwable::printStackTrace).onErrorResumeNext(Observable.<HotDecorationResponse>empty());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(hotDecorations, "refreshSubject.switchMap…otDecorations()\n        }");
        this.hotDecorations = hotDecorations;
        Observable refreshSource = this.refreshSubject;
        // withLatestFrom drops refreshes that arrive before search has emitted once, so the list
        // stays empty until search produces its first map.
        Observable<Map<String,String>> searches = refreshSource.withLatestFrom(search, new BiFunction<Integer, Map<String,String>, Map<String,String>>() {
            @Override
            public Map<String,String> apply(Integer refresh, Map<String,String> search) {
                return search;
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(searches, "withLatestFrom(other, Bi\u2026combiner.invoke(t, u)  })");
        // From here refreshSource carries search maps instead of refresh triggers.
        refreshSource = searches;
        Observable<DecorationListResponse> decorationList = refreshSource.switchMap(new Function<Map<String, String>, ObservableSource<? extends DecorationListResponse>>() {
            @Override
            public ObservableSource<DecorationListResponse> apply(Map<String, String> search) {
                Intrinsics.checkNotNullParameter(search, "search");

                // The filter is the map entry under DECORATION's raw value, and a missing key
                // gives null from Map.get, which is passed on as is; page 1 and size 50 are fixed.
                return  RepositoryProvider.instance.getApiRepository().getDecorations(1,50,search.get(Category.DECORATION.getRawValue())).doOnError(Throwable::printStackTrace).onErrorResumeNext(Observable.<DecorationListResponse>empty());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(decorationList, "refreshSubject.withLates\u2026TION.rawValue])\n        }");
        this.decorations = decorationList;
        // Ads follow refreshSubject directly rather than the search, so they reload on every
        // refresh whatever the filter is.
        Observable adSource = refreshSubject.switchMap(new Function<Integer, ObservableSource<? extends AdItem>>() {
            @Override
            public ObservableSource<AdItem> apply(Integer it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ApiRepository apiRepository = RepositoryProvider.instance.getApiRepository();
                return apiRepository.getDecorationAd().doOnError(Throwable::printStackTrace).onErrorResumeNext(Observable.<AdItem>empty());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(adSource, "refreshSubject.switchMap…orationAd()\n            }");
        this.decorationAds = adSource;
    }
}
