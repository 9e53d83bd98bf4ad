/*
 * Routes Firebase status results and change events to a FirebaseAuth instance, with kind choosing
 * how each callback behaves. Kind 0 reacts to one more status code and fills the holder before
 * handing it on, while other kinds skip that step.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import j$.util.Objects;

public final class AuthCallbackAdapter implements StatusCallback, PairListener {
  public final int kind;
  public final FirebaseAuth auth;

  public AuthCallbackAdapter(FirebaseAuth auth, int kind) {
    this.kind = kind;
    // Only kind 1 accepts a null auth here; every other kind fails fast on null.
    switch (kind) {
      case 1:
      this.auth = auth;
      break;
      default:
      Objects.requireNonNull(auth);
      this.auth = auth;
      break;
    }
  }

  @Override
  public void handleStatus(Status status) {
    switch (this.kind) {
      default:
        int code = status.a;
        if (code == 17011 || code == 17021 || code == 17005) {
          auth.f();
        }
        break;
      case 0:
        int code2 = status.a;
        // Kind 0 reacts to the same three codes as the default branch plus 17091.
        if (code2 == 17011 || code2 == 17021 || code2 == 17005 || code2 == 17091) {
          auth.f();
        }
        break;
    }
  }

  @Override
  public void onChanged(ChangeEvent event, ResultHolder holder) {
    switch (this.kind) {
      default:
        FirebaseAuth auth = this.auth;
        auth.getClass();
        FirebaseAuth.h(auth, holder, event, true, true);
        break;
      case 0:
        Preconditions4.checkNotNull(event);
        Preconditions4.checkNotNull(holder);
        // Stores the event into the holder first, so holder.value is already set when both reach
        // FirebaseAuth.h.
        holder.value = event;
        FirebaseAuth auth2 = this.auth;
        auth2.getClass();
        FirebaseAuth.h(auth2, holder, event, true, true);
        break;
    }
  }
}
