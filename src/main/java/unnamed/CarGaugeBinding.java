package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dradabex.ui.custom.gauge.DistanceTotalView;
import com.dradabex.ui.custom.gauge.DistanceView;
import com.dradabex.ui.custom.gauge.IndicatorView;
import com.dradabex.ui.custom.gauge.SpeedTopView;
import com.dradabex.ui.custom.gauge.SpeedView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_car_gauge that CarGaugeFragment binds (its onCreateView looks each one up; compose_car_gauge_counters hosts the counters).
 */
public final class CarGaugeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonCheckStats;
    public final ComposeView composeCarGaugeCounters;
    public final FrameLayout contentDataStatsDuration;
    public final FrameLayout contentDataStatsTopSpeed;
    public final DistanceTotalView distanceTotalViewGauge;
    public final DistanceView distanceViewGauge;
    public final FrameLayout frameAccuracyAverage;
    public final FrameLayout frameAccuracyCurrent;
    public final FrameLayout frameDistanceView;
    public final FrameLayout frameGaugeCounters;
    public final FrameLayout frameGaugeFilterInit;
    public final FrameLayout frameGaugeIndicator;
    public final FrameLayout frameGaugeOverall;
    public final FrameLayout frameGaugeSectionCounters;
    public final FrameLayout frameGaugeSectionIndicator;
    public final FrameLayout frameGaugeSectionOverall;
    public final FrameLayout frameGaugeSectionVelocity;
    public final FrameLayout frameGaugeVelocity;
    public final FrameLayout frameSpeedView;
    public final FrameLayout frameTopSpeed;
    public final FrameLayout frameTopSpeedAvg;
    public final FrameLayout frameTotalDistance;
    public final FrameLayout frameTotalDuration;
    public final IndicatorView indicatorAccuracyAverage;
    public final IndicatorView indicatorAccuracyCurrent;
    public final SpeedTopView speedTopViewGauge;
    public final SpeedView speedViewGauge;
    public final TextView textCarGaugeAverageSpeed;
    public final TextView textCarGaugeTopSpeed;
    public final TextView textCarGaugeTotalDuration;
    public final TextView textGaugeCounters;
    public final TextView textGaugeIndicator;
    public final TextView textGaugeOverall;
    public final TextView textGaugeVelocity;

    public CarGaugeBinding(ConstraintLayout root, MaterialButton buttonCheckStats, ComposeView composeCarGaugeCounters, FrameLayout contentDataStatsDuration, FrameLayout contentDataStatsTopSpeed, DistanceTotalView distanceTotalViewGauge, DistanceView distanceViewGauge, FrameLayout frameAccuracyAverage, FrameLayout frameAccuracyCurrent, FrameLayout frameDistanceView, FrameLayout frameGaugeCounters, FrameLayout frameGaugeFilterInit, FrameLayout frameGaugeIndicator, FrameLayout frameGaugeOverall, FrameLayout frameGaugeSectionCounters, FrameLayout frameGaugeSectionIndicator, FrameLayout frameGaugeSectionOverall, FrameLayout frameGaugeSectionVelocity, FrameLayout frameGaugeVelocity, FrameLayout frameSpeedView, FrameLayout frameTopSpeed, FrameLayout frameTopSpeedAvg, FrameLayout frameTotalDistance, FrameLayout frameTotalDuration, IndicatorView indicatorAccuracyAverage, IndicatorView indicatorAccuracyCurrent, SpeedTopView speedTopViewGauge, SpeedView speedViewGauge, TextView textCarGaugeAverageSpeed, TextView textCarGaugeTopSpeed, TextView textCarGaugeTotalDuration, TextView textGaugeCounters, TextView textGaugeIndicator, TextView textGaugeOverall, TextView textGaugeVelocity) {
        this.root = root;
        this.buttonCheckStats = buttonCheckStats;
        this.composeCarGaugeCounters = composeCarGaugeCounters;
        this.contentDataStatsDuration = contentDataStatsDuration;
        this.contentDataStatsTopSpeed = contentDataStatsTopSpeed;
        this.distanceTotalViewGauge = distanceTotalViewGauge;
        this.distanceViewGauge = distanceViewGauge;
        this.frameAccuracyAverage = frameAccuracyAverage;
        this.frameAccuracyCurrent = frameAccuracyCurrent;
        this.frameDistanceView = frameDistanceView;
        this.frameGaugeCounters = frameGaugeCounters;
        this.frameGaugeFilterInit = frameGaugeFilterInit;
        this.frameGaugeIndicator = frameGaugeIndicator;
        this.frameGaugeOverall = frameGaugeOverall;
        this.frameGaugeSectionCounters = frameGaugeSectionCounters;
        this.frameGaugeSectionIndicator = frameGaugeSectionIndicator;
        this.frameGaugeSectionOverall = frameGaugeSectionOverall;
        this.frameGaugeSectionVelocity = frameGaugeSectionVelocity;
        this.frameGaugeVelocity = frameGaugeVelocity;
        this.frameSpeedView = frameSpeedView;
        this.frameTopSpeed = frameTopSpeed;
        this.frameTopSpeedAvg = frameTopSpeedAvg;
        this.frameTotalDistance = frameTotalDistance;
        this.frameTotalDuration = frameTotalDuration;
        this.indicatorAccuracyAverage = indicatorAccuracyAverage;
        this.indicatorAccuracyCurrent = indicatorAccuracyCurrent;
        this.speedTopViewGauge = speedTopViewGauge;
        this.speedViewGauge = speedViewGauge;
        this.textCarGaugeAverageSpeed = textCarGaugeAverageSpeed;
        this.textCarGaugeTopSpeed = textCarGaugeTopSpeed;
        this.textCarGaugeTotalDuration = textCarGaugeTotalDuration;
        this.textGaugeCounters = textGaugeCounters;
        this.textGaugeIndicator = textGaugeIndicator;
        this.textGaugeOverall = textGaugeOverall;
        this.textGaugeVelocity = textGaugeVelocity;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
