package com.dradabex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.dradabex.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view-binding class in the build inflates its layout and finds each view it requires. */
@RunWith(RobolectricTestRunner.class)
public class EveryBindingInflatesTest {
  private LayoutInflater inflater;

  @Before
  public void setUp() {
    inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Dradabex_Dark));
  }

  @Test
  public void everyBindingInTheBuildInflatesAndBinds() throws Exception {
    List<String> failures = new ArrayList<>();
    TreeSet<String> names = bindingClassNames();
    // activity_main names its bar fragments, which need their activity: MainActivityTest inflates it.
    names.remove("ActivityMainBinding");
    for (String name : names) {
      Class<?> cls = Class.forName("com.dradabex.databinding." + name);
      try {
        ViewBinding binding = inflate(cls);
        if (binding.getRoot() == null) failures.add(name + ": no root");
      } catch (InvocationTargetException e) {
        failures.add(name + ": " + e.getCause());
      }
    }
    assertTrue(names.size() + " bindings, failed:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  @Test
  public void sampleLayoutsNestTheirViewsAsTheCodeExpects() throws Exception {
    // An include takes the id its binding looks up; the included binding's root is that view.
    DialogAccountContentBinding account = DialogAccountContentBinding.inflate(inflater);
    assertSame(account.includeDialogAccount.getRoot(),
        account.getRoot().findViewById(R.id.include_dialog_account));
    // A ScrollView root holds one child, and the views the binding names sit inside it.
    MenuPhoneCallsBinding calls = MenuPhoneCallsBinding.inflate(inflater);
    assertEquals(1, ((ScrollView) calls.getRoot()).getChildCount());
    // A binding that casts its root gets the layout's root as that field.
    FragmentMessageBinding message = FragmentMessageBinding.inflate(inflater);
    assertSame(message.getRoot(), message.cardMessage);
    // A fixture's "full" group sits in a ConstraintLayout, so hiding it (compact mode) hides the
    // full icon and caption with it.
    FixtureBasicBinding basic = FixtureBasicBinding.inflate(inflater);
    basic.groupBasicFull.setVisibility(View.GONE);
    basic.imageViewAppBasicCompact.setVisibility(View.VISIBLE);
    basic.getRoot().measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    assertEquals(View.GONE, basic.frameBasicIconFull.getVisibility());
    assertEquals(View.GONE, basic.frameBasicCaption.getVisibility());
    assertEquals(View.VISIBLE, basic.imageViewAppBasicCompact.getVisibility());
  }

  @Test
  public void handWrittenBindingsKeepTheLayoutRootAsTheirRoot() {
    // The map marker binding's root is the layout's FrameLayout, and its marker fields hold the
    // move and stop markers that the map code shows and hides.
    View marker = inflater.inflate(R.layout.include_map_nav, null, false);
    unnamed.LayoutBindings markerBinding = unnamed.LayoutBindings.bindMapMarker(marker);
    assertSame(marker, markerBinding.getRoot());
    assertSame(marker.findViewById(R.id.image_view_map_marker_move), markerBinding.secondView);
    assertSame(marker.findViewById(R.id.image_view_map_marker_stop), markerBinding.fourthView);
    // The guide category tab's root is its FrameLayout too, and its name is the fourth view.
    unnamed.LayoutBindings tab = unnamed.LayoutBindings.inflateGuideCategoryTab(inflater, null);
    assertSame(tab.rootView, tab.getRoot());
    assertSame(tab.getRoot().findViewById(R.id.text_guide_category_name), tab.fourthView);
  }

  private ViewBinding inflate(Class<?> cls) throws Exception {
    Method inflateMethod = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
    return (ViewBinding) inflateMethod.invoke(null, inflater, null, false);
  }

  private static TreeSet<String> bindingClassNames() throws Exception {
    URL dir = EveryBindingInflatesTest.class.getClassLoader()
        .getResource("com/dradabex/databinding/ActivityMainBinding.class");
    File[] files = new File(dir.toURI()).getParentFile().listFiles();
    TreeSet<String> names = new TreeSet<>();
    for (File file : files) {
      String fileName = file.getName();
      if (fileName.endsWith("Binding.class") && !fileName.contains("$") && !fileName.endsWith("Test.class")) {
        names.add(fileName.substring(0, fileName.length() - ".class".length()));
      }
    }
    return names;
  }
}
