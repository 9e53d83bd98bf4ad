/*
 * Copies a TextView's text direction heuristic onto a StaticLayout builder and reports whether the
 * view scrolls horizontally, using the TextView's own accessors.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextDirectionAdapter extends TextViewAdapter {
   @Override
   public void configureBuilder(StaticLayout.Builder builder, TextView textView) {
      builder.setTextDirection(textView.getTextDirectionHeuristic());
   }

   @Override
   public boolean isHorizontallyScrollable(TextView textView) {
      return textView.isHorizontallyScrollable();
   }
}
