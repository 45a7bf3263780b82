/*
 * Handles a tap on a video story's image by sending that story's video script to the adapter's
 * link listener's openUrl with type 5.
 */
package app.news.detail;

import android.view.View;

import app.story.detail.StoryDetailFragment;

import com.jalbenia.hindinews.pojo.home.BlockItem;

public class VideoClickListener implements View.OnClickListener {

  public final StoryDetailAdapter adapter;
  public final BlockItem item;

  public VideoClickListener(StoryDetailAdapter adapter, BlockItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(View v) {
    ((StoryDetailFragment) adapter.linkListener).openUrl(item.getVideoScript(), 5);
  }
}
