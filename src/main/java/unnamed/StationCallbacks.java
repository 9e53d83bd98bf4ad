package unnamed;

import com.dradabex.service.radio.RadioStationEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The radio page's callbacks for its station list (station, position): kind 0 plays the station,
 * kind 1 (long click) adds it to the favorites or takes it out; the favorites list is reloaded when
 * it is the one shown.
 */
public final class StationCallbacks implements Function2<Object, Object, Object> {
    public final MediaRadioFragment fragment;
    public final int kind;

    public StationCallbacks(MediaRadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object station, Object position) {
        RadioStationEntity entity = (RadioStationEntity) station;
        if (this.kind == 0) {
            this.fragment.onStationClick(entity, (Integer) position);
            return Unit.INSTANCE;
        }
        PreferenceHelper settings = this.fragment.radioSettings;
        if (settings == null) {
            return Unit.INSTANCE;
        }
        ArrayList favorites = settings.getFavoriteStations();
        boolean removed = false;
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (((RadioStationEntity) favorites.get(i)).getId().equals(entity.getId())) {
                favorites.remove(i);
                removed = true;
            }
        }
        if (!removed) {
            favorites.add(entity);
        }
        settings.setFavoriteStations(favorites);
        if (this.fragment.filter == RadioFilter.FAVORITES) {
            this.fragment.loadStations(RadioFilter.FAVORITES);
        }
        return Unit.INSTANCE;
    }
}
