/*
 * Declares the Retrofit endpoints: GET calls that read feeds into model classes, and POST calls
 * that send a prebuilt RequestBody with caller-chosen headers to the sign-in server. Each method
 * returns an unexecuted Call, which the caller runs with execute() or enqueue(); a Call is
 * single-use, so a retry needs clone().
 */
package app.network.di;

import com.jalbenia.hindinews.pojo.SelectStatePojo;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;
import com.jalbenia.hindinews.pojo.home.HomePojo;
import com.jalbenia.hindinews.pojo.nativecricket.CricketPojo;
import com.jalbenia.hindinews.pojo.newstimeline.NewsTimeLinePojo;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;
import com.jalbenia.hindinews.pojo.section.SectionPojo;
import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsPOJO;
import com.jalbenia.hindinews.pojo.story.StoryPojo;
import com.jalbenia.hindinews.pojo.topicTag.StoryTagResponsePOJO;

import java.util.List;
import java.util.Map;

import com.jalbenia.hindinews.models.BaseModel;
import com.jalbenia.hindinews.models.SSOLinkUserResponseModel;
import com.jalbenia.hindinews.models.SSOUserResponseModel;
import com.jalbenia.hindinews.pojo.sso.LogoutResponsePojo;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's feeds. Every feed address comes whole from the config or from an item, so each method
 * takes the full URL; the Retrofit base URL only resolves relative ones.
 */
public interface ApiService {

    @GET
    Call<AppConfig> getConfig(@Url String url);

    /**
     * Home and search feeds both map to HomePojo, so a change to that model affects both.
     */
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
    @GET
    Call<StoryTagResponsePOJO> getTopicTags(@Url String url);

    /**
     * The only endpoint with a query map: each entry is appended to the URL as a name=value pair,
     * and the answer is read as a list.
     */
    @GET
    Call<List<RelatedNewsPOJO>> getRelatedNews(@Url String url, @QueryMap Map<String, String> params);
    /** The same cricket feed, read into the native cricket screen's models. */
    @GET
    Call<CricketPojo> fetchCricketScores(@Url String url);
    // Sign-in server: each call posts a JSON body to the config's ssoBaseUrl plus a path.

    /** E-mail or mobile "init": tells whether the user is registered; a new one is sent an OTP. */
    @POST
    Call<SSOUserResponseModel> sendOtp(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Answers with the same model as sendOtp; which path it posts to is decided by the caller's
     * URL.
     */
    @POST
    Call<SSOUserResponseModel> generateOtp(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** Checks an OTP; a sign-up, login or link answers the user. */
    @POST
    Call<SocialResponsePojo> verifyOtp(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** Password login. */
    @POST
    Call<SocialResponsePojo> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The only POST without a header map, so callers can add no per-call headers.
     */
    @POST
    Call<SocialResponsePojo> socialLogin(@Url String url, @Body RequestBody body);

    /**
     * Answers with SocialResponsePojo, the same model as the login and OTP checks.
     */
    @POST
    Call<SocialResponsePojo> updateProfile(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** Set, reset or change the password. */
    @POST
    Call<BaseModel> postJson(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /** An OTP to link another e-mail or number to the signed-in user. */
    @POST
    Call<SSOLinkUserResponseModel> linkOtp(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * A null header map or body makes Retrofit throw IllegalArgumentException when the call is
     * built, as for every POST here.
     */
    @POST
    Call<LogoutResponsePojo> logout(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
}
