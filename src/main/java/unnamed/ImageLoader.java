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

	public static void fetchRadioLogo(HostActivity activity, String url,
			UnaryFunction function) {
		if (StringUtils2.isBlank(url)) {
			function.invoke(null);
			return;
		}
		LogoFetcher.fetch(activity, url, new ContinuationDispatcher(15, function, activity));
	}

	public static void setRadioLogo(ImageView imageView, String url) {
		imageView.getClass();
		imageView.setTag(R.id.tag_radio_logo_url, url);
		if (url != null && !StringUtils2.isBlank(url)) {
			imageView.setImageResource(R.drawable.thumb_default_radio);
			ExecutorService executor = LogoFetcher.executor;
			Context context = imageView.getContext();
			context.getClass();
			LogoFetcher.fetch(context, url, new ContinuationDispatcher(16, imageView, url));
			return;
		}
		if (!ImageLoader.isActivityGone(imageView)) {
			try {
				ImageRequestManager requestManager = Glide.with(imageView);
				requestManager.getClass();
				requestManager.clear(new ViewClearTarget(imageView));
			} catch (Throwable throwable) {
			}
		}
		imageView.setImageResource(R.drawable.thumb_default_radio);
	}

	public static boolean isActivityGone(View view) {
		Context context = view.getContext();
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
}
