/*
 * Turns a SearchView's query text into an Observable. Each subscription installs a listener that
 * emits every change, then emits the current text so the subscriber starts with a value.
 */
package com.calrizo.calrizo.common.rx;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;

/** The query text of a SearchView as a stream: the current text on subscribe, then each change. */
public final class SearchViewEvents {
    private SearchViewEvents() {
    }

    public static Observable<String> queryTextChanges(SearchView searchView) {
        return Observable.create(emitter -> {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling;
                    // submitted text is not emitted separately.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    emitter.onNext(newText);
                    return true;
                }
            });
            // Disposing clears the listener. A SearchView holds a single listener, so a second
            // subscription replaces the first's.
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
            emitter.onNext(searchView.getQuery().toString());
        });
    }
}
