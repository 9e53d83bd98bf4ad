package unnamed;

import com.dradabex.service.location.navigation.GoogleMapAdapter;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.MapClickListenersKt;

public final class MapClickAction implements MapClickCallback {
   public final int kind;
   public final Object target;

   public MapClickAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onMapClick(LatLng latLng) {
      // Kind picks the handler and the type target is cast to; a mismatched pair throws
      // ClassCastException.
      switch (this.kind) {
         case 0:
            GoogleMapAdapter.handleMapClick((MapClickTarget)this.target, latLng);
            break;
         case 1:
            MainActivity activity = (MainActivity)this.target;
            int marker = MainActivity.stateMarker;
            // Throws NullPointerException early when the click position is null.
            latLng.getClass();
            activity.setSearchPoint(latLng);
            break;
         default:
            MapClickListenersKt.f((MapClickRegistration)this.target, latLng);
            break;
      }

   }
}
