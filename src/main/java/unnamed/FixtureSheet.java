package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.ui.activity.content.FixtureType;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Locale;

/**
 * The sheet that adds a fixture to a home dashboard slot (SwitchTask kind 26 shows it with the
 * argument "slot_name"). Picking a fixture type sends "add_fixture_result" with "slot" and "type",
 * which HomeDashboardFragment's listener (MultiCallbackAdapter kind 7) adds to that slot, and
 * "instance_id", the fixture's own id for its stored choice (a basic app's app, a widget).
 */
public final class FixtureSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (FixtureType type : FixtureType.values()) {
            if (type == FixtureType.NONE) {
                continue;
            }
            TextView row = new TextView(requireContext());
            String words = type.name().replace('_', ' ').toLowerCase(Locale.ROOT);
            row.setText(Character.toUpperCase(words.charAt(0)) + words.substring(1));
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                Bundle result = new Bundle();
                result.putString("slot", requireArguments().getString("slot_name"));
                result.putString("type", type.name());
                result.putInt("instance_id", freeFixtureId());
                getParentFragmentManager().setFragmentResult("add_fixture_result", result);
                dismiss();
            });
            list.addView(row);
        }
        return list;
    }

    /**
     * The first id that AppPrefs keeps fixture choices under (1-8, 21-24, 31-34, 41-44) which no
     * fixture on the dashboard holds; -1 when all are held.
     */
    private int freeFixtureId() {
        HomeDashboardFragment dashboard = (HomeDashboardFragment) requireParentFragment();
        java.util.List<CacheKeyParts> held = new java.util.ArrayList<>();
        for (PanelType panel : new PanelType[]{PanelType.PANEL_START, PanelType.PANEL_CENTER, PanelType.PANEL_END}) {
            held.addAll(dashboard.getSlotFixtures(panel));
        }
        for (int id : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 21, 22, 23, 24, 31, 32, 33, 34, 41, 42, 43, 44}) {
            boolean free = true;
            for (CacheKeyParts fixture : held) {
                free &= fixture.variant != id;
            }
            if (free) {
                return id;
            }
        }
        return -1;
    }
}
