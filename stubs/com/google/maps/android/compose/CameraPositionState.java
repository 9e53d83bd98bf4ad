// Stand-in for maps-compose (com.google.maps.android.compose, not served by the registries here):
// the library's CameraPositionState. It holds the camera position in Compose state; with no map
// view behind it, a move or animation sets the position at once (the map size is taken as 0 x 0).
package com.google.maps.android.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CameraPositionState {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();

    private final MutableState<CameraPosition> position;

    public CameraPositionState(CameraPosition position) {
        this.position = SnapshotStateKt.mutableStateOf(position, SnapshotStateKt.structuralEqualityPolicy());
    }

    public CameraPositionState() {
        this(new CameraPosition(new LatLng(0.0d, 0.0d), 0.0f, 0.0f, 0.0f));
    }

    public CameraPosition getPosition() {
        return position.getValue();
    }

    public void setPosition(CameraPosition value) {
        position.setValue(value);
    }

    public void move(CameraUpdate update) {
        setPosition(update.applyTo(getPosition(), 0, 0));
    }

    /** Suspend function as Java sees it; it finishes at once, so it never suspends. */
    public Object animate(CameraUpdate update, int durationMs, Continuation<? super Unit> continuation) {
        move(update);
        return Unit.INSTANCE;
    }

    public static final class Companion {
        private static final Saver<CameraPositionState, double[]> SAVER = new Saver<CameraPositionState, double[]>() {
            @Override
            public double[] save(SaverScope scope, CameraPositionState state) {
                CameraPosition p = state.getPosition();
                return new double[]{p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing};
            }

            @Override
            public CameraPositionState restore(double[] v) {
                return new CameraPositionState(new CameraPosition(new LatLng(v[0], v[1]), (float) v[2], (float) v[3], (float) v[4]));
            }
        };

        private Companion() {
        }

        public Saver<CameraPositionState, double[]> getSaver() {
            return SAVER;
        }
    }
}
