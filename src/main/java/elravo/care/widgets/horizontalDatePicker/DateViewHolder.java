/*
 * RecyclerView holder that finds its content layout and two text views once, in the constructor,
 * so binding code can reuse them without searching the view tree again.
 */
package elravo.care.widgets.horizontalDatePicker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import elravo.care.R;

public final class DateViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout layoutContent;

    private TextView text;

    private TextView tvMonth;

    public DateViewHolder(@NotNull View view) {
        super(view);
        // The casts assume the view holds these ids with these types; a different view type makes
        // the cast throw, and a missing id leaves the field null.
        this.layoutContent = (LinearLayout) view.findViewById(R.id.layoutContent);
        this.text = (TextView) view.findViewById(R.id.text);
        this.tvMonth = (TextView) view.findViewById(R.id.tvMonth);
    }


    public final LinearLayout getLayoutContent(){
        return this.layoutContent;
    }


    public final TextView getText(){
        return this.text;
    }
}
