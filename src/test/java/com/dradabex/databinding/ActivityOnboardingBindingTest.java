package com.dradabex.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import com.dradabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityOnboardingBindingTest {
  @Test
  public void inflatesTheOnboardingLayoutWithEveryStep() {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Dradabex_Dark));

    ActivityOnboardingBinding binding = ActivityOnboardingBinding.inflate(inflater);

    assertSame(binding.getRoot(), binding.rootLayout);
    assertNotNull(binding.progressStep6);
    assertSame(binding.languageSpinner, binding.getRoot().findViewById(R.id.language_spinner));
  }
}
