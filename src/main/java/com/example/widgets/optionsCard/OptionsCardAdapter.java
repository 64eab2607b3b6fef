/*
 * The cards are built in code rather than inflated: a vertical LinearLayout padded by 16 dp with a
 * bold title over a plain subtitle. Selection is one adapter index held in the adapter. A tap goes
 * from the row's click listener to onOptionClicked, which stores the new index and rebinds the old
 * and new rows so that onBindViewHolder moves the selected state between them. The listener is
 * then called with no arguments, so a caller reads the choice through getSelectedPosition.
 */
package com.example.widgets.optionsCard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import elravo.care.widgets.optionsCard.Options;
import elravo.care.widgets.optionsCard.OptionsCardClickListener;

/**
 * A list of option cards, each with a title and a subtitle. Tapping a card selects it (one at a
 * time) and tells the listener.
 */
public class OptionsCardAdapter extends RecyclerView.Adapter<OptionsCardAdapter.OptionViewHolder> {

    /**
     * The caller's list is kept by reference and read at bind time, so the owner must call the
     * notify methods after changing it.
     */
    private final List<Options> options;
    @Nullable
    private final OptionsCardClickListener listener;
    /**
     * Starts as NO_POSITION, meaning no card has been tapped yet. It is an index, not an item, so
     * it stays on the same row number if the list changes.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public OptionsCardAdapter(List<Options> options, @Nullable OptionsCardClickListener listener) {
        this.options = options;
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The click on the card at position: it becomes the selected one and the listener is told.
     */
    public static void onOptionClicked(OptionsCardAdapter adapter, int position) {
        // The old index is kept so both rows get rebound. For example, with 2 selected and 5
        // tapped, rows 2 and 5 are notified. Tapping the selected card notifies it twice, and the
        // listener still runs.
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (previous != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(position);
        // The listener gets no position; getSelectedPosition already returns the new index when it
        // runs.
        if (adapter.listener != null) {
            adapter.listener.onCardClick();
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Converts 16 dp to pixels, so density 2.0 gives 32 px; the cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        // The item view's parent is the RecyclerView, so it needs RecyclerView.LayoutParams: full
        // width, and as tall as its content.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView subTitle = new TextView(context);
        card.addView(title);
        card.addView(subTitle);
        return new OptionViewHolder(card, title, subTitle);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        Options option = options.get(position);
        holder.title.setText(option.getTitle());
        holder.subTitle.setText(option.getSubTitle());
        // A null or empty subtitle is hidden so the card shrinks to its title. Visibility is set
        // on every bind because recycled holders keep their last value.
        holder.subTitle.setVisibility(option.getSubTitle() == null || option.getSubTitle().isEmpty()
                ? View.GONE : View.VISIBLE);
        // Set on every bind so a recycled holder does not keep another row's selected state.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind, because the row may have
            // moved since then. It is NO_POSITION while the holder is being removed or the data is
            // pending layout.
            int clicked = holder.getBindingAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION) {
                onOptionClicked(this, clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Keeps the two text views so binding need not search the card's children.
     */
    static final class OptionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;

        OptionViewHolder(View itemView, TextView title, TextView subTitle) {
            super(itemView);
            this.title = title;
            this.subTitle = subTitle;
        }
    }
}
