// Stands in for the ads SDK's request settings (Google Mobile Ads RequestConfiguration).
package settings;

public class AdRequestSettings {
}
