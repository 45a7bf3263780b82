/*
 * Scroll listener set on the news brief list by the data observer; it keeps no reference to that
 * observer.
 */
package app.home.newsbrief;

import androidx.recyclerview.widget.RecyclerView;

public class NewsBriefScrollListener extends RecyclerView.OnScrollListener {

    public NewsBriefScrollListener(NewsBriefDataObserver bridge) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
