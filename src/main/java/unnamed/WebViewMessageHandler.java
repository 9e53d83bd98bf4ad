/*
 * Handles ad messages given as string maps, with the behavior chosen by kind. Kind 0 refreshes
 * news settings when a flag allows it, and kind 1 sets browser rendering from a string value. Any
 * other kind adds or clears cookies through the WebView CookieManager for a flag-configured URL.
 * The no-argument constructor picks the cookie behavior and fetches the cookie manager itself.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.List;

public final class WebViewMessageHandler implements AdMessageHandler {

	public final int kind;
	public final Object target;

	public WebViewMessageHandler() {
		kind = 2;
		AdsRuntime.INSTANCE.webViewHelper.getClass();
		this.target = CookieManagerProvider.get();
	}

	public WebViewMessageHandler(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void accept(HashMap map) {
		int kind = this.kind;
		final Object target = this.target;

		switch (kind) {
			case 0:
				if ((Boolean) FlagsRegistry.INSTANCE.reader.get(FlagKeys.refreshEnabled)) {
					// The refresh future's failures of any Throwable are caught and ignored on a
					// direct executor, so this call never reports them.
					AdHelper.catching(FutureWrapper.from(((NewsSettingsStore) target).refresh(true)), Throwable.class, FailureHandlers.IGNORE, ExecutorFactory.DIRECT);
				}
				break;
			case 1: {
				String value = (String) map.get("render_in_browser");
				// An absent or empty value leaves the setting unchanged; parseBoolean turns any
				// text other than "true" in any case into false.
				if (!TextUtils.isEmpty(value)) {
					try {
						((RenderModeListener) target).setRenderInBrowser(Boolean.parseBoolean(value));
					} catch (Exception e) {
						AssertionLog.error("Invalid render_in_browser state", e);
					}
				}
				break;
			}
			default: {
				CookieManager cookieManager = (CookieManager) target;
				if (cookieManager != null) {
					// Only the presence of the clear key counts; its value is never read.
					if ((String) map.get("clear") != null) {
						String url = (String) FlagsRegistry.INSTANCE.reader.get(FlagKeys.cookieUrl);
						String cookies = cookieManager.getCookie(url);
						if (cookies != null) {
							List parts = AlphaBinder.on(new SingleCharMatcher(';')).splitToList(cookies);

							for (int i = 0; i < parts.size(); i++) {
								String part = (String) parts.get(i);

								AlphaBinder splitter = AlphaBinder.on(new SingleCharMatcher('='));
								part.getClass();
								// Splits one cookie entry on '=' so the first piece is the cookie
								// name.
								SplitIterator iterator = (SplitIterator) ((SplitStrategy) splitter.strategy).iterator(splitter, part);

								if (!iterator.hasNext()) {
									// If the split yields no pieces, this throws, which stops
									// clearing the rest of the cookies.
									throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
								}

								// Rewrite each cookie by its name followed by the configured suffix
								String cookieName = (String) iterator.next();
								String suffix = (String) FlagsRegistry.INSTANCE.reader.get(FlagKeys.cookieClearSuffix);
								cookieManager.setCookie(url, String.valueOf(cookieName).concat(String.valueOf(suffix)));
							}
						}
					} else {
						String cookie = (String) map.get("cookie");
						if (!TextUtils.isEmpty(cookie)) {
							// A cookie value is only set when no clear key is present and the
							// value is non-empty.
							cookieManager.setCookie((String) FlagsRegistry.INSTANCE.reader.get(FlagKeys.cookieUrl), cookie);
						}
					}
				}
				break;
			}
		}

	}
}
