// Stands in for the ads SDK's banner size (Google Mobile Ads AdSize): a width and height in dp.
package ads;

public class BannerSize {
    public static final BannerSize DEFAULT = new BannerSize(320, 50);
    public static final BannerSize FALLBACK = new BannerSize(0, 0);
    public final int width;
    public final int height;
    public boolean isAdaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
