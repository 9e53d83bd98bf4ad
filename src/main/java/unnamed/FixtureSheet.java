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
 * which HomeDashboardFragment's listener (MultiCallbackAdapter kind 7) adds to that slot; no
 * "instance_id" is sent, so the listener's -1 applies.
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
                getParentFragmentManager().setFragmentResult("add_fixture_result", result);
                dismiss();
            });
            list.addView(row);
        }
        return list;
    }
}
