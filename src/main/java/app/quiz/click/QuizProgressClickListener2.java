/*
 * Sends a click on a quiz progress row to its adapter with the row position captured at
 * construction; an action code picks between the click and selection handlers.
 */
package app.quiz.click;

import android.view.View;

import elravo.care.features.home.view.quiz.adapter.QuizProgressAdapter;

public final class QuizProgressClickListener2 implements View.OnClickListener {
    public final int action;

    public QuizProgressClickListener2(QuizProgressAdapter self, int key1, int key2) {
        this.action = key2;
        adapter = self;
        position = key1;
    }

    public final QuizProgressAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View t) {
        switch (this.action) {
            case 0:
                QuizProgressAdapter.onItemClicked(this.adapter, this.position); 
                break;
            // Every code except 0 calls the selection handler.
            default:
                QuizProgressAdapter.onItemSelected(this.adapter, this.position); 
                break;
        }
    }
}
