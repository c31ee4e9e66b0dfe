/*
 * Acts as the switchMap function that turns each refresh signal into a new request for the filter
 * condition list. The Integer value of the signal is ignored, and a single stateless INSTANCE is
 * shared.
 */
package com.norvera.project.app.bjjz.designers;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.model.FilterConditionItem;

import java.util.List;

final class ConditionListLoader<T, R> implements Function {
    public static final ConditionListLoader INSTANCE = new ConditionListLoader();

    public final Observable<List<FilterConditionItem>> apply(Integer it) {
        return RepositoryProvider.instance.getApiRepository().getConditionList();
    }

    @Override
    public Object apply(Object o) {
        // The cast bridges the raw Function interface to the typed overload; a non-Integer input
        // fails here.
        return apply((Integer) o);
    }
}
