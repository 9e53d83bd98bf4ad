package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.runtime.MutableState;

import com.dradabex.ui.activity.MainActivity;

public final class SettingsClickListener3 implements View.OnClickListener {

    public final int action;
    public final MediaPlayerMenu owner;

    public SettingsClickListener3( MediaPlayerMenu owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                MutableState autoplay = this.owner.autoPlayEnabled;
                boolean newVal = !((Boolean) autoplay.getValue()).booleanValue();
                autoplay.setValue(newVal);
                PreferenceHelper4 owner = this.owner.viewModel;
                if (owner != null) owner.setUserMediaAutoPlay(newVal);
                return;
            }
            case 1: {
                MutableState ml = this.owner.resumeListEnabled;
                boolean newVal = !((Boolean) ml.getValue()).booleanValue();
                ml.setValue(newVal);
                PreferenceHelper4 owner = this.owner.viewModel;
                if (owner != null) owner.setUserMediaResumeList(newVal);
                return;
            }
            case 2: {
                MutableState ml = this.owner.raiseOnSpeedEnabled;
                boolean newVal = !((Boolean) ml.getValue()).booleanValue();
                ml.setValue(newVal);
                PreferenceHelper4 owner = this.owner.viewModel;
                if (owner != null) owner.setUserMediaPlayRaiseOnSpeed(newVal);
                LayoutBinding binding = this.owner.binding;
                binding.getClass();
                ((LinearLayout) binding.iconThree).setVisibility(newVal ? View.VISIBLE : View.GONE);
                return;
            }
            case 3: {
                MutableState ml = this.owner.raiseOnSpeedEachEnabled;
                boolean newVal = !((Boolean) ml.getValue()).booleanValue();
                ml.setValue(newVal);
                PreferenceHelper4 owner = this.owner.viewModel;
                if (owner != null) owner.setUserVideoDisableWarning(newVal);
                return;
            }
            case 4: {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                owner.startActivity(intent);
                return;
            }
            case 5: {
                MutableState mu = this.owner.tipsVisible;
                mu.setValue(true);
                return;
            }
            case 6: {
                MutableState md = this.owner.disableWarningVisible;
                md.setValue(true);
                return;
            }
            default: {
                androidx.fragment.app.FragmentActivity host = this.owner.getActivity();
                host.getClass();
                LayoutBinding binding = this.owner.binding;
                binding.getClass();
                ImageView span = binding.iconOne;
                LayoutBinding binding2 = this.owner.binding;
                binding2.getClass();
                LinearLayout span1 = (LinearLayout) binding2.recyclerView;
                LayoutBinding binding3 = this.owner.binding;
                binding3.getClass();
                LayoutProvider2.toggleLayout((MainActivity) host, span, span1, (ScrollView) binding3.iconFour);
                return;
            }
        }
    }
}
