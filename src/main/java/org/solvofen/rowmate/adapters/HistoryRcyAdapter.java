/*
 * Lists workout sessions through data binding, with ListAdapter diffing each submitted list
 * against the previous one so only changed rows are rebound. Each row's binding gets its session
 * and the shared click handler, which the item layout uses for taps.
 */
package org.solvofen.rowmate.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.solvofen.rowmate.clickhandlers.ItemSessionClickHandler;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.databinding.ItemSessionBinding;

public class HistoryRcyAdapter extends ListAdapter<WorkoutSession, HistoryRcyAdapter.ViewHolder> {

    private final ItemSessionClickHandler clickHandler;

    public HistoryRcyAdapter(ItemSessionClickHandler clickHandler) {
        super(new SessionDiff());
        this.clickHandler = clickHandler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSessionBinding binding = ItemSessionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), clickHandler);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSessionBinding binding;

        public ViewHolder(ItemSessionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WorkoutSession session, ItemSessionClickHandler clickHandler) {
            binding.setSession(session);
            binding.setClickHandler(clickHandler);
            // Applies the bound values now instead of on the next frame, so the row is measured
            // and drawn with this session's data rather than the recycled holder's old data.
            binding.executePendingBindings();
        }
    }

    public static class SessionDiff extends DiffUtil.ItemCallback<WorkoutSession> {
        @Override
        public boolean areItemsTheSame(WorkoutSession oldItem, WorkoutSession newItem) {
            // Rows are matched by id, so an edited session keeping its id counts as the same row
            // and is updated in place; a null id on the old item throws.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(WorkoutSession oldItem, WorkoutSession newItem) {
            // Relies on WorkoutSession.equals; a matched row is rebound only when this returns
            // false.
            return oldItem.equals(newItem);
        }
    }
}
