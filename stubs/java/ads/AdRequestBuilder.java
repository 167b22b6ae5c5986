// Stands in for the ads SDK's ad request builder (Google Mobile Ads AdRequest.Builder).
package ads;

public class AdRequestBuilder {
}
