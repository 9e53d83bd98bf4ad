/*
 * Runs one of several callbacks chosen by caseId, reading the two objects it needs from first and
 * second. Case 1 removes a fragment by tag. Case 2 uses a packed size to flip a boolean state and
 * bump an int counter. Cases 23 and 24 load a circle-cropped bitmap into an ImageView with Glide.
 * Any other caseId throws NoWhenBranchMatchedException, and wrong types in first or second fail
 * with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;


import com.dradabex.network.GamDriver;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashSet;
import java.util.List;
import androidx.compose.runtime.MutableDoubleState;

public final class DispatchLambda3 implements kotlin.jvm.functions.Function1 {

    /**
     * Only 1, 2, 23 and 24 are handled; each one fixes the types first and second must have.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public DispatchLambda3(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseId) {
            case 1:
                androidx.fragment.app.FragmentManager fragmentManagerHost = (androidx.fragment.app.FragmentManager) this.first;
                String tag = (String) this.second;
                try {
                    androidx.fragment.app.Fragment storedFragment = fragmentManagerHost.findFragmentByTag(tag);
                    // Skips the commit when state is already saved or the manager is destroyed,
                    // since committing then throws.
                    if (storedFragment != null && !fragmentManagerHost.isStateSaved() && !fragmentManagerHost.isDestroyed()) {
                        fragmentManagerHost.beginTransaction().remove(storedFragment).commit();
                    }
                } catch (Exception e) {
                    // Failures are logged, not rethrown, so the caller still gets Unit.
                    Log.e("AgnosticPanel", "Failed to remove fragment for tag ".concat(tag), e);
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.first;
                androidx.compose.runtime.MutableIntState dimensionSource = (androidx.compose.runtime.MutableIntState) this.second;
                long packedValue = ComposeInterop.packedIntSize(input);
                // Both 32-bit halves must be nonzero. For example, 0x0000006400000032 unpacks to
                // 100 and 50, so this branch runs.
                if (((int) (packedValue >> 32)) != 0 && ((int) (packedValue & 4294967295L)) != 0) {
                    // Only a pending zero-size flag leads to an increment. A zero size followed by
                    // a nonzero size bumps the counter once, and later nonzero sizes change
                    // nothing.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(false);
                        dimensionSource.setIntValue(dimensionSource.getIntValue() + 1);
                    }
                    // Breaking falls through to the shared Unit return at the end.
                    break;
                } else {
                    mutableState.setValue(true);
                    break;
                }
            case 23:
                Context context6 = (Context) this.first;
                ImageView imageView = (ImageView) this.second;
                try {
                    // Loads through the plain context, so no fragment lifecycle check is done;
                    // errors are only logged.
                    com.bumptech.glide.Glide.with(context6).asBitmap().circleCrop().load(input).into(imageView);
                } catch (Exception e) {
                    Log.e("LayoutProvider", "Error loading profile image: " + e.getMessage(), e);
                }
                return Unit.INSTANCE;
            case 24:
                androidx.fragment.app.Fragment fragmentHost2 = (androidx.fragment.app.Fragment) this.first;
                ImageView imageView2 = (ImageView) this.second;
                // Skips the load rather than binding Glide to a detached or removing fragment.
                if (!fragmentHost2.isAdded() || fragmentHost2.getContext() == null || fragmentHost2.isRemoving()) {
                    Log.w("LayoutProvider", "Fragment is not attached, skipping image load");
                } else {
                    try {
                        com.bumptech.glide.Glide.with(fragmentHost2).asBitmap().circleCrop().load(input).into(imageView2);
                    } catch (IllegalArgumentException e2) {
                        Log.w("LayoutProvider", "Fragment not attached, using context instead: " + e2.getMessage());
                        Context fallbackContext = fragmentHost2.getContext();
                        if (fallbackContext != null) {
                            com.bumptech.glide.Glide.with(fallbackContext).asBitmap().circleCrop().load(input).into(imageView2);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
