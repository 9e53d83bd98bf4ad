/*
 * End icon handler for text fields that show or hide a password. The icon is the eye drawable
 * unless a non-zero custom resource is given, and clicks go to an ActionClickListener2 built at
 * construction. Attaching an EditText and calling b() both run p(). q() masks the text only for
 * password input types, while r() masks whenever a field is attached.
 */
package unnamed;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.dradabex.R;

/** End icon delegate that toggles the visibility of a password field. */
public final class PasswordToggleEndIconDelegate extends EndIconHandler {
  public final ActionClickListener2 clickListener;

  public int iconResId = R.drawable.design_password_eye;
  public EditText editText;

  public PasswordToggleEndIconDelegate(EndIconContainer endIconContainer, int customIconResId) {
    super(endIconContainer);

    clickListener =
        new ActionClickListener2(this, 0);
    // Zero means no custom icon, so the default eye drawable stays.
    if (customIconResId != 0) {
      iconResId = customIconResId;
    }
  }

  @Override
  public final void b() {
    p();
  }

  @Override
  public final boolean j() {
    return true;
  }

  @Override
  public final int d() {
    return iconResId;
  }

  @Override
  public final int c() {
    return R.string.password_toggle_content_description;
  }

  @Override
  public final View.OnClickListener f() {
    return clickListener;
  }

  @Override
  public final void l(EditText input) {
    // The field is stored before p() runs, so that k(), q() and r() can work on it later.
    editText = input;
    p();
  }

  @Override
  public final void q() {
    // Masks the text again when the field uses a password input type.
    if (editText != null && (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
        || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }


  @Override
  public final boolean k() {
    // Visible unless the EditText exists and masks its text.
    return editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
  }

  @Override
  public final void r() {
    // Unlike q(), this masks regardless of the field's input type.
    if (editText != null) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }
}
