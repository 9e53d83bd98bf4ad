/*
 * Coroutine body for the phone contacts fragment, with two behaviours selected by id. Id 0 checks
 * the contacts read permission: if granted, it either shows the loaded contacts list or an
 * empty-state message, and otherwise it requests the permission. Any other id rebuilds the
 * contacts RecyclerView for the current linear or grid preference while keeping the scroll
 * position. Every path works on the fragment's shared binding, layout manager fields and
 * preferences, runs straight through without suspending, and ends with the progress frame hidden.
 */
package unnamed;

import com.dradabex.databinding.FragmentPhoneContactsBinding;
import androidx.core.app.ActivityCompat;
import com.dradabex.extension.preference.ContactPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import androidx.fragment.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;

/**
 * One class serves both coroutine variants; create and invoke keep the id so a fresh copy runs the
 * same branch.
 */
public final class LoadContactsSuspend extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Selects the behaviour: 0 loads contacts after a permission check, and any other value
     * rebuilds the layout.
     */
    public final int id;
    public final PhoneContactsFragment fragment;
    
    public LoadContactsSuspend(final PhoneContactsFragment fragment, final Continuation continuation2, final int id) {
        super(2, continuation2);
        this.id = id;
        this.fragment = fragment;
    }
    
    /**
     * Builds a fresh instance bound to the new continuation; any id other than 0 is normalised to
     * 1, which takes the same default branch.
     */
    @Override
    public final Continuation create(final Object o, final Continuation continuation2) {
        final int id = this.id;
        final PhoneContactsFragment fragment = this.fragment;
        switch (id) {
            default: {
                return new LoadContactsSuspend(fragment, continuation2, 1);
            }
            case 0: {
                return new LoadContactsSuspend(fragment, continuation2, 0);
            }
        }
    }
    
    /**
     * Creates a fresh copy and runs its body at once with Unit as the prior result, then returns
     * Unit; the body has no suspension points, so it completes before this returns.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit instance = Unit.INSTANCE;
        final CoroutineScope scope = (CoroutineScope)o;
        final Continuation continuation2 = (Continuation)o2;
        switch (this.id) {
            default: {
                ((LoadContactsSuspend)this.create(scope, continuation2)).invokeSuspend(instance);
                return instance;
            }
            case 0: {
                ((LoadContactsSuspend)this.create(scope, continuation2)).invokeSuspend(instance);
                return instance;
            }
        }
    }
    
    /**
     * Both branches first rethrow a failed prior result through throwOnFailure, then update views
     * directly on the fragment's binding.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        final int id = this.id;
        final Unit instance = Unit.INSTANCE;
        final PhoneContactsFragment fragment = this.fragment;
        switch (id) {
            default: {
                ResultKt.throwOnFailure(o);
                final FragmentPhoneContactsBinding binding = fragment.binding;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE: the progress frame is shown and
                // the list hidden while the layout is swapped.
                binding.frameProgressPhoneAll.setVisibility(0);
                final FragmentPhoneContactsBinding binding2 = fragment.binding;
                binding2.recyclerContactAll.setVisibility(8);
                final ContactPrefs displayMode = fragment.appPreferences;
                final boolean isLinear = displayMode.loadContactAllIsLinear();
                int position;
                // The first visible position is captured from the current manager before it is
                // replaced, so the new layout can scroll back to the same place; a manager not yet
                // created gives position 0.
                if (isLinear) {
                    final LinearLayoutManager linearLayoutManager = fragment.linearLayoutManager;
                    int scrollPosition;
                    if (linearLayoutManager != null) {
                        scrollPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    }
                    else {
                        scrollPosition = 0;
                    }
                    position = scrollPosition;
                }
                else {
                    if (isLinear) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The grid manager field holds a LinearLayoutManager type, which
                    // GridLayoutManager extends, so the same findFirstVisibleItemPosition call
                    // serves both modes.
                    final LinearLayoutManager gridLayoutManager = fragment.gridLayoutManager;
                    position = 0;
                    if (gridLayoutManager != null) {
                        position = gridLayoutManager.findFirstVisibleItemPosition();
                    }
                }
                // All existing item decorations are removed by repeatedly removing index 0 until
                // none remain, so the spacing decoration added below does not stack on top of
                // earlier ones with each rebuild.
                while (true) {
                    final FragmentPhoneContactsBinding binding3 = fragment.binding;
                    if (binding3.recyclerContactAll.getItemDecorationCount() <= 0) {
                        break;
                    }
                    final FragmentPhoneContactsBinding binding4 = fragment.binding;
                    binding4.recyclerContactAll.removeItemDecorationAt(0);
                }
                // The preference is read again to choose which manager to build.
                final ContactPrefs displayMode2 = fragment.appPreferences;
                final boolean isLinear2 = displayMode2.loadContactAllIsLinear();
                if (isLinear2) {
                    final FragmentActivity requireHost = fragment.requireActivity();
                    final MainActivity mainActivity = (MainActivity)requireHost;
                    // A vertical (orientation 1), non-reversed linear manager is stored on the
                    // fragment so later rebuilds can read its scroll position.
                    fragment.linearLayoutManager = new LinearLayoutManager(fragment.requireContext(), 1, false);
                    final FragmentPhoneContactsBinding binding5 = fragment.binding;
                    binding5.recyclerContactAll.setLayoutManager(fragment.linearLayoutManager);
                }
                else {
                    if (isLinear2) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    final FragmentActivity requireHost2 = fragment.requireActivity();
                    final MainActivity mainActivity2 = (MainActivity)requireHost2;
                    // The grid starts with 2 columns, and updateSpanCount then adjusts the count
                    // after the manager is attached.
                    fragment.gridLayoutManager = new GridLayoutManager(fragment.requireContext(), 2);
                    final FragmentPhoneContactsBinding binding6 = fragment.binding;
                    binding6.recyclerContactAll.setLayoutManager(fragment.gridLayoutManager);
                    fragment.updateSpanCount();
                }
                final FragmentActivity requireHost3 = fragment.requireActivity();
                final MainActivity mainActivity3 = (MainActivity)requireHost3;
                final FragmentPhoneContactsBinding binding7 = fragment.binding;
                // One spacing decoration is added back after the earlier loop cleared them all.
                LayoutProvider2.addSpacingDecoration(mainActivity3, binding7.recyclerContactAll, 12);
                final FragmentActivity requireHost4 = fragment.requireActivity();
                final MainActivity mainActivity4 = (MainActivity)requireHost4;
                final FragmentPhoneContactsBinding binding8 = fragment.binding;
                final ImageView imageRight = binding8.viewPhoneAllSwitchView;
                final ContactPrefs displayMode3 = fragment.appPreferences;
                // The toggle icon is set from the current preference so it matches the layout just
                // built.
                LayoutProvider2.setViewModeIcon(mainActivity4, imageRight, displayMode3.loadContactAllIsLinear());
                final FragmentPhoneContactsBinding binding9 = fragment.binding;
                final RecyclerView recyclerView = binding9.recyclerContactAll;
                final AppNotifyHelper actionNine = AppNotifyHelper.actionNine;
                final FragmentActivity requireHost5 = fragment.requireActivity();
                // The contacts adapter and the index list adapter both come from the shared helper
                // built with the host activity.
                recyclerView.setAdapter(actionNine.loadContactsAdapter((MainActivity)requireHost5));
                final FragmentPhoneContactsBinding binding10 = fragment.binding;
                final ListView list = binding10.listPhoneToc;
                final FragmentActivity requireHost6 = fragment.requireActivity();
                list.setAdapter(AppNotifyHelper.buildContactIndex((MainActivity)requireHost6));
                final FragmentPhoneContactsBinding binding11 = fragment.binding;
                // The scroll runs after the new manager and adapter are set, so the saved position
                // refers to the new layout.
                binding11.recyclerContactAll.smoothScrollToPosition(position);
                final FragmentPhoneContactsBinding binding12 = fragment.binding;
                final CardView cardView = binding12.cardOptionPhoneAllSort;
                final FragmentPhoneContactsBinding binding13 = fragment.binding;
                // The item count is null when no adapter is attached, and the sort card's enabled
                // state is derived from it.
                final RecyclerView.Adapter adapter = binding13.recyclerContactAll.getAdapter();
                Integer n;
                if (adapter != null) {
                    n = adapter.getItemCount();
                }
                else {
                    n = null;
                }
                LayoutProvider2.updateEnabledByCount(cardView, n);
                final FragmentPhoneContactsBinding binding14 = fragment.binding;
                // The list and the scroll-up and scroll-down controls are shown and the progress
                // frame hidden only after everything is rebuilt.
                binding14.recyclerContactAll.setVisibility(0);
                final FragmentPhoneContactsBinding binding15 = fragment.binding;
                binding15.viewPhoneAllScrollUp.setVisibility(0);
                final FragmentPhoneContactsBinding binding16 = fragment.binding;
                binding16.viewPhoneAllScrollDown.setVisibility(0);
                final FragmentPhoneContactsBinding binding17 = fragment.binding;
                binding17.frameProgressPhoneAll.setVisibility(8);
                return instance;
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                // checkSelfPermission returns 0, which is PackageManager.PERMISSION_GRANTED, when
                // contacts may be read.
                if (fragment.requireContext().checkSelfPermission("android.permission.READ_CONTACTS") == 0) {
                    final AppNotifyHelper actionNine2 = AppNotifyHelper.actionNine;
                    final FragmentActivity requireHost7 = fragment.requireActivity();
                    // The adapter's items list is cast to ArrayList to test for at least one
                    // contact before the list view is shown.
                    if (((ArrayList)actionNine2.loadContactsAdapter((MainActivity)requireHost7).items).size() > 0) {
                        final FragmentPhoneContactsBinding binding18 = fragment.binding;
                        final RecyclerView recyclerView2 = binding18.recyclerContactAll;
                        final FragmentActivity requireHost8 = fragment.requireActivity();
                        recyclerView2.setAdapter(actionNine2.loadContactsAdapter((MainActivity)requireHost8));
                        final FragmentPhoneContactsBinding binding19 = fragment.binding;
                        final ListView list2 = binding19.listPhoneToc;
                        final FragmentActivity requireHost9 = fragment.requireActivity();
                        list2.setAdapter(AppNotifyHelper.buildContactIndex((MainActivity)requireHost9));
                        final FragmentActivity requireHost10 = fragment.requireActivity();
                        ((MainActivity)requireHost10).setStatusBarState(false, true);
                        final FragmentPhoneContactsBinding binding20 = fragment.binding;
                        binding20.recyclerContactAll.setVisibility(0);
                        final FragmentPhoneContactsBinding binding21 = fragment.binding;
                        binding21.viewPhoneAllScrollUp.setVisibility(0);
                        final FragmentPhoneContactsBinding binding22 = fragment.binding;
                        binding22.viewPhoneAllScrollDown.setVisibility(0);
                        final FragmentPhoneContactsBinding binding23 = fragment.binding;
                        binding23.linearPhoneAllOption.setVisibility(0);
                        final FragmentPhoneContactsBinding binding24 = fragment.binding;
                        ((LinearLayout)binding24.linearMsgNoContactsAll).setVisibility(8);
                        final FragmentPhoneContactsBinding binding25 = fragment.binding;
                        final CardView cardView2 = binding25.cardOptionPhoneAllSort;
                        final FragmentPhoneContactsBinding binding26 = fragment.binding;
                        final RecyclerView.Adapter adapter2 = binding26.recyclerContactAll.getAdapter();
                        Integer n2;
                        if (adapter2 != null) {
                            n2 = adapter2.getItemCount();
                        }
                        else {
                            n2 = null;
                        }
                        // The sort card is enabled at full opacity only with 2 or more items,
                        // since sorting one item does nothing; a count of 1 gives alpha 0.5 and
                        // disabled, and a null count leaves the card unchanged.
                        if (n2 != null) {
                            final int intValue = n2;
                            if (intValue > 1) {
                                cardView2.setAlpha(1.0f);
                                cardView2.setEnabled(true);
                            }
                            else {
                                cardView2.setAlpha(0.5f);
                                cardView2.setEnabled(false);
                            }
                        }
                    }
                    else {
                        // With no contacts, the list, index, scroll controls and options row are
                        // hidden and only the no-contacts message is shown.
                        final FragmentActivity requireHost11 = fragment.requireActivity();
                        ((MainActivity)requireHost11).setStatusBarState(false, false);
                        final FragmentPhoneContactsBinding binding27 = fragment.binding;
                        binding27.recyclerContactAll.setVisibility(8);
                        final FragmentPhoneContactsBinding binding28 = fragment.binding;
                        binding28.listPhoneToc.setVisibility(8);
                        final FragmentPhoneContactsBinding binding29 = fragment.binding;
                        binding29.viewPhoneAllScrollUp.setVisibility(8);
                        final FragmentPhoneContactsBinding binding30 = fragment.binding;
                        binding30.viewPhoneAllScrollDown.setVisibility(8);
                        final FragmentPhoneContactsBinding binding31 = fragment.binding;
                        binding31.linearPhoneAllOption.setVisibility(8);
                        final FragmentPhoneContactsBinding binding32 = fragment.binding;
                        ((LinearLayout)binding32.linearMsgNoContactsAll).setVisibility(0);
                    }
                    // The progress frame is hidden in both the contacts case and the empty case.
                    final FragmentPhoneContactsBinding binding33 = fragment.binding;
                    binding33.frameProgressPhoneAll.setVisibility(8);
                }
                else {
                    // Without the permission, it is requested from the host activity with request
                    // code 13, which Android passes back with the result; the list is not touched
                    // here.
                    final String s = "android.permission.READ_CONTACTS";
                    final FragmentActivity requireHost12 = fragment.requireActivity();
                    ActivityCompat.requestPermissions((MainActivity)requireHost12, new String[] { s }, 13);
                    final FragmentPhoneContactsBinding binding34 = fragment.binding;
                    binding34.frameProgressPhoneAll.setVisibility(8);
                }
                return instance;
            }
        }
    }
}
