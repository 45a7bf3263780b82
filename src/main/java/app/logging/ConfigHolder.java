/*
 * Holds the process-wide AppConfig that ConfigBuilder publishes and EventLogger reads.
 */
package app.logging;

import app.core.config.AppConfig;

public class ConfigHolder {
  public static ConfigHolder instance = new ConfigHolder();

  public AppConfig tracker = null;
}
