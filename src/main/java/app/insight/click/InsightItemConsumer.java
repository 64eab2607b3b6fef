/*
 * Runs one of five reveal steps of the insight list adapter each time an RxJava source emits a
 * Long, passing the captured view holder, adapter and row position. The emitted value itself is
 * never read, so only the arrival of an emission matters.
 */
package app.insight.click;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter;

public final class InsightItemConsumer implements Consumer<Long> {
    public final int action;

    /**
     * The first int becomes the row position and the second becomes the action code.
     */
    public InsightItemConsumer(RecyclerView.ViewHolder viewHolder, InsightActivityRVAdapter rvAdapter, int key1, int key2) {
        this.action = key2;
        holder = viewHolder;
        adapter = rvAdapter;
        position = key1;
    }

    public final RecyclerView.ViewHolder holder;
    public final InsightActivityRVAdapter adapter;
    public final int position;

    @Override
    public final void accept(Long t) {
        switch (this.action) {
            case 0:
                InsightActivityRVAdapter.revealItem(this.holder, this.adapter, this.position); 
                break;
            case 1:
                InsightActivityRVAdapter.revealScatterChar(this.holder, this.adapter, this.position);
                break;
            case 2:
                InsightActivityRVAdapter.revealBar(this.holder, this.adapter, this.position);
                break;
            case 3:
                InsightActivityRVAdapter.revealLine(this.holder, this.adapter, this.position);
                break;
            // Codes other than 0 to 3 reveal the message.
            default:
                InsightActivityRVAdapter.revealCareyMessage(this.holder, this.adapter, this.position);
                break;
        }
    }
}
