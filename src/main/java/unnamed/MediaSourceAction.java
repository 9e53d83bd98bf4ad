/*
 * Deferred UI action chosen by kind: kinds 0 and 1 switch a MainActivity between two map states
 * with opposite readings of the flag, and other kinds apply a media-source choice from a host
 * fragment, then dismiss it. When the flag is false, the chosen app's package is saved to shared
 * preferences and the app is launched.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradabex.application.AppEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

public final class MediaSourceAction implements NoArgFunction
{
	public final Object context;
	public final Object first;
	public final boolean flag;
	public final Object second;
	public final int kind;
	
	@Override
	public final Object invoke()
	{
		final int kind = this.kind;
		final VoidResult instance = VoidResult.INSTANCE;
		final Object second = this.second;
		final Object first = this.first;
		final Object context = this.context;
		final boolean flag = this.flag;
		switch ( kind )
		{
			// Kind 0 shows the primary state when flag is true; kind 1 below reverses this, so the
			// same flag gives opposite results.
			case 0:
			{
				final MainActivity mainActivity = ( MainActivity ) context;
				final MapStateFlow mapStateFlow = ( MapStateFlow ) first;
				final MapStateFlow mapStateFlow2 = ( MapStateFlow ) second;
				if ( flag )
				{
					NavigationHelper.showPrimaryState( mainActivity, mapStateFlow, mapStateFlow2 );
				}
				else
				{
					NavigationHelper.showSecondaryState( mainActivity, mapStateFlow, mapStateFlow2 );
				}
				return instance;
			}
			case 1:
			{
				final MainActivity mainActivity2 = ( MainActivity ) context;
				final MapStateFlow mapStateFlow3 = ( MapStateFlow ) first;
				final MapStateFlow mapStateFlow4 = ( MapStateFlow ) second;
				if ( flag )
				{
					NavigationHelper.showSecondaryState( mainActivity2, mapStateFlow3, mapStateFlow4 );
				}
				else
				{
					NavigationHelper.showPrimaryState( mainActivity2, mapStateFlow3, mapStateFlow4 );
				}
				return instance;
			}
			default:
			{
				// Here context is the fragment, first the preferences helper and second the
				// selected app entry.
				final HostFragment hostFragment = ( HostFragment ) context;
				final MediaPreferences preferenceHelper = ( MediaPreferences ) first;
				final AppEntity appEntity = ( AppEntity ) second;
				// A true flag selects the SPOTIFY fixture mode and opens the in-app media player
				// instead of launching an external app.
				if ( flag )
				{
					final MediaPlayerService playerService = MediaProvider.playerService;
					MediaProvider.applyFixtureMode( hostFragment.requireAppContext(), MediaInfo.SPOTIFY );
					( ( MainActivity ) hostFragment.getHostActivity() ).showMediaPlayer();
				}
				else
				{
					final MediaPlayerService playerService2 = MediaProvider.playerService;
					MediaProvider.applyFixtureMode( hostFragment.requireAppContext(), MediaInfo.NOTIFICATION );
					final String packageName = appEntity.getPackageName();
					packageName.getClass();
					final Context context2 = preferenceHelper.context;
					// Starts from DefaultPreferences.instance and swaps in the context's
					// preferences only when a context exists and loading them succeeds; an
					// exception keeps the default.
					SharedPreferences prefs = DefaultPreferences.instance;
					if ( context2 != null )
					{
						try
						{
							final SharedPreferences loaded = PreferencesProvider.getPreferences( context2 );
							loaded.getClass();
							prefs = loaded;
						}
						catch ( Exception ex )
						{
						}
					}
					final SharedPreferences.Editor edit = prefs.edit();
					edit.getClass();
					// apply() writes asynchronously, so the launch below does not wait for the
					// save to finish.
					edit.putString( "pref_user_selected_media_source", packageName );
					edit.apply();
					ApplicationProvider.launchApp( hostFragment.requireAppContext(), appEntity.getName(), appEntity.getPackageName() );
				}
				// Both branches end by dismissing the fragment with both flags false.
				hostFragment.dismiss( false, false );
				return instance;
			}
		}
	}
	
	public MediaSourceAction( final int kind, final Object context, final Object first,
			final Object second, final boolean flag )
	{
		this.kind = kind;
		this.flag = flag;
		this.context = context;
		this.first = first;
		this.second = second;
	}
}
