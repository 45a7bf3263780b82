/*
 * Logs events through the AppConfig that ConfigBuilder.initialize publishes, and passes each
 * accepted event to EventReporter under a fixed config tag. Each public method first calls
 * getLogger, which caches that AppConfig in a static field, and returns silently while none
 * exists. logEvent and logConstantValue check the event id and whether the config is enabled
 * before they build a JSON payload. refreshConfig asks the reporter for an update instead.
 */
package app.logging;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.common.log.ErrorLogger;
import app.core.common.report.event.EventReporter;
import app.core.common.util.Codes;
import app.core.common.util.Feature;
import app.core.common.util.ParamChecker;
import app.core.config.AppConfig;
import app.core.config.ConfigManager;

public abstract class EventLogger {
  public static AppConfig logger;

  /**
   * Copies the holder's tracker the first time it is non-null; once cached, later replacements in
   * the holder are not seen.
   */
  public static synchronized AppConfig getLogger() {

    if (logger == null) {
      logger = ConfigHolder.instance.tracker;
    }
    return logger;
  }

  /**
   * Reads the holder directly, so it can be true before getLogger has cached anything.
   */
  public static boolean isInitialized() {
    return ConfigHolder.instance.tracker != null;
  }

  public static void logEvent(
      int type, String eventId, LinkedHashMap<String, String> values) {

    if (getLogger() == null) {
      return;
    }
    if (!Feature.instance.isEnabled()) {
      return;
    }
    // Only types 0 and 1 are reported; any other type drops the event.
    if ((type != 1) && (type != 0)) {
      Objects.requireNonNull(ErrorLogger.instance);
      return;
    }
    AppConfig config = logger;
    Objects.requireNonNull(config);
    Objects.requireNonNull(ErrorLogger.instance);
    if ((!ParamChecker.isValid("eventId", eventId, 256)) || (!config.isEnabled(type))) {
      Objects.requireNonNull(ErrorLogger.instance);
      return;
    }
    // Values that are empty, hold only constants or are too large are not sent
    boolean valid = true;
    if (((values == null) || (values.size() == 0))
        || ((values.size() == 1)
            && (values.get("constants") != null
                || values.get("_constants") != null))) {
      Objects.requireNonNull(ErrorLogger.instance);
      valid = false;
    } else if ((values.size() > 2048)
        || (values.toString().length() > 204800)) {
      values.size();
      values.toString().length();
      Objects.requireNonNull(ErrorLogger.instance);
      valid = false;
    }
    // Invalid values still produce an event: for example, a map holding only _constants=x is sent
    // with an empty JSON object.
    if (!valid) {
      Objects.requireNonNull(ErrorLogger.instance);
      values = null;
    }
    Objects.requireNonNull(ConfigManager.getInstance());
    JSONObject json = new JSONObject();
    if (values != null) {
      try {
        for (Map.Entry<String, String> entry : values.entrySet()) {
          json.put(entry.getKey(), entry.getValue());
        }
      } catch (JSONException e) {
        Objects.requireNonNull(ErrorLogger.instance);
      }
    }
    EventReporter.getInstance().report("_hms_config_tag", type, eventId, json);
  }

  @Deprecated
  public static void logConstantValue(Context context, String eventId, String value) {
    if (getLogger() == null) {
      return;
    }
    AppConfig config = logger;
    Objects.requireNonNull(config);
    Objects.requireNonNull(ErrorLogger.instance);
    if ((!ParamChecker.isValid("eventId", eventId, 256)) || (!config.isEnabled(0))) {
      Objects.requireNonNull(ErrorLogger.instance);
      return;
    }
    if (!ParamChecker.isValid("value", value, 65536)) {
      Objects.requireNonNull(ErrorLogger.instance);
      value = "";
    }
    Objects.requireNonNull(ConfigManager.getInstance());
    JSONObject json = new JSONObject();
    try {
      json.put("_constants", value);
    } catch (JSONException e) {
      Objects.requireNonNull(ErrorLogger.instance);
      return;
    }
    EventReporter.getInstance().report("_hms_config_tag", 0, eventId, json);
  }

  public static void refreshConfig()
  {
    if (getLogger() == null) {
      return;
    }
    if (!Feature.instance.isEnabled()) {
      return;
    }
    Objects.requireNonNull(logger);
    Objects.requireNonNull(ErrorLogger.instance);
    Objects.requireNonNull(ConfigManager.getInstance());
    EventReporter reporter = EventReporter.getInstance();
    // Without a reporter context, no update is sent.
    if (reporter.context == null)
    {
      Objects.requireNonNull(ErrorLogger.instance);
      return;
    }
    Objects.requireNonNull(ErrorLogger.instance);
    reporter.update("_hms_config_tag", Codes.resolveCode(-1), System.currentTimeMillis());
  }
}
