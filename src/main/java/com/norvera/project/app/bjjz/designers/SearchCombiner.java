package com.norvera.project.app.bjjz.designers;

import io.reactivex.functions.BiFunction;

// Keeps only the latest search parameters of each refresh
public final class SearchCombiner<T1, T2, R> implements BiFunction {

    /**
     * The refresh value is ignored and the search map is passed through unchanged.
     */
    @Override
    public Object apply(Object refresh, Object search) {
        return search;
    }
}
