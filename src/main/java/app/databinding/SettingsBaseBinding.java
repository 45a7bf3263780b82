/*
 * Holds the subset of settings screen views that other code reaches through fields: switches,
 * clickable rows, the version text and one divider. The subclass maps the layout and passes every
 * view in. The constructor keeps 13 of them and drops the rest, such as the captions, the arrow
 * image and most dividers. No data is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Screen which shows the setting related information
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final SwitchCompat autoNightModeSwitch;

  public final LinearLayout aboutUsLayout;

  public final LinearLayout contactUsLayout;

  public final LinearLayout feedbackLayout;

  public final LinearLayout privacyPolicyLayout;

  public final LinearLayout rateAppLayout;

  public final LinearLayout shareAppLayout;

  public final LinearLayout autoDarkModeLayout;

  public final Switch nightModeSwitch;

  public final RelativeLayout pushNotificationLayout;

  public final TextView darkModeTitle;

  public final TextView versionText;

  public final View dividerView;

  /**
   * Parameter order is fixed, so the subclass must pass the views in exactly this order. Many
   * parameters share a type, so a swap would still compile but wire the wrong view.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoNightModeSwitch, ImageView imgViewNextArrow, LinearLayout aboutUsLayout,
      LinearLayout contactUsLayout, LinearLayout feedbackLayout, RelativeLayout layoutFooter,
      LinearLayout privacyPolicyLayout, LinearLayout rateAppLayout, LinearLayout shareAppLayout,
      LinearLayout autoDarkModeLayout, Switch nightModeSwitch,
      RelativeLayout pushNotificationLayout, TextView tvAutoDarkMode, TextView txtViewAboutUs,
      TextView txtViewAboutUsCaption, TextView txtViewAppVersion, TextView txtViewContactUs,
      TextView txtViewContactUsCaption, TextView txtViewDarkMode, TextView txtViewDarkModeCaption,
      TextView txtViewFeedBack, TextView txtViewFeedBackCaption, TextView txtViewPrivacyPolicy,
      TextView txtViewPrivacyPolicyCaption, TextView txtViewRateApp, TextView txtViewRateAppCaption,
      TextView txtViewShareApp, TextView txtViewShareAppCaption, View viewDivider,
      View viewDivider1, View viewDivider2, View viewDivider3, View viewDivider4, View viewDivider5,
      View viewDivider6, View viewDividerAutoDarkMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoNightModeSwitch = autoNightModeSwitch;
    this.aboutUsLayout = aboutUsLayout;
    this.contactUsLayout = contactUsLayout;
    this.feedbackLayout = feedbackLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.rateAppLayout = rateAppLayout;
    this.shareAppLayout = shareAppLayout;
    this.autoDarkModeLayout = autoDarkModeLayout;
    this.nightModeSwitch = nightModeSwitch;
    this.pushNotificationLayout = pushNotificationLayout;
    // Field names differ from parameter names here: the auto dark mode title, app version text and
    // auto dark mode divider are stored under shorter names.
    this.darkModeTitle = tvAutoDarkMode;
    this.versionText = txtViewAppVersion;
    this.dividerView = viewDividerAutoDarkMode;
  }
}
