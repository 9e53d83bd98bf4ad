/*
 * Handles a click on a phone contacts screen by branching on the integer action fixed at
 * construction and acting on the PhoneContactsFragment it was given. Action 0 flips the stored
 * linear/grid mode and reloads contacts in a coroutine. Actions 1 and 2 pass a position one before
 * or one after the current one to the RecyclerView's c0. Action 3 flips the stored contact sort
 * flag and installs a new adapter, and any other value opens a handwriting search screen. Each
 * branch reads the fragment's fields at click time, so its preferences, layout managers, binding
 * and scope must be set up before clicks arrive.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.activity.MainActivity;

public final class ActionClickListener4 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 3 pick a specific behaviour, and every other value falls
     * through to the search screen.
     */
    public final int action;

    public final PhoneContactsFragment fragment;

    public ActionClickListener4(PhoneContactsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Stays null unless action 3 finds an adapter on the RecyclerView.
        Integer itemCount = null;
        PhoneContactsFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Calling getClass() on a value before use makes a null field fail at once with a
                // NullPointerException.
                AppPreferences prefs = fragment.displayMode;
                prefs.getClass();
                // The mode is read once and written back inverted, so true is stored as false and
                // false as true.
                boolean linear = prefs.isAllViewLinear();
                if (linear) {
                    AppPreferences prefs2 = fragment.displayMode;
                    prefs2.getClass();
                    prefs2.setAllViewLinear(false);
                } else {
                    // never true here
                    if (linear) {
                        Assertions2.throwUnreachable();
                        return;
                    }
                    AppPreferences prefs2 = fragment.displayMode;
                    prefs2.getClass();
                    prefs2.setAllViewLinear(true);
                }
                // Once the new mode is stored, LoadContactsSuspend is launched with this fragment
                // on the fragment's scope, using DefaultDispatchers.defaultDispatcher rather than
                // the main dispatcher.
                CoroutineScopeHolder scope = fragment.scope;
                MainDispatcher mainDispatcher = Dispatchers.main;
                CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.defaultDispatcher, null, new LoadContactsSuspend(fragment, null, 1), 2);
                return;
            }
            case 1: {
                AppPreferences modePrefs = fragment.displayMode;
                modePrefs.getClass();
                // Linear mode reads from linearLayoutManager and grid mode from gridLayoutManager;
                // both are typed LinearLayoutManager, so the same K0 call serves either mode.
                boolean linear = modePrefs.isAllViewLinear();
                int pos;
                if (linear) {
                    LinearLayoutManager manager = fragment.linearLayoutManager;
                    manager.getClass();
                    pos = manager.K0();
                } else {
                    if (linear) {
                        Assertions2.throwUnreachable();
                        return;
                    }
                    LinearLayoutManager manager = fragment.gridLayoutManager;
                    manager.getClass();
                    pos = manager.K0();
                }
                // Clamping to 1 keeps pos - 1 from going negative: a K0 result of 0 or -1 gives
                // c0(0), while 5 gives c0(4).
                if (pos < 1) {
                    pos = 1;
                }
                ContentLayoutBinding binding = fragment.binding;
                binding.getClass();
                binding.recyclerView.c0(pos - 1);
                return;
            }
            case 2: {
                AppPreferences modePrefs = fragment.displayMode;
                modePrefs.getClass();
                // Same mode choice as action 1, but reading L0 from the matching layout manager.
                boolean linear = modePrefs.isAllViewLinear();
                int lastVisible;
                if (linear) {
                    LinearLayoutManager manager = fragment.linearLayoutManager;
                    manager.getClass();
                    lastVisible = manager.L0();
                } else {
                    if (linear) {
                        Assertions2.throwUnreachable();
                        return;
                    }
                    LinearLayoutManager manager = fragment.gridLayoutManager;
                    manager.getClass();
                    lastVisible = manager.L0();
                }
                ContentLayoutBinding binding = fragment.binding;
                binding.getClass();
                BaseAdapter2 adapter = binding.recyclerView.getAdapter();
                adapter.getClass();
                // The target is only sent while lastVisible is below the adapter's item count:
                // with 10 items, an L0 result of 3 gives c0(4), and 10 or more sends nothing.
                if (lastVisible < adapter.getItemCount()) {
                    ContentLayoutBinding scrollBinding = fragment.binding;
                    scrollBinding.getClass();
                    scrollBinding.recyclerView.c0(lastVisible + 1);
                }
                return;
            }
            case 3: {
                ContentLayoutBinding binding = fragment.binding;
                binding.getClass();
                BaseAdapter2 adapter = binding.recyclerView.getAdapter();
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                }
                itemCount.getClass();
                // The order is only changed when the list holds more than one item; with 0 or 1
                // items the click does nothing.
                if (itemCount.intValue() > 1) {
                    AppPreferences sortPrefs = fragment.displayMode;
                    sortPrefs.getClass();
                    Context context = sortPrefs.context;
                    // DefaultPreferences.instance is used whenever the display-mode preferences
                    // have no context or the provider call throws, so both paths leave preferences
                    // assigned before the flag is read.
                    SharedPreferences defaultPreferences = DefaultPreferences.instance;
                    SharedPreferences preferences;
                    if (context != null) {
                        try {
                            preferences = PreferencesProvider.getDefaultPreferences(context);
                            preferences.getClass();
                        } catch (Exception e) {
                            preferences = defaultPreferences;
                        }
                    } else {
                        preferences = defaultPreferences;
                    }
                    // The stored flag decides the direction: true clears it and installs the
                    // adapter built with 6, false sets it and installs the one built with 2.
                    boolean descending = preferences.getBoolean("pref_user_contact_list_desc", false);
                    AppPreferences currentPrefs = fragment.displayMode;
                    if (descending) {
                        // A null displayMode skips the flag update, but the adapter is still
                        // replaced.
                        if (currentPrefs != null) {
                            currentPrefs.setContactListDesc(false);
                        }
                        ContentLayoutBinding listBinding = fragment.binding;
                        listBinding.getClass();
                        RecyclerView recyclerView = listBinding.recyclerView;
                        HostActivity activity = fragment.getHostActivity();
                        activity.getClass();
                        // getHostActivity() is cast to MainActivity for the adapter factory, so a
                        // host of another type fails with ClassCastException.
                        recyclerView.setAdapter(ContactAdapterFactory.buildContactAdapter(6, ((MainActivity) activity)));
                    } else {
                        // The preferences are looked up again from the current displayMode's
                        // context; the result replaces defaultPreferences for the check below,
                        // which keeps DefaultPreferences.instance when there is no context or the
                        // lookup throws.
                        currentPrefs.getClass();
                        Context currentContext = currentPrefs.context;
                        if (currentContext != null) {
                            try {
                                SharedPreferences reloaded = PreferencesProvider.getDefaultPreferences(currentContext);
                                reloaded.getClass();
                                defaultPreferences = reloaded;
                            } catch (Exception e) {
                                // fall back to the default preferences
                            }
                        }
                        // The flag is rechecked against the reloaded preferences, and the adapter
                        // built with 2 is only installed if it is still false.
                        if (!defaultPreferences.getBoolean("pref_user_contact_list_desc", false)) {
                            AppPreferences ascendingPrefs = fragment.displayMode;
                            if (ascendingPrefs != null) {
                                ascendingPrefs.setContactListDesc(true);
                            }
                            ContentLayoutBinding listBinding = fragment.binding;
                            listBinding.getClass();
                            RecyclerView recyclerView = listBinding.recyclerView;
                            HostActivity activity = fragment.getHostActivity();
                            activity.getClass();
                            recyclerView.setAdapter(ContactAdapterFactory.buildContactAdapter(2, ((MainActivity) activity)));
                        }
                    }
                }
                return;
            }
            default: {
                BaseFragment3 searchFragment = new HandwritingSearchFragment();
                Bundle arguments = new Bundle();
                // The search fragment is tagged with search_source set to PHONE before it is
                // shown.
                arguments.putString("search_source", "PHONE");
                searchFragment.setArguments(arguments);
                FragmentHost host = fragment.getFragmentHost();
                FragmentTransaction transaction = new FragmentTransaction(host);
                // The fragment is added into android.R.id.content, recorded on the back stack,
                // then committed, in that order.
                transaction.addFragment(android.R.id.content, searchFragment, null, 1);
                transaction.addToBackStack();
                transaction.commit(false);
                return;
            }
        }
    }
}
