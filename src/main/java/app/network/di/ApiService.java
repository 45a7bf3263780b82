package app.network.di;

import com.jalbenia.hindinews.pojo.SelectStatePojo;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;
import com.jalbenia.hindinews.pojo.home.HomePojo;
import com.jalbenia.hindinews.pojo.newstimeline.NewsTimeLinePojo;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;
import com.jalbenia.hindinews.pojo.section.SectionPojo;
import com.jalbenia.hindinews.pojo.story.StoryPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The app's feeds. Every feed address comes whole from the config or from an item, so each method
 * takes the full URL; the Retrofit base URL only resolves relative ones.
 */
public interface ApiService {

    @GET
    Call<AppConfig> getConfig(@Url String url);

    @GET
    Call<HomePojo> getHomeFeed(@Url String url);

    @GET
    Call<SectionPojo> getSectionFeed(@Url String url);

    @GET
    Call<HomePojo> getSearchFeed(@Url String url);

    @GET
    Call<NewsTimeLinePojo> getNewsTimeline(@Url String url);

    @GET
    Call<StoryPojo> getStory(@Url String url);

    @GET
    Call<PhotoDetailContentPojo> getPhotoDetail(@Url String url);

    @GET
    Call<CricketMatchesResponsePOJO> fetchCricketMatches(@Url String url);

    /** The states (each with its cities) and the popular cities of the local-news chooser. */
    @GET
    Call<SelectStatePojo> fetchFeed(@Url String url);
}
