/*
 * Feeds a RecyclerView from a list of ModuleListItem rows. getItemViewType reads each row's type,
 * onCreateViewHolder builds a bare TextView for headers or inflates the module row layout, and
 * onBindViewHolder fills the row in. Taps on a module row or on one of its tags go to the single
 * registered ModuleItemListener, if there is one. The listener field is read at tap time, while
 * offlineMode is read at bind time.
 */
package com.calrizo.calrizo.ui.modulelist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.ui.modulelist.adapter.items.ModuleListItem;
import com.calrizo.digicomp.R;

import java.util.List;

/**
 * Module rows (name, certificate mark, tags) and header rows. In offline mode the modules that open
 * in the portal are dimmed.
 */
public class ModuleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ModuleListItem> items;
    private ModuleItemListener listener;
    /**
     * Read only when a module row binds. It defaults to false, so every row is drawn fully opaque
     * until this is set.
     */
    private boolean offlineMode;

    public ModuleListAdapter(List<ModuleListItem> items) {
        this.items = items;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then rebinds every row.
     */
    public void setItems(List<ModuleListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * No notify is issued, so rows already bound keep their alpha until they are rebound.
     */
    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public void setListener(ModuleItemListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener only when the caller passes the one that is registered, so an older
     * caller cannot remove a newer listener.
     */
    public void removeListener(ModuleItemListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows are a plain TextView with no inflated layout, which is why onBindViewHolder
        // casts itemView straight to TextView for them.
        View view = viewType == ModuleListItem.TYPE_HEADER ? new TextView(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module, parent, false);
        // An anonymous holder is enough because binding looks up child views by id on itemView
        // every time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModuleListItem item = items.get(position);
        if (item.getViewType() == ModuleListItem.TYPE_HEADER) {
            ((TextView) holder.itemView).setText(item.getHeader());
            // Header items carry no module, so binding must stop here before getModule would hand
            // back null.
            return;
        }
        ModuleDb module = item.getModule();
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.module_name)).setText(module.getModuleName());
        view.findViewById(R.id.module_certificate).setVisibility(module.isCertificateAdded() ? View.VISIBLE : View.GONE);
        // Example: offline with a module whose isSupportedModuleType is false gives 0.5. In any
        // other case the alpha is 1, which also resets a recycled row that was dimmed.
        view.setAlpha(offlineMode && !module.isSupportedModuleType() ? 0.5f : 1f);
        // The click handler is set again on every bind so that a recycled view opens the module it
        // now shows.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.openModule(module);
            }
        });
        LinearLayout tags = view.findViewById(R.id.module_tags);
        // A recycled row still holds the previous module's tag views, so they are removed before
        // the new ones are added.
        tags.removeAllViews();
        for (String name : module.getTagNames()) {
            TextView tag = new TextView(view.getContext());
            tag.setText(name);
            tag.setPadding(0, 0, 24, 0);
            // Each tag view captures its own name, so a tap passes a fresh ModuleTagsDb built from
            // that name.
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.addTag(new ModuleTagsDb(name));
                }
            });
            tags.addView(tag);
        }
    }
}
