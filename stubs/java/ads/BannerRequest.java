// Stands in for the ads SDK's ad request (Google Mobile Ads AdRequest) a banner is loaded with.
package ads;

public class BannerRequest {

    public BannerRequest(AdRequestBuilder builder) {
    }
}
