/*
 * Reads one state element's attributes from the XML parser's current position through STATE_ATTRS
 * and keeps its layout id and four margin dimensions. A margin attribute that is absent leaves its
 * field at NaN, and an absent layout leaves layoutId at -1. When the id names a layout resource,
 * that layout is inflated and a new ConstraintSetBuilder is applied to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintStateParser
{
  /**
   * NaN means the attribute was not present.
   */
  public float bottomMargin = Float.NaN;
  public float topMargin = Float.NaN;
  public float startMargin = Float.NaN;
  public float endMargin = Float.NaN;
  public int layoutId = -1;
  
  public ConstraintStateParser(Context context, XmlResourceParser parser)
  {
    TypedArray arr = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ConstraintStyleables.STATE_ATTRS);
    int count = arr.getIndexCount();
    for (int i = 0; i < count; i++)
    {
      int index = arr.getIndex(i);
      // Indices 0 to 4 are positions within ConstraintStyleables.STATE_ATTRS; any other index is
      // logged as unknown.
      if (index == 0)
      {
        layoutId = arr.getResourceId(index, layoutId);
        String typeName = context.getResources().getResourceTypeName(layoutId);
        context.getResources().getResourceName(layoutId);
        if ("layout".equals(typeName))
        {
          ConstraintSetBuilder builder = new ConstraintSetBuilder();
          LayoutInflater inflater = LayoutInflater.from(context);
          // Inflated with a null root, so the layout is not attached to any parent.
          ConstraintLayout layout = (ConstraintLayout)inflater.inflate(layoutId, null);
          builder.applyTo(layout);
        }
      }
      else if (index == 1)
      {
        endMargin = arr.getDimension(index, endMargin);
      }
      else if (index == 2)
      {
        topMargin = arr.getDimension(index, topMargin);
      }
      else if (index == 3)
      {
        startMargin = arr.getDimension(index, startMargin);
      }
      else if (index == 4)
      {
        bottomMargin = arr.getDimension(index, bottomMargin);
      }
      else
      {
        Log.v("ConstraintLayoutStates", "Unknown tag");
      }
    }
    // Returns the TypedArray to the system, so it must not be read after this point.
    arr.recycle();
  }
}
