/*
 * Routes a map click to one of two targets chosen by kind: 0 forwards the click to
 * GoogleMapAdapter.handleMapClick, and 1 saves the point through MainActivity.sendSavePoint.
 */
package unnamed;

import com.dradabex.service.location.navigation.GoogleMapAdapter;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.GoogleMap;

public final class MapClickAction implements GoogleMap.OnMapClickListener {
   public final int kind;
   public final Object target;

   public MapClickAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onMapClick(LatLng latLng) {
      // Any other kind ignores the click.
      switch (this.kind) {
         case 0:
            GoogleMapAdapter.handleMapClick((GoogleMapAdapter)this.target, latLng);
            break;
         case 1:
            MainActivity activity = (MainActivity)this.target;
            // getClass() throws NullPointerException for a null position before it reaches
            // sendSavePoint.
            latLng.getClass();
            activity.sendSavePoint(latLng);
            break;
      }

   }
}
