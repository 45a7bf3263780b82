package com.ht.news.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over one SharedPreferences file named after the package, opened in private mode.
 */
public class PreferenceManager {

	private static PreferenceManager sPreferenceManager;

	private SharedPreferences mPref;
	/**
	 * One editor is reused for every write. Each setter calls apply(), which updates the in-memory
	 * values at once and writes to disk in the background.
	 */
	private SharedPreferences.Editor mEdit;

	/**
	 * Default for night mode when the key was never written; nothing here changes it, so it is
	 * always false.
	 */
	private boolean nightModeEnable = false;

	/**
	 * Preference Manager constructor is made private to implement singleton.
	 * 
	 * @param context
	 *            - {@link Context} to perform the operation.
	 * */
	private PreferenceManager(Context context) {
		// Only the preferences and editor are kept; the context is not stored.
		mPref = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
		mEdit = mPref.edit();
	}

	/**
	 * Get the preference manager instance.
	 * 
	 * @param context
	 *            - {@link Context} to perform the operation.
	 * */
	public static PreferenceManager getInstance(Context context) {
		// The first caller's context is used. Later contexts are ignored, and the check is not
		// synchronized.
		if (sPreferenceManager == null) {
			sPreferenceManager = new PreferenceManager(context);
		}
		return sPreferenceManager;
	}

	/**
	 * Set the first time launch or not.
	 * 
	 * @param data
	 *            - <code>boolean</code> to set first time launch or not.
	 * */
	public void setAppFirstLaunchFlag(boolean data) {
		mEdit.putBoolean("firstTimeLaunch", data);
		mEdit.apply();
	}

	/**
	 * Tells if the app is launch for first time in the application life cycle.
	 * 
	 * @return <code>boolean</code> - true if this app is launched for first
	 *         time, otherwise false.
	 * */
	public boolean isAppFirstLanuch() {
		// Returns false when the flag was never written.
		return mPref.getBoolean("firstTimeLaunch", false);
	}

	/**
	 * Set the app launch counter.
	 * 
	 * @param data
	 *            - <code>int</code> counter value to store.
	 * */
	public void setAppLaunchCounter(int data) {
		mEdit.putInt("counter", data);
		mEdit.apply();
	}

	/**
	 * Get the app launch counter.
	 * 
	 * @return <code>int</code> - the stored counter, 5 if none is stored.
	 * */
	public int getAppLaunchCount() {
		// A fresh install reads 5 here, not 0.
		return mPref.getInt("counter", 5);
	}

	/**
	 * Get the current status of system notification enable/disable status.
	 * 
	 * @return a <code>boolean</code> - true is all news enable else false
	 * */
	public boolean getNotificationToggle() {
		// All notification toggles default to true, so every category counts as enabled until
		// turned off.
		return mPref.getBoolean("all_news", true);
	}

	/**
	 * Set all news notification enable/disable flag.
	 * 
	 * @param allNews
	 *            - <code>boolean</code> to set all news notification.
	 * */
	public void setNotificationToggle(boolean allNews) {
		mEdit.putBoolean("all_news", allNews);
		mEdit.apply();
	}

	/**
	 * Get the current status of News Flash enable/disable status.
	 * 
	 * @return a <code>boolean</code> - true is News Flash enable else false
	 * */
	public boolean getNewsFlashStatus() {
		// Keys containing "/" are plain preference keys; each getter and setter pair must use the
		// exact same string.
		return mPref.getBoolean("News/Flashes", true);
	}

	/**
	 * Set News Flash notification enable/disable flag.
	 * 
	 * @param newsFlash
	 *            - <code>boolean</code> to set News Flash notification.
	 * */
	public void setNewsFlashStatus(boolean newsFlash) {
		mEdit.putBoolean("News/Flashes", newsFlash);
		mEdit.apply();
	}

	/**
	 * Get the current status of TOP news status.
	 * 
	 * @return a <code>boolean</code> - true is TOP news enable else false
	 * */
	public boolean getTopNewsStatus() {
		return mPref.getBoolean("News/Top", true);
	}

	/**
	 * Set TOP news notification enable/disable flag.
	 * 
	 * @param newsTop
	 *            - <code>boolean</code> to set TOP news notification.
	 * */
	public void setTopNewsStatus(boolean newsTop) {
		mEdit.putBoolean("News/Top", newsTop);
		mEdit.apply();
	}

	/**
	 * Set SPortsnews notification enable/disable flag.
	 * 
	 * @param newsSports
	 *            - <code>boolean</code> to set Sports news notification.
	 * */
	public void setSportsNewsStatus(boolean newsSports) {
		mEdit.putBoolean("News/Sports", newsSports);
		mEdit.apply();
	}

	/**
	 * Get the current status of Sports news status.
	 * 
	 * @return a <code>boolean</code> - true is Sports news enable else false
	 * */
	public boolean getSortsNewsStatus() {
		// Reads the key written by setSportsNewsStatus.
		return mPref.getBoolean("News/Sports", true);
	}

	/**
	 * Get the current status of Entertainment node status.
	 * 
	 * @return a <code>boolean</code> - true is Entertainment node enable else
	 *         false
	 * */
	public boolean getEntNodeStatus() {
		// The entertainment getter and setter both use "News/Lifestyle".
		return mPref.getBoolean("News/Lifestyle", true);
	}

	/**
	 * Set Entertainment node notification enable/disable flag.
	 * 
	 * @param newsEnt
	 *            - <code>boolean</code> to set Entertainment node notification.
	 * */
	public void setEntNodeStatus(boolean newsEnt) {
		mEdit.putBoolean("News/Lifestyle", newsEnt);
		mEdit.apply();
	}

	/**
	 * Get the cached sponser logo.
	 * 
	 * @return {@link String} uri of the cached logo, or null if none.
	 * */
	public String getSponserLogo() {
		// Returns null when unset, unlike the string getters below, which return "".
		return mPref.getString("sponserLogo", null);
	}

	/**
	 * Cache the sponser logo by the app.
	 * 
	 * @param uri
	 *            {@link String} uri of the logo.
	 * */
	public void setSponserLogo(String uri) {
		mEdit.putString("sponserLogo", uri);
		mEdit.apply();
	}

	/**
	 * Get the night mode status
	 * */
	public boolean getNightModeEnable() {
		return mPref.getBoolean("isNightMode", nightModeEnable);
	}

	/**
	 * Set the night mode status
	 * */
	public void setNightModeEnable(boolean nightMode) {
		mEdit.putBoolean("isNightMode", nightMode);
		mEdit.apply();
	}
	
	/**
	 * Passing null to putString removes the key, so after setAlert(null) this returns "" again.
	 * The same holds for the string setters that follow.
	 */
	public String getAlert() {
        return mPref.getString("alert", "");
    }
	
	public void setAlert(String uri) {
        mEdit.putString("alert", uri);
        mEdit.apply();
    }
	 
    public String getNotificationId() {
        return mPref.getString("notification_id", "");
    }
    
    public void setNotificationId(String uri) {
        mEdit.putString("notification_id", uri);
        mEdit.apply();
    }
    
    public String getTargetUri() {
        return mPref.getString("target_uri", "");
    }
    
    public void setTargetUri(String uri) {
        mEdit.putString("target_uri", uri);
        mEdit.apply();
    }
    
    public String getTitle() {
        return mPref.getString("title", "");
    }
    
    public void setTitle(String uri) {
        mEdit.putString("title", uri);
        mEdit.apply();
    }
    
    public String getStoryId() {
        return mPref.getString("story_id", "");
    }
    
    public void setStoryId(String uri) {
        mEdit.putString("story_id", uri);
        mEdit.apply();
    }
    
    public String getType() {
        return mPref.getString("type", "");
    }
    
    public void setType(String uri) {
        mEdit.putString("type", uri);
        mEdit.apply();
    }
    
    public String getPayload() {
        return mPref.getString("payload", "");
    }
    
    public void setPayload(String uri) {
        mEdit.putString("payload", uri);
        mEdit.apply();
    }
    
    public String getManualUrl() {
    	// Same rule: "" when unset or after setting null.
    	return mPref.getString("manual_url", "");
    }
    
    public void setManualUrl(String uri) {
    	mEdit.putString("manual_url", uri);
        mEdit.apply();
    }
	
	

	/**
	 * Set whether the application tutorials were shown. The application guide writes false each
	 * time it opens.
	 */
	public void setTutorialsShown(boolean shown) {
		mEdit.putBoolean("tutorialsShown", shown);
		mEdit.apply();
	}

	/**
	 * Tells if the application guide was ever opened, that is, if the tutorials flag was ever
	 * written.
	 */
	public boolean isGuideShown() {
		return mPref.contains("tutorialsShown");
	}
}
