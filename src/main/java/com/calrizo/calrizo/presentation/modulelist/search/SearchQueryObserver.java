package com.calrizo.calrizo.presentation.modulelist.search;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** Hands each change of a search view's text to a listener until disposed. */
public final class SearchQueryObserver {
    public interface Listener {
        void onQueryChanged(String newText);

        void onError(Throwable throwable);
    }

    private SearchQueryObserver() {
    }

    /** A null search view is observed as one that never changes. */
    public static Disposable observe(SearchView searchView, Listener listener) {
        if (searchView == null) {
            return Disposables.empty();
        }
        return Observable.<String>create(emitter -> {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    emitter.onNext(newText);
                    return true;
                }
            });
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
        }).subscribe(listener::onQueryChanged, listener::onError);
    }
}
