/*
 * Loader for interstitial ads with three routes. placeholder() validates the context and returns
 * an empty InterstitialAd. load() asks the adapter held in the bounded queue to create the ad.
 * loadWith() uses a given creator with the context wrapped.
 */
package unnamed;

import android.content.Context;

import j$.util.Objects;

public final class InterstitialLoader extends AdLoaderBase {
	public final Context context;
	public final AdProvider provider;
	public final String placementId;
	public final AdExtras extras;
	public final BoundedQueue adapterHolder;

	public InterstitialLoader(BoundedQueue boundedQueue, Context context, AdProvider provider, String placementId, AdExtras extras) {
		this.context = context;
		this.provider = provider;
		this.placementId = placementId;
		this.extras = extras;

		// A null queue fails here at construction instead of later inside load().
		Objects.requireNonNull(boundedQueue);
		this.adapterHolder = boundedQueue;
	}

	@Override
	public final Object placeholder() {
		BoundedQueue.validateContext(this.context, "interstitial");
		return new InterstitialAd();
	}

	@Override
	public final Object load() {
		return ((AdManager) adapterHolder.adapter).createInterstitial(this.context, this.provider, this.placementId, this.extras, 2);
	}

	@Override
	public final Object loadWith(AdCreator iStringLoader) {
		return iStringLoader.createAd(new AdContextWrapper(this.context), this.provider, this.placementId, this.extras, 254715000);
	}
}
