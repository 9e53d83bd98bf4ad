/*
 * Bundles a focus-change listener, a handler and audio attributes into a value object, building a
 * framework AudioFocusRequest on API 26 and later; equality and hashing ignore that request.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import j$.util.Objects;

public final class AudioFocusHelper {
   public final Handler handler;
   public final AudioAttributesHolder attributes;
   public final AudioManager.OnAudioFocusChangeListener focusListener;
   public final Object focusRequest;

   public AudioFocusHelper(FocusCallback listener, Handler handler, AudioAttributesHolder attributes) {
      this.handler = handler;
      this.attributes = attributes;
      int sdk = Build.VERSION.SDK_INT;
      // before API 26 the listener is wrapped so callbacks arrive on the given handler
      if (sdk < 26) {
         this.focusListener = new FocusListenerAdapter(listener, handler);
      } else {
         this.focusListener = listener;
      }

      // On API 26+ the request asks for gain type 1 (AudioManager.AUDIOFOCUS_GAIN), will not pause
      // when ducked and delivers changes on the handler; older versions keep null.
      focusRequest = sdk >= 26
            ? new AudioFocusRequest.Builder(1).setAudioAttributes(attributes.getAudioAttributes()).setWillPauseWhenDucked(false)
            .setOnAudioFocusChangeListener(listener, handler).build() : null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof AudioFocusHelper)) {
         return false;
      }

      AudioFocusHelper that = (AudioFocusHelper)other;
      return Objects.equals(focusListener, that.focusListener) && Objects.equals(handler, that.handler) && Objects.equals(attributes, that.attributes);
   }

   /**
    * The constants 1 and false are the same for every instance, so objects equal under equals
    * still hash alike.
    */
   @Override
   public final int hashCode() {
      return Objects.hash(1, focusListener, handler, attributes, Boolean.FALSE);
   }
}
