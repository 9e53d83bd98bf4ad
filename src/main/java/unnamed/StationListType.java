/*
 * Subclassing TypeToken lets Gson read List<? extends RadioBrowserStationDto> at runtime.
 */
package unnamed;

import com.dradabex.service.radio.RadioBrowserStationDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StationListType extends TypeToken<List<? extends RadioBrowserStationDto>> {
}
