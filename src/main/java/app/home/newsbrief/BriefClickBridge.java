/*
 * Holds the brief data observer so the adapter's click handler can reach its fragment.
 */
package app.home.newsbrief;

public class BriefClickBridge implements NewsBriefAdapter.ItemClickListener {
    public final NewsBriefDataObserver listener;

    public BriefClickBridge(NewsBriefDataObserver listener) {
        this.listener = listener;
    }
}
