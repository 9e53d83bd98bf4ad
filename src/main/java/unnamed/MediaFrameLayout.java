/*
 * Holds media content and an optional delegate, and remembers a requested image scale type so it
 * can be applied to a delegate that is attached later. Setting content first releases any current
 * content, then binds the new content's descriptor according to its state. If the bind fails or a
 * remote error occurs, the layout clears its child views.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaFrameLayout extends FrameLayout {
   public boolean mediaContentSet;
   public ViewInitializer mediaContent;
   public ActivityHolder delegate;
   public boolean scaleTypeSet;
   public ImageView.ScaleType scaleType;
   
   public MediaFrameLayout(Context context) {
      super(context);
   }
   
   /**
    * Replays a scale type that was set before the delegate existed. Without the stored flag, an
    * earlier setImageScaleType call would be lost.
    */
   public final synchronized void attachDelegate(ActivityHolder holder) {
      this.delegate = holder;
      if(this.scaleTypeSet) {
         holder.setScaleType(this.scaleType);
      }

   }

   public StatusProvider getMediaContent() {
      return null;
   }
   public void setImageScaleType(ImageView.ScaleType type) {
      this.scaleTypeSet = true;
      this.scaleType = type;
      ActivityHolder holder = this.delegate;
      if(holder != null) {
         holder.setScaleType(type);
      }
   }
   public void setMediaContent(StatusProvider content) {
      this.mediaContentSet = true;
      ViewInitializer current = this.mediaContent;
      if(current != null) {
         current.release();
      }

      if(content != null) {
         try {
            if(false) {
               throw (RemoteException)null;
            }
            MediaDescriptor descriptor = content.getDescriptor();
            if(descriptor != null) {
               if(content.isEnabled()) {

                  if(descriptor.bindEnabled(new MediaListener(this))) {
                     return;
                  }
               } else if(content.isCompleted()) {

                  if(descriptor.bindCompleted(new MediaListener(this))) {
                     return;
                  }
               }

               // Reached when the descriptor is neither enabled nor completed, or when its bind
               // call returns false.
               this.removeAllViews();
            }
         } catch (RemoteException e) {
            this.removeAllViews();
            Logger2.log("", e);
            return;
         }
      }
   }
}
