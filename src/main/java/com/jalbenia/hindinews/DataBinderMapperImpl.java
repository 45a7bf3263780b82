/*
 * Maps layout resource ids to data-binding classes for the app's layouts. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local number. getDataBinder switches
 * on that number, checks the root view's tag against the layout's expected tag string and
 * constructs the matching binding. getLayoutId runs the other way, from tag string to layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup.
 * Unknown layouts and ids give null or 0, and collectDependencies supplies the base-adapters
 * library mapper. Adding a layout needs a new constant, a lookup entry, a switch case and a tag
 * entry, all kept consistent.
 */
package com.jalbenia.hindinews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BlockDetailBinding;
import app.databinding.BlockHeadlineBinding;
import app.databinding.BlockItemBindingImpl;
import app.databinding.StoryDetailChildBindingImpl;
import app.databinding.CommentItemBindingImpl;
import app.databinding.DetailAdsBinding;
import app.databinding.EmptyBindingImpl;
import app.databinding.FavouriteBarBinding;
import app.databinding.FavouritesBinding;
import app.databinding.GalleryItemBindingImpl;
import app.databinding.MatchCardBindingImpl;
import app.databinding.IplMatchCardBindingImpl;
import app.databinding.NewsCardBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.NewsItemBindingImpl;
import app.databinding.NewsTimelineDateBinding;
import app.databinding.PodcastBlockImplBinding;
import app.databinding.RecyclerBinding;
import app.databinding.SearchResultBinding;
import app.databinding.SectionItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.SimpleLayoutBindingImpl;
import app.databinding.SingleTextBinding;
import app.databinding.SwipeCardBinding;
import app.databinding.ArticleDetailBinding;
import app.databinding.TimelineBinding;
import app.databinding.WebDetailBindingImpl;
import app.databinding.WebViewBinding;

import databinding.ActivityStoryDetailBinding;
import databinding.GalleryBinding;
import databinding.RelatedStoriesDetailBinding;
import databinding.TtsControlsBinding;
import databinding.TtsPlayerWidgetBinding;
import bindings.ActivityTopicTagsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids for the switch in getDataBinder. They start at 1 because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats 0 as not mapped. Each must be unique, or two
   * layouts would share one case.
   */
  private static final int LAYOUT_CARDADS = 1;

  /**
   * Reached from R.layout.card_banner_300x250 and bound by EmptyBindingImpl. Binding class names
   * in this file do not follow layout names, so find a layout's binding through its switch case.
   */
  private static final int LAYOUT_CARDBANNER300X250 = 2;

  private static final int LAYOUT_FAVORITEITEMLAYOUT = 3;

  private static final int LAYOUT_FAVORITESHEADERLAYOUT = 4;

  private static final int LAYOUT_FAVOURITESFRAGMENT = 5;

  private static final int LAYOUT_FRAGMENTNEWSTIMELINE = 6;

  /**
   * Layout fragment_newsbrief_item; fragment_newsbrief_item_new below has its own local id, tag
   * and binding class.
   */
  private static final int LAYOUT_FRAGMENTNEWSBRIEFITEM = 7;

  private static final int LAYOUT_FRAGMENTNEWSBRIEFITEMNEW = 8;

  private static final int LAYOUT_FRAGMENTSEARCH = 9;

  private static final int LAYOUT_FRAGMENTSETTING = 10;

  private static final int LAYOUT_FRAGMENTSETTINGWEBPAGE = 11;

  private static final int LAYOUT_ITEMDETAILRECYCLER = 12;

  private static final int LAYOUT_ITEMIPLWIDGET = 13;

  private static final int LAYOUT_ITEMPHOTO = 14;

  private static final int LAYOUT_ITEMPHOTOVIEW = 15;

  private static final int LAYOUT_ITEMSCORECARDWIDGET = 16;

  /**
   * Layout item_story_detail, bound by NewsDetailBinding; activity_story_detail has the separate
   * id 32 and a different binding.
   */
  private static final int LAYOUT_ITEMSTORYDETAIL = 17;

  private static final int LAYOUT_LAYOUTWIDGETCONTAINER = 18;

  private static final int LAYOUT_LISTITEMHOMEBLOCKHEADER = 19;

  private static final int LAYOUT_LISTITEMHOMESECTIONCHILD = 20;

  private static final int LAYOUT_LISTITEMHOMESECTIONFIRST = 21;

  private static final int LAYOUT_LISTITEMHOMESECTIONTOP = 22;

  private static final int LAYOUT_LISTITEMNEWSTIMELINE = 23;

  private static final int LAYOUT_LISTITEMNEWSTIMELINEHEADER = 24;

  private static final int LAYOUT_LISTITEMSEARCH = 25;

  /**
   * Layout story_detail_child_blue, bound by StoryDetailChildBindingImpl.
   */
  private static final int LAYOUT_STORYDETAILCHILDBLUE = 26;

  private static final int LAYOUT_VIDEONEW = 27;

  private static final int LAYOUT_WEBLAYOUT = 28;

  /**
   * Ids 29 to 34 bind classes from the databinding and bindings packages instead of
   * app.databinding, with the same tag check.
   */
  private static final int LAYOUT_ACTIVITYGALLERY = 29;

  private static final int LAYOUT_ACTIVITYTOPICTAGS = 30;

  private static final int LAYOUT_ACTIVITYRELATEDSTORIESDETAIL = 31;

  private static final int LAYOUT_ACTIVITYSTORYDETAIL = 32;

  private static final int LAYOUT_TTSPLAYERWIDGET = 33;

  private static final int LAYOUT_TTSCONTROLS = 34;

  /**
   * Keys are R.layout ids and values are the local ids above. 28 is only the starting capacity;
   * the array grows to hold all 34 entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each R.layout id is put once; putting the same id twice would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_ads, LAYOUT_CARDADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_banner_300x250, LAYOUT_CARDBANNER300X250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_item_layout, LAYOUT_FAVORITEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorites_header_layout, LAYOUT_FAVORITESHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourites_fragment, LAYOUT_FAVOURITESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_timeline, LAYOUT_FRAGMENTNEWSTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newsbrief_item, LAYOUT_FRAGMENTNEWSBRIEFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_newsbrief_item_new, LAYOUT_FRAGMENTNEWSBRIEFITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_web_page, LAYOUT_FRAGMENTSETTINGWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_recycler, LAYOUT_ITEMDETAILRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ipl_widget, LAYOUT_ITEMIPLWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_view, LAYOUT_ITEMPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scorecard_widget, LAYOUT_ITEMSCORECARDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_detail, LAYOUT_ITEMSTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_container, LAYOUT_LAYOUTWIDGETCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_block_header, LAYOUT_LISTITEMHOMEBLOCKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_section_child, LAYOUT_LISTITEMHOMESECTIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_section_first, LAYOUT_LISTITEMHOMESECTIONFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_section_top, LAYOUT_LISTITEMHOMESECTIONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_news_timeline, LAYOUT_LISTITEMNEWSTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_news_timeline_header, LAYOUT_LISTITEMNEWSTIMELINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search, LAYOUT_LISTITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_detail_child_blue, LAYOUT_STORYDETAILCHILDBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_new, LAYOUT_VIDEONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_layout, LAYOUT_WEBLAYOUT);
    // Entries for the activity and text-to-speech layouts use local ids 29 to 34, the highest in
    // use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_tags, LAYOUT_ACTIVITYTOPICTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_related_stories_detail, LAYOUT_ACTIVITYRELATEDSTORIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_detail, LAYOUT_ACTIVITYSTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tts_player_widget, LAYOUT_TTSPLAYERWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tts_controls, LAYOUT_TTSCONTROLS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency. The base-adapters mapper covers that library's layouts
    // and variable ids, which this mapper answers with null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_photo gives 14, while a layout not put in the lookup gives
    // SparseIntArray's default 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout file the view was inflated from. Comparing it refuses a view
      // from another layout whose views would not fit the binding class's fields.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a mapped layout, a missing tag is treated as an error instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string. For example, LAYOUT_ITEMPHOTO requires
      // "layout/item_photo_0" and builds BlockItemBindingImpl; any other tag throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_CARDADS: {
          if ("layout/card_ads_0".equals(tag)) {
            return new SimpleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDBANNER300X250: {
          if ("layout/card_banner_300x250_0".equals(tag)) {
            return new EmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_banner_300x250 is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEITEMLAYOUT: {
          if ("layout/favorite_item_layout_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITESHEADERLAYOUT: {
          if ("layout/favorites_header_layout_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favorites_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVOURITESFRAGMENT: {
          if ("layout/favourites_fragment_0".equals(tag)) {
            return new FavouritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favourites_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTIMELINE: {
          if ("layout/fragment_news_timeline_0".equals(tag)) {
            return new TimelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSBRIEFITEM: {
          if ("layout/fragment_newsbrief_item_0".equals(tag)) {
            return new SwipeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsbrief_item is invalid. Received: " + tag);
        }
        // Separate from fragment_newsbrief_item: a view tagged "layout/fragment_newsbrief_item_0"
        // but passed with this layout id fails here, because the tags differ.
        case  LAYOUT_FRAGMENTNEWSBRIEFITEMNEW: {
          if ("layout/fragment_newsbrief_item_new_0".equals(tag)) {
            return new ArticleDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsbrief_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGWEBPAGE: {
          if ("layout/fragment_setting_web_page_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILRECYCLER: {
          if ("layout/item_detail_recycler_0".equals(tag)) {
            return new DetailAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIPLWIDGET: {
          if ("layout/item_ipl_widget_0".equals(tag)) {
            return new IplMatchCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ipl_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new BlockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOVIEW: {
          if ("layout/item_photo_view_0".equals(tag)) {
            return new GalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORECARDWIDGET: {
          if ("layout/item_scorecard_widget_0".equals(tag)) {
            return new MatchCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scorecard_widget is invalid. Received: " + tag);
        }
        // Builds the per-item story binding. The activity-level story layout is matched only by
        // the LAYOUT_ACTIVITYSTORYDETAIL case.
        case  LAYOUT_ITEMSTORYDETAIL: {
          if ("layout/item_story_detail_0".equals(tag)) {
            return new NewsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIDGETCONTAINER: {
          if ("layout/layout_widget_container_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_widget_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMEBLOCKHEADER: {
          if ("layout/list_item_home_block_header_0".equals(tag)) {
            return new PodcastBlockImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_block_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMESECTIONCHILD: {
          if ("layout/list_item_home_section_child_0".equals(tag)) {
            return new NewsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_section_child is invalid. Received: " + tag);
        }
        // The first, top and child home-section layouts each have their own case and binding
        // class: FavouriteBarBinding, BlockDetailBinding and NewsCardBinding.
        case  LAYOUT_LISTITEMHOMESECTIONFIRST: {
          if ("layout/list_item_home_section_first_0".equals(tag)) {
            return new FavouriteBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_section_first is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMESECTIONTOP: {
          if ("layout/list_item_home_section_top_0".equals(tag)) {
            return new BlockDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_section_top is invalid. Received: " + tag);
        }
        // The timeline row and its date header are distinct layouts; a header view passed with the
        // row's layout id fails here on its tag.
        case  LAYOUT_LISTITEMNEWSTIMELINE: {
          if ("layout/list_item_news_timeline_0".equals(tag)) {
            return new BlockHeadlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_news_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWSTIMELINEHEADER: {
          if ("layout/list_item_news_timeline_header_0".equals(tag)) {
            return new NewsTimelineDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_news_timeline_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEARCH: {
          if ("layout/list_item_search_0".equals(tag)) {
            return new SectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYDETAILCHILDBLUE: {
          if ("layout/story_detail_child_blue_0".equals(tag)) {
            return new StoryDetailChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_detail_child_blue is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEONEW: {
          if ("layout/video_new_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBLAYOUT: {
          if ("layout/web_layout_0".equals(tag)) {
            return new WebDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_layout is invalid. Received: " + tag);
        }
        // From here on, bindings come from the databinding and bindings packages; the tag rule is
        // unchanged.
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new GalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICTAGS: {
          if ("layout/activity_topic_tags_0".equals(tag)) {
            return new ActivityTopicTagsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATEDSTORIESDETAIL: {
          if ("layout/activity_related_stories_detail_0".equals(tag)) {
            return new RelatedStoriesDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_related_stories_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYDETAIL: {
          if ("layout/activity_story_detail_0".equals(tag)) {
            return new ActivityStoryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TTSPLAYERWIDGET: {
          if ("layout/tts_player_widget_0".equals(tag)) {
            return new TtsPlayerWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tts_player_widget is invalid. Received: " + tag);
        }
        // Highest local id in use. A new layout takes 35 and needs matching entries in
        // INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
        case  LAYOUT_TTSCONTROLS: {
          if ("layout/tts_controls_0".equals(tag)) {
            return new TtsControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tts_controls is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup. Every local id from 1 to 34 has a case that
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for mapped layouts. A missing tag there
    // throws; otherwise the method returns null, because no case builds a binding from several
    // root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that were not put. For example, 9 gives "item", but 3
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, which is never a valid resource id, so callers can test for 0 as not
    // found.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/web_layout_0" gives R.layout.web_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag; checking before unboxing turns that into 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only ids 0, 2, 9 and 10 have names; any other id maps to null.
   */
  private static class InnerBrLookup {
    /**
     * The variable ids the bindings accept in setVariable and report in notifyPropertyChanged.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 stands for every property at once, under the name "_all".
      sKeys.put(0, "_all");
      sKeys.put(2, "blockItem");
      sKeys.put(9, "item");
      sKeys.put(10, "totalCount");
    }
  }

  /**
   * Tag-to-layout map read by getLayoutId. Its keys must be exactly the tag strings the switch in
   * getDataBinder accepts; a key that differs makes getLayoutId return 0 for a layout that
   * getDataBinder still binds.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 28 is a starting capacity only; the map resizes as the 34 entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/card_ads_0", R.layout.card_ads);
      sKeys.put("layout/card_banner_300x250_0", R.layout.card_banner_300x250);
      sKeys.put("layout/favorite_item_layout_0", R.layout.favorite_item_layout);
      sKeys.put("layout/favorites_header_layout_0", R.layout.favorites_header_layout);
      sKeys.put("layout/favourites_fragment_0", R.layout.favourites_fragment);
      sKeys.put("layout/fragment_news_timeline_0", R.layout.fragment_news_timeline);
      sKeys.put("layout/fragment_newsbrief_item_0", R.layout.fragment_newsbrief_item);
      sKeys.put("layout/fragment_newsbrief_item_new_0", R.layout.fragment_newsbrief_item_new);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_web_page_0", R.layout.fragment_setting_web_page);
      sKeys.put("layout/item_detail_recycler_0", R.layout.item_detail_recycler);
      sKeys.put("layout/item_ipl_widget_0", R.layout.item_ipl_widget);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_photo_view_0", R.layout.item_photo_view);
      sKeys.put("layout/item_scorecard_widget_0", R.layout.item_scorecard_widget);
      sKeys.put("layout/item_story_detail_0", R.layout.item_story_detail);
      sKeys.put("layout/layout_widget_container_0", R.layout.layout_widget_container);
      sKeys.put("layout/list_item_home_block_header_0", R.layout.list_item_home_block_header);
      sKeys.put("layout/list_item_home_section_child_0", R.layout.list_item_home_section_child);
      sKeys.put("layout/list_item_home_section_first_0", R.layout.list_item_home_section_first);
      sKeys.put("layout/list_item_home_section_top_0", R.layout.list_item_home_section_top);
      sKeys.put("layout/list_item_news_timeline_0", R.layout.list_item_news_timeline);
      sKeys.put("layout/list_item_news_timeline_header_0", R.layout.list_item_news_timeline_header);
      sKeys.put("layout/list_item_search_0", R.layout.list_item_search);
      sKeys.put("layout/story_detail_child_blue_0", R.layout.story_detail_child_blue);
      sKeys.put("layout/video_new_0", R.layout.video_new);
      sKeys.put("layout/web_layout_0", R.layout.web_layout);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_topic_tags_0", R.layout.activity_topic_tags);
      sKeys.put("layout/activity_related_stories_detail_0", R.layout.activity_related_stories_detail);
      sKeys.put("layout/activity_story_detail_0", R.layout.activity_story_detail);
      sKeys.put("layout/tts_player_widget_0", R.layout.tts_player_widget);
      // Last tag entry. A layout added to the switch needs its tag added here too, or getLayoutId
      // returns 0 for it.
      sKeys.put("layout/tts_controls_0", R.layout.tts_controls);
    }
  }
}
