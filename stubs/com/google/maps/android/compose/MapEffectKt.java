// Stand-in for maps-compose (com.google.maps.android.compose, not served by the registries here):
// MapEffect, in the form Java calls it (explicit Composer). Its block gets the GoogleMap once the
// map is ready; the stand-in GoogleMap never has a map, so the block never runs.
package com.google.maps.android.compose;

import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.GoogleMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MapEffectKt {
    private MapEffectKt() {
    }

    public static void MapEffect(Object key1,
                                 Function3<? super CoroutineScope, ? super GoogleMap, ? super Continuation<? super kotlin.Unit>, ?> block,
                                 Composer composer, int changed) {
    }
}
