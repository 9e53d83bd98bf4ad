/*
 * Click handler for a point-of-interest entry, where constructor argument order selects one of two
 * actions. Mode 0 builds a DestinationEntity from the POI, turning missing text into empty strings
 * and leaving missing coordinates null, and passes it to LocationUtils.stopNavigation with the
 * host's activity. Any other mode saves the POI and shows a NearbyDialog.
 */
package unnamed;

import android.view.View;

import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.location.navigation.PoiEntity;

public final class PoiClickListener implements View.OnClickListener {
    // Selects the click action: 0 navigates to the POI, 1 opens the nearby dialog
    public final int classId;
    public final PoiEntity searchPoi;
    public final PoiListHost host;

    /**
     * The entity-first overload selects mode 0; the host-first overload below selects mode 1.
     */
    public PoiClickListener(PoiEntity poiEntity, PoiListHost poiListHost) {
        this.classId = 0;
        this.searchPoi = poiEntity;
        this.host = poiListHost;
    }

    public PoiClickListener(PoiListHost poiListHost, PoiEntity poiEntity) {
        this.classId = 1;
        this.host = poiListHost;
        this.searchPoi = poiEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                PoiEntity poiEntity = this.searchPoi;
                String lat = poiEntity.getGetLat();
                // Coordinates stay null when the POI has no text for them, rather than becoming
                // zero.
                Double j = lat != null ? f67.j(lat) : null;
                String lng = this.searchPoi.getGetLng();
                Double j2 = lng != null ? f67.j(lng) : null;
                String placeId = this.searchPoi.getGetPlaceId();
                if (placeId == null) {
                    placeId = "";
                }
                String name = this.searchPoi.getGetName();
                LocationUtils.stopNavigation(this.host.mainActivity, new DestinationEntity(placeId, name != null ? name : "", poiEntity.getGetPoiType(), j, j2, false, false, 96, null));
                return;
            // Any mode other than 0 lands here, not only 1.
            default:
                // The POI is stored before the dialog opens, so the dialog can read it from there.
                LocationUtils.saveNearbyPoi(this.host.context, this.searchPoi);
                new NearbyDialog().show(this.host.mainActivity.getSupportFragmentManager(), "location_nearby_dialog");
                return;
        }
    }
}
