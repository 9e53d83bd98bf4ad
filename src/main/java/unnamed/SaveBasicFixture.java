/*
 * A callback that takes a selected option index, clears the loading flag, shows that option's text
 * in label, and stores the matching BasicEntity as JSON in preferences under a key built from
 * fixtureId. It then sends the BASIC_UPDATE broadcast through the host activity, whether or not
 * anything was written. Both the entity lookup and the broadcast require content to be attached to
 * a MainActivity host.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.dradabex.application.BasicEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SaveBasicFixture implements ym2 {
    public final LoadingState isLoading;
    public final TextView label;
    public final List options;
    public final FixtureContentDialog content;
    public final LauncherPreferences contextHolder;
    public final int fixtureId;

    public SaveBasicFixture(LoadingState isLoading, TextView label, List options, FixtureContentDialog content, LauncherPreferences contextHolder, int fixtureId) {
        this.isLoading = isLoading;
        this.label = label;
        this.options = options;
        this.content = content;
        this.contextHolder = contextHolder;
        this.fixtureId = fixtureId;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        this.isLoading.setValue(Boolean.FALSE);
        List list = this.options;
        // An index outside the options list, such as -1, shows an empty label, yet the lookup
        // below still runs with that index.
        this.label.setText((CharSequence) (intValue >= 0 && intValue < list.size() ? list.get(intValue) : ""));
        // Entity ids are one-based relative to the index: option 0 matches the entity with id 1.
        int id = intValue + 1;
        BaseFragment3 fragment = this.content;
        FragmentHostActivity host = fragment.requireHost();
        host.getClass();
        ArrayList entities = EntityLists.basicEntities((MainActivity) host, true);
        BasicEntity entity = null;
        if (!entities.isEmpty()) {
            Iterator iterator = entities.iterator();
            iterator.getClass();
            // The loop does not stop at a match, so with duplicate ids the last one wins; with no
            // match, entity stays null.
            while (iterator.hasNext()) {
                Object next = iterator.next();
                next.getClass();
                BasicEntity candidate = (BasicEntity) next;
                if (candidate.getId() == id) {
                    entity = candidate;
                }
            }
        }
        Context context = this.contextHolder.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences provided = PreferencesProvider.get(context);
                provided.getClass();
                preferences = provided;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        String json = null;
        try {
            // Gson writes a null entity as the text null, which is then stored; a serialization
            // error or a deep cycle only skips the write.
            json = JsonSupport.gson.toJson(entity);
        } catch (Exception e) {
            LogUtils.warn("Skipping preference write, serialization failed: ", e.getMessage(), "PreferenceHelper");
        } catch (StackOverflowError e) {
            Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
        }
        if (json != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.getClass();
            editor.putString("pref_app_basic_fixture_" + this.fixtureId, json);
            editor.apply();
        }
        Intent intent = new Intent("com.dradabex.fixture.BASIC_UPDATE");
        FragmentHostActivity broadcaster = fragment.requireHost();
        broadcaster.getClass();
        ((MainActivity) broadcaster).sendBroadcast(intent);
        return vo7.a;
    }
}
