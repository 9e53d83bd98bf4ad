/*
 * Loads radio-station logos through LogoFetcher into a callback or an ImageView, falling back to a
 * default thumbnail. Each ImageView is tagged with the URL it last requested. A result is dropped
 * once the owning Activity is finishing or destroyed, or once the view has moved on to another
 * URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dradabex.R;

import java.util.concurrent.ExecutorService;

public abstract class ImageLoader {

	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void fetchRadioLogo(androidx.fragment.app.FragmentActivity activity, String url,
			kotlin.jvm.functions.Function1 function) {
		if (kotlin.text.StringsKt.isBlank(url)) {
			function.invoke(null);
			return;
		}
		// If the activity is gone when the bitmap arrives, the callback is skipped rather than
		// called with null.
		LogoFetcher.fetch(activity, url, bitmap -> activity.isFinishing() || activity.isDestroyed() ? kotlin.Unit.INSTANCE : function.invoke(bitmap));
	}

	public static void setRadioLogo(ImageView imageView, String url) {
		imageView.getClass();
		// The tag is set first, even for a blank URL, so showLogo discards any logo still loading
		// for an earlier URL.
		imageView.setTag(R.id.tag_radio_logo_url, url);
		if (url != null && !kotlin.text.StringsKt.isBlank(url)) {
			imageView.setImageResource(R.drawable.thumb_default_radio);
			ExecutorService executor = LogoFetcher.executor;
			Context context = imageView.getContext();
			context.getClass();
			LogoFetcher.fetch(context, url, bitmap -> showLogo(imageView, url, (android.graphics.Bitmap) bitmap));
			return;
		}
		// Glide refuses requests for a destroyed activity, so the clear is skipped in that case
		// and any other failure is ignored.
		if (!ImageLoader.isActivityGone(imageView)) {
			try {
				com.bumptech.glide.RequestManager requestManager = Glide.with(imageView);
				requestManager.getClass();
				requestManager.clear(imageView);
			} catch (Throwable throwable) {
			}
		}
		imageView.setImageResource(R.drawable.thumb_default_radio);
	}

	public static boolean isActivityGone(View view) {
		Context context = view.getContext();
		// Unwraps nested ContextWrappers until it reaches the first Activity. A view with no
		// Activity in its chain counts as not gone.
		while (context instanceof ContextWrapper) {
			if (!(context instanceof Activity)) {
				context = ((ContextWrapper) context).getBaseContext();
				continue;
			}
			Activity activity = (Activity) context;
			if (activity.isFinishing() || activity.isDestroyed()) {
				return true;
			}
			break;
		}
		return false;
	}

	// A logo that arrives after the view was given another station's URL is dropped.
	private static kotlin.Unit showLogo(ImageView imageView, String url, android.graphics.Bitmap bitmap) {
		if (url.equals(imageView.getTag(R.id.tag_radio_logo_url)) && !ImageLoader.isActivityGone(imageView)) {
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(R.drawable.thumb_default_radio);
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
