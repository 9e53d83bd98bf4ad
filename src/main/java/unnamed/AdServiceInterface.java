/*
 * Declares the calls of a service exposed as an Android IInterface: passing option and
 * configuration parcels, attaching or submitting request tokens with a string value, forwarding
 * messages and events, volume, mute and enable switches, lifecycle calls, and registering listener
 * and status callbacks.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface AdServiceInterface extends IInterface {
   void setOptions(OptionsParcel options);

   void attachToken(AdRequestToken token, String value);

   void onMessage(String message);

   void onEvent(String event);

   float getScale();

   void initialize();

   void start();

   void setVolume(float volume);

   void release();

   void setListener(IFlagService flagService);

   void setEnabled(boolean enabled);

   boolean isReady();

   List getItems();

   String getIdentifier();

   void setTag(String tag);

   void setConfiguration(ConfigParcel config);

   void setMuted(boolean muted);

   void submitToken(AdRequestToken token, String value);

   void setStatusCallback(StatusCallback callback);
}
