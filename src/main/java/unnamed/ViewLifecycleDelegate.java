/*
 * Callbacks mirroring the Android view lifecycle, from creation through view teardown, plus state
 * saving, pause and resume, and low-memory notices.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewLifecycleDelegate {
	void onActivityCreated(final Activity activity, final Bundle attributes, final Bundle savedInstanceState);

	/**
	 * Returns the view built with inflater, with container given as its parent.
	 */
	View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState);

	void onDestroyView();

	void onLowMemory();

	void onPause();

	void onResume();

	void onSaveInstanceState(final Bundle outState);

	void onStart();

	void onStop();

	void onCreate(final Bundle savedInstanceState);

	void onDestroy();
}
