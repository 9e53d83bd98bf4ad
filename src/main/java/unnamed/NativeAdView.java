/*
 * Contract for a view that shows a native ad and handles its clicks and touches. It exposes asset
 * views by name, overlay and media views, click areas, hidden assets, raw JSON and a JSON form of
 * itself.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdView extends View.OnClickListener, View.OnTouchListener {
    View getAssetView(String assetName);

    Map getAssetMap();

    FrameLayout getOverlayContainer();

    View getMediaView();

    RetryTarget getVideoController();

    Map getClickAreas();

    AdRequestToken getImageModel();

    Map getHiddenAssets();

    JSONObject getRawJson();

    String getTemplateId();

    void setAssetView(View view, String assetName);

    JSONObject toJson();
}
