package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;

public final class LongClickHandler2 implements View.OnLongClickListener {
   public final int index;
   public final WeatherFragment owner;

   public LongClickHandler2(WeatherFragment owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final boolean onLongClick(View view) {
      WeatherFragment fragment = this.owner;
      switch(this.index) {
         case 0:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.leftBinding.textWeatherTemp);
            return true;
         case 1:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.leftBinding.textWeatherMax);
            return true;
         case 2:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.leftBinding.textWeatherMin);
            return true;
         case 3:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rightBinding.textWeatherHumidity);
            return true;
         case 4:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rightBinding.textWeatherWindSpeed);
            return true;
         case 5:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rightBinding.textWeatherWindFrom);
            return true;
         case 6:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rightBinding.textWeatherSunrise);
            return true;
         case 7:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rightBinding.textWeatherSunset);
            return true;
         case 8:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherTempRow);
            return true;
         case 9:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherUpdatedRow);
            return true;
         case 10:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherMaxRow);
            return true;
         case 11:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherMinRow);
            return true;
         case 12:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherHumidityRow);
            return true;
         case 13:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherWindSpeedRow);
            return true;
         case 14:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherWindFromRow);
            return true;
         case 15:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherSunriseRow);
            return true;
         case 16:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.rowBinding.textWeatherSunsetRow);
            return true;
         default:
            ((MainActivity)fragment.getActivity()).showDataInfoDialog(fragment.leftBinding.textWeatherUpdated);
            return true;
      }
   }
}
