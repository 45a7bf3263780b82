/*
 * Static helpers shared across screens: story filtering and launch intents, cricket score text
 * built from innings and team lists, null and blank string handling, dialogs, sharing, URL
 * opening, template loading and night mode. The methods hold no state and read the fixed arrays in
 * AppConstants by index. Both story-launch helpers target StoryDetailActivity with a one-element
 * storyList at item and parent position 0. Cricket lookups scan the whole list and keep the last
 * match, returning an empty string, or a fixed placeholder score, when nothing matches.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import app.story.model.Story;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.CricketConfig;
import com.jalbenia.hindinews.pojo.config.Hashtag;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.cricket.InningsDetail;
import com.jalbenia.hindinews.pojo.cricket.TeamDetail;
import com.jalbenia.hindinews.pojo.cricket.TeamIcon;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CommonMethods {
    /**
     * Gets ArrayList of News from list of Story.
     *
     * @param storeiesList List of {@link Story}.
     * @return ArrayList of {@link Story} object.
     */
    public static ArrayList<Story> filterNewsItems(List<Story> storeiesList) {
        // A null list gives null, not an empty list; otherwise stories whose contentType equals
        // sectionTypes[0] ignoring case are kept in input order, and a null contentType simply
        // fails the match.
        if (storeiesList != null) {
            ArrayList<Story> newsList = new ArrayList<>();
            for (Story story : storeiesList) {
                if (AppConstants.sectionTypes[0].equalsIgnoreCase(story.contentType)) {
                    newsList.add(story);
                }
            }
            return newsList;
        }
        return null;
    }
    /**
     * Copies the hashtag's section id, display name and URL into a new Section, using the URL as
     * the feed URL, and also puts the display name under section_name_extra.
     */
    public static Bundle hashtagToSectionBundle(Hashtag hashtag) {
        Bundle b = new Bundle();
        Section section = new Section();
        section.setSectionID(hashtag.getSectionID());
        section.setDisplayName(hashtag.getDisplayName());
        section.setFeedURL(hashtag.getUrl());
        b.putParcelable("section", section);
        b.putString("section_name_extra", hashtag.getDisplayName());
        return b;
    }
    public static void openStoryDetail(Context context, int entryPointType, String contentType, String headline, String itemID, int subScreenType, boolean isPhotoHidden) {
        //launch story detail page
        ArrayList<BlockItem> storyList = new ArrayList<>();
        BlockItem blockItem = new BlockItem();
        blockItem.setHeadLine(headline);

        // Maps the incoming type to a section type: story gives News, PhotoGallery gives
        // PhotoGallery, video gives AudioVideo, and any other value falls back to News; matching
        // ignores case.
        if (contentType.equalsIgnoreCase("story")) {
            blockItem.setContentType(AppConstants.sectionTypes [0]);
        } else if (contentType.equalsIgnoreCase("PhotoGallery")) {
            blockItem.setContentType(AppConstants.sectionTypes [2]);
        } else if (contentType.equalsIgnoreCase("video")) {
            blockItem.setContentType(AppConstants.sectionTypes [1]);
        } else {
            blockItem.setContentType(AppConstants.sectionTypes [0]);
        }


        blockItem.setItemId(itemID);
        storyList.add(blockItem);

        Intent intent = new Intent(context, StoryDetailActivity.class);
        // The launched screen receives a one-element list, so itemPosition and parentPosition are
        // both 0; the photo-hiding flag is passed through unchanged.
        intent.putExtra("storyList", storyList);
        intent.putExtra("TYPE", entryPointType);
        intent.putExtra("SUBSCREENTYPE", subScreenType);
        intent.putExtra("itemPosition", 0);
        intent.putExtra("isHidePhoto", isPhotoHidden);
        intent.putExtra("parentPosition", 0);
        context.startActivity(intent);
    }
        public static String appendDaySuffix(boolean enableSuffix
            , boolean isPostMatch, String duration) {
        // The suffix is added only when enabled, post-match and the duration is not blank; for
        // example 3 becomes 3d, while a blank duration is returned as it was.
        if (enableSuffix && isPostMatch && isNotBlank(duration)) {
            return duration + "d";
        }

        return duration;
    }
    public static String appendOversSuffix(boolean enableSuffix  , boolean isTest
            , String currentOvers) {

        // Same pattern for Test matches: 45.2 becomes 45.2 f/o only when enabled and the overs
        // text is not blank.
        if (enableSuffix && isTest && isNotBlank(currentOvers)) {
            return currentOvers + " f/o";

        }

        return currentOvers;
    }
    public static void showDialog(Context context, String title, String message, int idPositiveBtnTxt, int idNegativeBtnTxt, DialogInterface.OnClickListener whenPositiveButtonIsClicked, DialogInterface.OnClickListener whenNegativeButtonIsClicked, Boolean cancelable) {
        // A null context, title or message shows nothing; a BadTokenException from a window that
        // can no longer host the dialog is logged instead of crashing.
        if (context != null && title != null && message != null)
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title).setMessage(message)
                        .setCancelable(cancelable)
                        .setPositiveButton(idPositiveBtnTxt, whenPositiveButtonIsClicked)
                        .setNegativeButton(idNegativeBtnTxt, whenNegativeButtonIsClicked)
                        .create()
                        .show();
            } catch (WindowManager.BadTokenException ex) {
                Log.e("CommonMethods", ex.getLocalizedMessage());
            }
    }

    public static String emptyIfNull(String value) {
        // Unlike orEmpty, whitespace is kept: two spaces come back as two spaces here, while
        // orEmpty returns an empty string for them.
        return !TextUtils.isEmpty(value) ? value : "";
    }
    public static String getInningsOvers(String battingTeamId , List<InningsDetail> inningsDetailList) {

        String overs = "";

        if (inningsDetailList != null && inningsDetailList.size() > 0) {
            for (InningsDetail inningsDetail : inningsDetailList) {
                // There is no break, so when several innings share the batting team the overs of
                // the last one win; no match or an empty list leaves the empty string.
                if (inningsDetail.getBattingteam().equalsIgnoreCase(battingTeamId)) {
                    overs = inningsDetail.getOvers();
                }
            }
        }

        return overs;

    }
    /**
     * entryPointSubTypePosition must be 0 to 5, since it indexes EntryPoints.entryPointNames for
     * the section name; the same number is also sent as SUBSCREENTYPE. The intent is returned, not
     * started.
     */
    public static Intent buildStoryIntent(Context context, int entryPoint, BlockItem blockItem, int entryPointSubTypePosition) {
        ArrayList<BlockItem> storyList = new ArrayList<>();
        storyList.add(blockItem);
        Intent intent = new Intent(context, StoryDetailActivity.class);
        intent.putExtra("storyList", storyList);
        intent.putExtra("TYPE", entryPoint);
        intent.putExtra("section_name_extra", AppConstants.EntryPoints.entryPointNames[entryPointSubTypePosition]);
        intent.putExtra("SUBSCREENTYPE", entryPointSubTypePosition);
        intent.putExtra("itemPosition", 0);
        intent.putExtra("parentPosition", 0);
        return intent;
    }
    public static String orEmpty(String string) {
        return orDefault(string, "");
    }
    /**
     * orString is used only when it has a non-whitespace character, so both null and three spaces
     * yield orDefault.
     */
    public static String orDefault(String orString, String orDefault) {
        return isNotBlank(orString) ? orString : orDefault;
    }
    public static String getTeamFullName(String teamId , List<TeamDetail> teamDetailList) {
        String teamName = "";
        // Scans every team without breaking, so the last team whose id matches ignoring case
        // supplies the full name; no match returns an empty string.
        for (TeamDetail teamDetail : teamDetailList) {
            if (teamDetail.getTeamId().equalsIgnoreCase(teamId)) {
                teamName = teamDetail.getNameFull();
            }
        }

        return teamName;
    }
    public static String getTeamIconUrl(String teamId, CricketConfig cricketConfig) {
        String iconUrl = "";
        List<TeamIcon> teamIcons = cricketConfig.getTeamIcon();
        // A null or empty icon list returns the empty string without scanning.
        if(teamIcons != null && !teamIcons.isEmpty()) {
            for (TeamIcon icon : teamIcons) {
                if (icon.getTeamId().equalsIgnoreCase(teamId)) {
                    iconUrl = icon.getUrl();
                }
            }
        }
        return iconUrl;
    }
    public static String getInningsScore(String battingTeamId , List<InningsDetail> inningsDetailList) {

        // This fixed text is returned when no innings matches; a team with total 120 and 3 wickets
        // gives 120/3, and the last matching innings wins.
        String score = "YTB";

        if (inningsDetailList != null && inningsDetailList.size() > 0) {
            for (InningsDetail inningsDetail : inningsDetailList) {
                if (inningsDetail.getBattingteam().equalsIgnoreCase(battingTeamId)) {
                    score = inningsDetail.getTotal() + "/" + inningsDetail.getWickets();
                }
            }
        }

        return score;
    }
    public static String getTeamShortName(String teamId , List<TeamDetail> teamDetailList) {
        String teamName = "";
        // Same last-match scan as getTeamFullName, but reading the short name.
        for (TeamDetail teamDetail : teamDetailList) {
            if (teamDetail.getTeamId().equalsIgnoreCase(teamId)) {
                teamName = teamDetail.getNameShort();
            }
        }

        return teamName;
    }
    public static boolean isBlank(String value) {
        // True for null, empty and whitespace-only text, since trim removes surrounding whitespace
        // before the emptiness check.
        Boolean isBlank = false;
        if (value == null) {
            isBlank = true;
        } else {
            isBlank = value.trim().isEmpty();
        }

        if ("".equals(value)) {
            isBlank = true;
        }

        return isBlank;
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }
    /**
     * Opens the config's e-paper URL as a TYPE 4 link, as the favourites screen's e-paper button
     * does; nothing happens without a config or an e-paper URL.
     */
    public static void openEpaper(Context context, com.jalbenia.hindinews.pojo.config.Config config) {
        if (config != null && !TextUtils.isEmpty(config.getEpaper_url())) {
            Bundle args = new Bundle();
            args.putInt("TYPE", 4);
            args.putString("url", config.getEpaper_url());
            openUrl(context, args);
        }
    }

    public static void openUrl(Context context, Bundle bundle) {
        if (bundle != null) {
            String finalUrl = bundle.getString("url", bundle.getString("web_url"));
            // A non-null bundle carries a "url", or for comments its story's "web_url", which a
            // story opened from a notification lacks. URLs containing "epaper" open in an external
            // viewer and never reach WebViewActivity.
            if (finalUrl != null && finalUrl.contains("epaper")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                // A failure to start the external viewer, such as no app able to handle the link,
                // is swallowed, and the method returns either way.
                try {
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;
            }
        }
        // Every other URL, and a bundle with neither key, goes to WebViewActivity with the whole
        // bundle as its bundle extra; a null context or bundle does nothing here.
        if (context != null && bundle != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }
    }
    public static String loadArticleTemplate(Context context, String detailId, boolean isNightMode) {
        String articleTemplateHtmlString = "";

        try {
            AssetManager manager = context.getAssets();
            //load night mode template if its active
            InputStream file = isNightMode ? manager.open("articleDetailsStructureNight.html") : manager.open("articleDetailsStructure.html");
            byte[] formArray = new byte[file.available()];
            file.read(formArray);
            file.close();
            articleTemplateHtmlString = new String(formArray).replace("StoryDetail" , detailId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleTemplateHtmlString;
    }
    public static void shareByEmail(Activity activity, String email, String subject, String note) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, note);
        // The chooser lets the user pick the mail app; the address is wrapped in a one-element
        // array because EXTRA_EMAIL takes an array.
        activity.startActivity(Intent.createChooser(emailIntent, "Share"));
    }
    public static void shareText(Context context, String shareHeading, String shareLink) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject is the app name, a colon and the heading; the body is heading, link and a
        // fixed footer separated by blank lines.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name) + ": " + shareHeading);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareHeading + "\n\n" + shareLink + "\n\n"+ "Sent from Example News Android App.");
        context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getText(R.string.share_via)));
    }
    /**
     * Utility method to select mode for night mode
     *
     * @param mode 0 follows the system, 2 turns night mode on, any other value turns it off
     */
    public static void applyThemeMode(int mode) {

        // The values are AppCompatDelegate's night-mode constants: -1 follows the system, 1 forces
        // light and 2 forces dark; placing the default branch before case 2 does not change
        // matching.
        switch (mode) {
            case 0:
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                break;
            default:
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 2:
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                break;
        }
    }
}
