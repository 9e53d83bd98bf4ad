/*
 * Plays two roles. As an open-helper factory it builds a SqlOpenHelper for the named database in a
 * request. As an error handler it reacts to a failed player-state subscription by resetting the
 * shared LocalPlaybackState, sending a connect action and initializing that state again.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class SpotifyPlayerSubscriber implements OpenHelperFactory, ErrorHandler {
    public final Context context;

    public SpotifyPlayerSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public SqlDatabaseHelper createOpenHelper(ConnectionHelper request) {
        // The request's workerHandler field carries the database name and mainHandler the
        // configuration; a null configuration throws at the check below.
        String name = (String) request.workerHandler;
        AdState configuration = (AdState) request.mainHandler;
        configuration.getClass();
        // A null or empty name goes to Preconditions3.abort instead.
        if (name != null && name.length() != 0) {
            return new SqlOpenHelper(this.context, name, configuration, true, true);
        }
        Preconditions3.abort("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    @Override
    public void onError(Throwable error) {
        Log.w("SpotifyService", "PlayerState subscription error \u2014 reconnecting: " + error);
        // The shared state is set to disconnected, with no session and STOPPED, before the
        // reconnect, so initialize starts from a stopped state.
        LocalPlaybackState.isConnected = false;
        LocalPlaybackState.session = null;
        LocalPlaybackState.playbackState = PlaybackState2.STOPPED;
        Context context = this.context;
        LogHelper.sendAction(context, "com.dradabex.service.spotify.TRACK_CONNECT");
        // The stored application context is preferred; this object's context supplies one only
        // when none is stored.
        Context applicationContext = LocalPlaybackState.appContext;
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
        applicationContext.getClass();
        LocalPlaybackState.initialize(applicationContext);
    }
}
