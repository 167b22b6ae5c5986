// Stands in for the ads SDK's global configuration (Google Mobile Ads request configuration).
package config;

import settings.AdRequestSettings;

public class AdsConfig {
    public static AdRequestSettings requestSettings = new AdRequestSettings();
}
