/*
 * Implements a RecyclerView adapter over a private copy of the items. Each mutator changes that
 * list and then sends the matching insert, remove or full-change notification. Binding is
 * delegated to the inner ItemViewHolder.bind, which always receives a payload list.
 */
package com.calrizo.calrizo.h.base;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<E> extends RecyclerView.Adapter<ListAdapter<E>.ItemViewHolder> {
    private List<E> items;

    protected ListAdapter(final List<E> items) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        this.items = new ArrayList<>(items);
    }

    /**
     * The list is cleared before the diff runs, so a diff callback must keep its own snapshot of
     * the old items. A null callback falls back to notifyDataSetChanged, and replaceItems always
     * passes null.
     */
    private void replaceItemsWithDiff(final List<E> items, final DiffUtil.Callback diffCallback) {
        this.items.clear();
        this.items.addAll(items);
        if (diffCallback != null) {
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    public void addItem(final E item) {
        final int position = items.size();
        this.items.add(item);
        // The new position is the old size: with three items, the new one is inserted and reported
        // at index 3.
        notifyItemInserted(position);
    }

    public void addItems(final List<E> items) {
        // The range starts at the old size. For example, three items plus two new ones gives
        // notifyItemRangeInserted(3, 2).
        final int insertionStartIndex = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(insertionStartIndex, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public E getItem(final int position) {
        return items.get(position);
    }

    public List<E> getItems() {
        // A copy is returned, so callers cannot change the adapter's list without going through
        // its notifying methods.
        return new ArrayList<>(items);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The no-payload path passes an empty list, which bind can treat as a full rebind.
        holder.bind(getItem(position), Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position, final List<Object> payloads) {
        holder.bind(getItem(position), payloads);
    }

    protected void removeAt(final int position) {
        // An out-of-range position throws; the removal is reported only when the removed element
        // is non-null.
        final E removedItem = items.remove(position);

        if (removedItem != null) {
            notifyItemRemoved(position);
        }

    }

    public void removeItem(final E item) {
        // The index is read before removing because remove(Object) drops the first equal element,
        // which sits at that index. If the item is absent, remove returns false and nothing is
        // reported.
        final int indexOfItem = items.indexOf(item);

        if (items.remove(item)) {
            notifyItemRemoved(indexOfItem);
        }
    }

    public void replaceItems(final List<E> items) {
        replaceItemsWithDiff(items, null);
    }

    public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(final View view) {
            super(view);
        }

        protected abstract void bind(final E item, List<Object> payloads);
    }
}
