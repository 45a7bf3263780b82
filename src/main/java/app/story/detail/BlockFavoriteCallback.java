/*
 * Marks block items as favourites when their id matches a stored story, then gives the list to the
 * fragment's adapter and refreshes it. The Rx subscription goes into the fragment's disposables
 * when that container exists. Errors are only logged, leaving the adapter as it was.
 */
package app.story.detail;

import android.util.Log;

import app.story.model.Story;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BlockFavoriteCallback implements SingleObserver {
    public final StoryDetailFragment fragment;

    public final ArrayList<BlockItem> items;

    public BlockFavoriteCallback(StoryDetailFragment fragment, ArrayList<BlockItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (fragment.disposables != null) {
            fragment.disposables.add(d);
        }
    }

    @Override
    public void onSuccess(Object o) {
        List<Story> articles = (List<Story>) o;
        // mark every block item that is stored as a favourite
        if (articles != null) {
            for (BlockItem item : items) {
                for (Story story : articles) {
                    if (item.getItemId() != null && item.getItemId().equals(story.storyId)) {
                        Log.d("Demo item2 ", item.getItemId() + " " + story.storyId);
                        // Flags are only turned on, never cleared, and the break ends the scan at
                        // the first story with that id.
                        item.setAddedInFav(true);
                        break;
                    }
                }
            }
        }

        fragment.storyDetailAdapter.items = items;

        // The refresh covers items.size() positions starting at adapter position 1, leaving
        // position 0 alone.
        fragment.storyDetailAdapter.notifyItemRangeChanged(1, items.size());
    }

    @Override
    public void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e("StoryDetailItemFrag", e.getLocalizedMessage());
        }
    }
}
