/*
 * Recognizes two kinds of pending input: template items delivered in data batches to onProcess,
 * and pointer strokes delivered to onPointerEvent. Both follow the same cycle. On the Main pass an
 * eligible item is marked and stored as pending with status "waiting". A later Main pass either
 * resets it or marks the first item, emits a result and commits. The Final pass drops the pending
 * item when another was taken and turns "recognized" back to "idle".
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class TemplateRecognizer extends EmitterOwner {
   public PointerChange pendingStroke;
   public Template pendingTemplate;

   public TemplateRecognizer(InteractionSink sink, IndicationFactory indication, boolean z, boolean z1, ElementRole role, Action onClick) {
      super(sink, indication, z, z1, role, onClick);
   }

   @Override
   public final boolean handleKeyDown(KeyEvent event) {
      return false;
   }

   @Override
   public final void handleKeyUp(KeyEvent event) {
      commitPending();
   }

   @Override
   public final void onReset() {
      resetRecognition(true);
   }

   @Override
   public final void onProcess(DataBatch batch, PointerEventPass pass) {
      ArrayList list = (ArrayList) batch.items;
      prepare();
      // The overlay helper is created once, on the first batch processed while active.
      if (this.active && this.overlayHelper == null) {
         OverlayHelper helper = new OverlayHelper(this);
         attachOverlay(helper);
         this.overlayHelper = helper;
      }

      int index = 0;
      if (pass == PointerEventPass.Main) {
         // Any started template in the batch is enough to begin waiting, but the item marked and
         // stored is the batch's first one.
         if (this.pendingTemplate == null) {
            int size = list.size();
            for (int k = 0; k < size; k++) {
               if (TemplateChecks.isStarted((Template) list.get(k))) {
                  Template first = (Template) list.get(0);
                  first.matched = true;
                  this.pendingTemplate = first;
                  if (this.active) {
                     this.status = "waiting";
                     notifyWaitingTemplate(first);
                     return;
                  }
                  return;
               }
            }
            return;
         }

         int size = list.size();
         int k = 0;
         // Templates that are unmatched, pending and incomplete are skipped. At the first template
         // that fails that test, every template is checked, and processing stops either way.
         // Recognition resets if one is already matched or if the PackedPair delta between its
         // time value and the pending template's exceeds the touch slop.
         while (k < size) {
            Template template = (Template) list.get(k);
            if (!template.matched && template.pending && !template.complete) {
               k++;
               continue;
            }
            float slop = ((ViewSettings) NodeLocals.current(this, LocalKeys.viewSettings)).touchSlop();
            int count = list.size();
            for (int m = 0; m < count; m++) {
               Template other = (Template) list.get(m);
               long time = other.time;
               Template pending = this.pendingTemplate;
               boolean moved = Math.abs(PackedPair.magnitude(PackedPair.delta(time, pending.time))) > slop;
               if (other.matched || moved) {
                  resetRecognition(true);
                  return;
               }
            }
            return;
         }

         ((Template) list.get(0)).matched = true;
         if (this.active) {
            this.status = "recognized";
            Template pending = this.pendingTemplate;
            emitResult(pending.time, true);
            commitPending();
         }
         // Cleared even when inactive, so the next Main pass searches for a new start.
         this.pendingTemplate = null;
         return;
      }

      if (pass == PointerEventPass.Final) {
         if (this.pendingTemplate != null) {
            int size = list.size();
            for (; index < size; index++) {
               Template template = (Template) list.get(index);
               // A matched template other than the pending one during the Final pass causes the
               // pending one to be dropped.
               if (template.matched && template != this.pendingTemplate) {
                  resetRecognition(true);
                  break;
               }
            }
         }

         if (ObjectsUtil.equals(this.status, "recognized")) {
            this.status = "idle";
         }
      }
   }

   /**
    * The flag picks which pending item is cleared: true for the template, false for the stroke.
    * The status returns to "idle" in both cases.
    */
   public final void resetRecognition(boolean template) {
      if (template) {
         this.pendingTemplate = null;
      } else {
         this.pendingStroke = null;
      }

      notifyRecognizer(template);
      this.status = "idle";
   }

   @Override
   public final void onPointerEvent(PointerEvent event, PointerEventPass pass, long time) {
      super.onPointerEvent(event, pass, time);
      if (pass == PointerEventPass.Main) {
         if (this.pendingStroke != null) {
            List changes = event.changes;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
               // While a stroke is pending, one invalid change keeps it waiting unless some change
               // has completed or expired against the computed timeout, which resets it. When all
               // changes are valid, the first one is consumed and the stroke is recognized.
               if (!StrokeUtils.isValid((PointerChange) changes.get(i))) {
                  long timeout = computeTimeout(time);
                  int count = changes.size();
                  for (int k = 0; k < count; k++) {
                     PointerChange change = (PointerChange) changes.get(k);
                     if (change.getCompleted() || StrokeUtils.isExpired(change, time, timeout)) {
                        resetRecognition(false);
                        return;
                     }
                  }
                  return;
               }
            }

            ((PointerChange) changes.get(0)).consume();
            if (this.active) {
               this.status = "recognized";
               PointerChange pending = this.pendingStroke;
               emitResult(pending.time, false);
               commitPending();
            }
            this.pendingStroke = null;
            return;
         }

         // With nothing pending, an event that StrokeDetector accepts has its first change
         // consumed and stored as the pending stroke.
         if (StrokeDetector.isStroke(event, true)) {
            PointerChange change = (PointerChange) event.changes.get(0);
            change.consume();
            this.pendingStroke = change;
            if (this.active) {
               this.status = "waiting";
               notifyWaitingStroke(change);
               return;
            }
         }
      } else if (pass == PointerEventPass.Final) {
         if (this.pendingStroke != null) {
            List changes = event.changes;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
               PointerChange other = (PointerChange) changes.get(i);
               if (other.getCompleted() && other != this.pendingStroke) {
                  resetRecognition(false);
                  break;
               }
            }
         }

         if (ObjectsUtil.equals(this.status, "recognized")) {
            this.status = "idle";
         }
      }
   }

   @Override
   public final void release() {
      // A cancel is emitted only when both a source and a recorded press exist; any pending
      // template is left as it is.
      InteractionSink sink = this.source;
      if (sink != null) {
         PressEvent press = this.pressEvent;
         if (press != null) {
            sink.tryEmit(new PressCancel(press));
         }
      }
      this.pressEvent = null;
      resetRecognition(false);
   }
}
