/*
 * Settings screen for choosing a weather provider. onCreateView inflates the layout, binds four
 * required child views into a CalendarPickerBinding, shows the stored provider's name, and sets
 * Compose content that wraps a ChoiceDialog over the list of provider names. onViewCreated then
 * attaches a click listener to the binding's click target. The binding and the preferences helper
 * exist only between onCreateView and onDestroyView, which clears them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public class WeatherProviderFragment extends BaseFragment4 {
    public CalendarPickerBinding binding;
    public WeatherPrefs helper;
    public final ObservableState isBusy = StateFactory.create(Boolean.FALSE);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        helper = new WeatherPrefs((MainActivity) getHostActivity());

        // id is updated before each lookup, so the failure message below names the first view that
        // was missing.
        int id;
        id = R.layout.menu_service_temp;
        View view = inflater.inflate(id, container, false);

        id = R.id.compose_setting_weather_provider;
        ComposeView c = (ComposeView) ViewFinder.findChildById(view, id);
        if (c != null) {
            id = R.id.linear_setting_weather;
            if ((LinearLayout) ViewFinder.findChildById(view, id) != null) {
                id = R.id.linear_setting_weather_provider;
                LinearLayout q = (LinearLayout) ViewFinder.findChildById(view, id);
                if (q != null) {
                    id = R.id.text_weather_provider;
                    TextView t = (TextView) ViewFinder.findChildById(view, id);
                    if (t != null) {
                        // The inflated root is cast to ScrollView and is later returned as
                        // binding.scrollRoot.
                        binding = new CalendarPickerBinding((ScrollView) view, c, q, t, 1);

                        //Set the Current Weather Provider Text
                        String[] providerArray = getFragmentResources().getStringArray(R.array.setting_weather_provider);
                        List<String> providers = ListUtils.asList(providerArray);

                        // Fall back to the shared preferences when the context's ones are unavailable.
                        Context context = helper.context;
                        SharedPreferences prefs = FallbackPreferences.instance;
                        if (context != null) {
                            try {
                                // Any exception from the lookup, including the
                                // NullPointerException that getClass throws on a null result,
                                // leaves the fallback preferences in place.
                                SharedPreferences preferences = PreferenceLookup.forContext(context);
                                preferences.getClass();
                                prefs = preferences;
                            } catch (Exception ignored) {}
                        }
                        // Example: with three provider names, a stored index of 1 shows the second
                        // name, -1 or 3 shows an empty label, and a missing key reads as 0, which
                        // shows the first name.
                        int providerIndex = prefs.getInt("pref_user_weather_provider", 0);
                        binding.labelText.setText(providerIndex >= 0 && providerIndex < providers.size() ? providers.get(providerIndex) : "");

                        c = binding.composeView;
                        c.setContent(new ComposableBlock(-1870419901, true, new ChoiceDialog(this, providers, 0)));
                        return binding.scrollRoot;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        helper = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // binding is set in onCreateView, which runs before this callback, so it is non-null here.
        binding.clickTarget.setOnClickListener(new ActionClickListener2(this, 12));
    }
}
