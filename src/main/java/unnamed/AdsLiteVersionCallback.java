/*
 * Acts as an ad loader that never loads anything. Each load request logs a warning that current
 * Google Play services are needed, then posts a notifier to the main thread.
 */
package unnamed;

public final class AdsLiteVersionCallback extends AdLoaderStub {
  public final AdLoaderHost host;

  public AdsLiteVersionCallback(AdLoaderHost host) {
    super();
    this.host = host;
  }

  @Override
  public final void loadAd(AdRequestParcel request) {
    // Forwards to loadAds with a count of 1, so single requests take the same warning path as
    // batch requests.
    loadAds(request, 1);
  }

  @Override
  public final String getMediationAdapterClassName() {
    return null;
  }

  @Override
  public final boolean isLoading() {
    return false;
  }

  @Override
  public final String getResponseAdapterClassName() {
    return null;
  }

  @Override
  public final void loadAds(AdRequestParcel request, int count) {
    Logger2.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
    MainThreadHandlers.MAIN.post(new AdsLiteNotifier(this, 1));
  }
}
