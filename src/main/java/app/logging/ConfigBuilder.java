/*
 * Collects an app id, an application context and two Settings objects, then binds that context
 * into several process-wide singletons and publishes an AppConfig. The setters change
 * defaultSettings and overrideSettings in place and return the builder for chaining, and
 * initialize reads both objects when it runs. initialize stores the AppConfig in
 * ConfigHolder.instance.tracker, where EventLogger reads it, and then asks ConfigLoader to load
 * the app id.
 */
package app.logging;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import java.util.Objects;

import app.core.common.log.ErrorLogger;
import app.core.common.report.event.EventReporter;
import app.core.common.settings.impl.Settings;
import app.core.common.settings.impl.SettingsManager;
import app.core.common.util.UriUtils;
import app.core.config.AppConfig;
import app.core.config.ConfigLoader;
import app.core.config.ConfigManager;
import app.core.platform.context.ContextProvider;
import app.core.values.Values;

public class ConfigBuilder {
  public String appId;

  public Context context;

  public Settings defaultSettings;

  public Settings overrideSettings;

  public void initialize() {
    // Without a context nothing is set up and no AppConfig is published, so EventLogger stays
    // inactive.
    if (this.context == null) {
      Objects.requireNonNull(ErrorLogger.instance);
      return;
    }
    Objects.requireNonNull(ErrorLogger.instance);
    AppConfig localAppConfig = new AppConfig("_hms_config_tag");
    localAppConfig.setDefaultSettings(new Settings(this.defaultSettings));
    localAppConfig.setOverrideSettings(new Settings(this.overrideSettings));
    ConfigLoader loader = ConfigLoader.getInstance();
    Context appContext = this.context;
    Objects.requireNonNull(loader);
    Object lock = ConfigLoader.LOCK;
    // The loader is bound to a context only once
    register: {
      synchronized (lock) {
        if (loader.context != null) {
          Objects.requireNonNull(ErrorLogger.instance);
          // Leaving the block skips the SettingsManager and ContextProvider setup, so that setup
          // runs only for the call that binds the loader.
          break register;
        }
        loader.context = appContext;
      }
      SettingsManager.getInstance().config.context = loader.context;
      SettingsManager.getInstance().config.packageName = appContext.getPackageName();
      ContextProvider provider = ContextProvider.getInstance();
      if (provider.context == null) {
        provider.context = appContext;
      }
    }
    ConfigManager manager = ConfigManager.getInstance();
    Context managerContext = this.context;
    // Only the call that first sets the manager's context initialises EventReporter; later calls
    // change nothing here.
    synchronized (manager.lock) {
      if (manager.context == null) {
        manager.context = managerContext;
        EventReporter.getInstance().init(managerContext);
      }
    }
    // This is replaced on every initialize call, even when the singletons above were already
    // bound, but EventLogger keeps the first value it reads.
    ConfigHolder.instance.tracker = localAppConfig;
    ConfigLoader.getInstance().load(this.appId);
  }

  /**
   * Keeps url only if its host equals a whitelist host or is a subdomain of one, and otherwise
   * uses an empty string. Type 0 writes defaultSettings, type 1 writes overrideSettings, and any
   * other type changes nothing.
   */
  public ConfigBuilder setAllowedHost(int type, String url) {
    Objects.requireNonNull(ErrorLogger.instance);
    int value = Values.value;
    String[] whitelist = UriUtils.WHITELIST;
    boolean allowed = false;
    for (String whitelistEntry : whitelist) {
      String host = UriUtils.getHost(url);
      boolean matches = false;
      if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(whitelistEntry)) {
        String whitelistHost = whitelistEntry;
        if (TextUtils.isEmpty(whitelistHost)) {
          Objects.requireNonNull(ErrorLogger.instance);
          whitelistHost = null;
        } else if (URLUtil.isNetworkUrl(whitelistHost)) {
          whitelistHost = UriUtils.getHost(whitelistHost);
        }
        if (TextUtils.isEmpty(whitelistHost)) {
          Log.e("UriUtil", "whitelist host is null");
        } else if (whitelistHost.equals(host)) {
          matches = true;
        } else if (host.endsWith(whitelistHost)) {
          try {
            // A subdomain only matches when a dot precedes the whitelisted host
            String prefix = host.substring(0, host.length() - whitelistHost.length());
            if (prefix.endsWith(".")) {
              matches = prefix.matches("^[A-Za-z0-9.-]+$");
            }
          } catch (IndexOutOfBoundsException e) {
            e.getMessage();
            Objects.requireNonNull(ErrorLogger.instance);
          } catch (Exception e) {
            e.getMessage();
            Objects.requireNonNull(ErrorLogger.instance);
          }
        }
      } else {
        Objects.requireNonNull(ErrorLogger.instance);
      }
      if (matches) {
        allowed = true;
        break;
      }
    }
    // A rejected url is still stored as an empty string, which clears any earlier url for that
    // type.
    if (!allowed) {
      url = "";
    }
    Settings settings;
    if (type != 0) {
      if (type != 1) {
        Objects.requireNonNull(ErrorLogger.instance);
        return this;
      }
      settings = this.overrideSettings;
    } else {
      settings = this.defaultSettings;
    }
    settings.url = url;
    return this;
  }

  @Deprecated
  public ConfigBuilder setFirstFlag(boolean paramBoolean) {
    Objects.requireNonNull(ErrorLogger.instance);
    this.defaultSettings.flags.first = paramBoolean;
    this.overrideSettings.flags.first = paramBoolean;
    return this;
  }

  @Deprecated
  public ConfigBuilder setSecondFlag(boolean paramBoolean) {
    Objects.requireNonNull(ErrorLogger.instance);
    this.defaultSettings.flags.second = paramBoolean;
    this.overrideSettings.flags.second = paramBoolean;
    return this;
  }

  @Deprecated
  public ConfigBuilder setThirdFlag(boolean paramBoolean) {
    Objects.requireNonNull(ErrorLogger.instance);
    this.defaultSettings.flags.third = paramBoolean;
    this.overrideSettings.flags.third = paramBoolean;
    return this;
  }

  /**
   * Keeps the application context rather than the one passed in; a null argument leaves context
   * null, so initialize returns early.
   */
  public ConfigBuilder(Context paramContext) {
    if (paramContext != null) {
      this.context = paramContext.getApplicationContext();
    }
    this.defaultSettings = new Settings();
    this.overrideSettings = new Settings();
  }
}
