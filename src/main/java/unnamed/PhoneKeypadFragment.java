/*
 * Builds and runs a phone dial pad screen inside a MainActivity host. onCreateView inflates the
 * layout and resolves each child view into a DialerViews holder, throwing if any view is absent.
 * onViewCreated then uses that holder to set up the related-items list, attach a
 * DialpadClickListener with its own integer code to each key and button, and add the shared text
 * watcher to the number field. The fragment owns one coroutine scope for its whole life:
 * onDestroyView cancels the scope's child jobs and drops the view references, and onDestroy
 * cancels the scope itself. binding and layoutManager are non-null only between onCreateView and
 * onDestroyView.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.ui.activity.MainActivity;

public final class PhoneKeypadFragment extends Fragment {

    /**
     * Lives as long as the fragment, not the view, so it survives view recreation; only its
     * children are cancelled when the view goes away.
     */
    public final CoroutineScope scope;

    public final FragmentTextWatcher textWatcher;

    /**
     * Set at the end of onCreateView and nulled in onDestroyView, so onViewCreated and appendDigit
     * must run while a view exists or they fail on a null binding.
     */
    public DialerViews binding;

    /**
     * Kept only between onViewCreated and onDestroyView, where it is cleared together with the
     * binding.
     */
    public LinearLayoutManager layoutManager;

    public PhoneKeypadFragment() {
        super();
        // A fresh Job owned by this scope alone, so cancelling the scope reaches every coroutine
        // launched in it and no one else's.
        Job ioDispatcher = JobKt.Job(null);
        ScopeExceptionHandler exceptionHandler = new ScopeExceptionHandler(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The context joins the default dispatcher, the Job above and a ScopeExceptionHandler
        // built with this fragment; later plus calls replace elements of the same key, so each of
        // the three keeps its own slot.
        this.scope = CoroutineScopeKt.CoroutineScope(
                defaultDispatcher.plus(ioDispatcher).plus(exceptionHandler));


        // Created once, in the constructor, so the instance added to the number field in
        // onViewCreated is the same object onDestroyView removes.
        this.textWatcher = new FragmentTextWatcher(this, 2);
    }

    @Override
    public final View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, Bundle bundle) {
        
        FragmentActivity host = getActivity();
        
        // A host of another type throws ClassCastException here; a detached fragment gets null
        // from getActivity, and casting null does not fail.
        MainActivity mainActivity = (MainActivity) host;


	// Holds the resource id of the view currently being looked up, so the throw at the end can
	// name it.
	int id;

	// attachToRoot is false because the fragment manager adds the returned view to the container
	// itself.
	View view = layoutInflater.inflate(com.dradabex.R.layout.fragment_phone_keypad, viewGroup, false);
	// The layout's root must be a ConstraintLayout, or this cast throws.
	ConstraintLayout root = (ConstraintLayout) view;

	// Each lookup records its id first, so a missing view can be named in the report below.
		id = com.dradabex.R.id.frame_dial_number;
	// findChildViewById returns null when the id is not in the inflated tree, which skips every
	// later lookup and falls through to the throw.
	FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_dial_number);
	if (frame != null) {
		id = com.dradabex.R.id.frame_fab_phone_call;
	FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_fab_phone_call);
	if (frame2 != null) {
		id = com.dradabex.R.id.frame_key_0;
	FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_0);
	if (frame3 != null) {
		id = com.dradabex.R.id.frame_key_1;
	FrameLayout frame4 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_1);
	if (frame4 != null) {
		id = com.dradabex.R.id.frame_key_2;
	FrameLayout frame5 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_2);
	if (frame5 != null) {
		id = com.dradabex.R.id.frame_key_3;
	FrameLayout frame6 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_3);
	if (frame6 != null) {
		id = com.dradabex.R.id.frame_key_4;
	FrameLayout frame7 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_4);
	if (frame7 != null) {
		id = com.dradabex.R.id.frame_key_5;
	FrameLayout frame8 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_5);
	if (frame8 != null) {
		id = com.dradabex.R.id.frame_key_6;
	FrameLayout frame9 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_6);
	if (frame9 != null) {
		id = com.dradabex.R.id.frame_key_7;
	FrameLayout frame10 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_7);
	if (frame10 != null) {
		id = com.dradabex.R.id.frame_key_8;
	FrameLayout frame11 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_8);
	if (frame11 != null) {
		id = com.dradabex.R.id.frame_key_9;
	FrameLayout frame12 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_9);
	if (frame12 != null) {
		id = com.dradabex.R.id.frame_key_backspace;
	FrameLayout frame13 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_backspace);
	if (frame13 != null) {
		id = com.dradabex.R.id.frame_key_more;
	FrameLayout frame14 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_key_more);
	if (frame14 != null) {
		id = com.dradabex.R.id.frame_phone_back;
	FrameLayout frame15 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_phone_back);
	if (frame15 != null) {
		id = com.dradabex.R.id.frame_phone_backspace;
	FrameLayout frame16 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_phone_backspace);
	if (frame16 != null) {
		id = com.dradabex.R.id.frame_phone_more;
	FrameLayout frame17 = (FrameLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.frame_phone_more);
	if (frame17 != null) {
		id = com.dradabex.R.id.recycler_dial_related;
	RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.dradabex.R.id.recycler_dial_related);
	if (recyclerView != null) {
		id = com.dradabex.R.id.table_phone_dial;
	ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, com.dradabex.R.id.table_phone_dial);
	if (constraintLayout != null) {
		id = com.dradabex.R.id.text_phone_dial_asterisk;
	TextView textView = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_asterisk);
	if (textView != null) {
		id = com.dradabex.R.id.text_phone_dial_hash;
	TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_hash);
	if (textView2 != null) {
		id = com.dradabex.R.id.text_phone_dial_number;
	TextView textView3 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number);
	if (textView3 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_0;
	TextView textView4 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_0);
	if (textView4 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_1;
	TextView textView5 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_1);
	if (textView5 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_2;
	TextView textView6 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_2);
	if (textView6 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_3;
	TextView textView7 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_3);
	if (textView7 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_4;
	TextView textView8 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_4);
	if (textView8 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_5;
	TextView textView9 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_5);
	if (textView9 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_6;
	TextView textView10 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_6);
	if (textView10 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_7;
	TextView textView11 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_7);
	if (textView11 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_8;
	TextView textView12 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_8);
	if (textView12 != null) {
		id = com.dradabex.R.id.text_phone_dial_number_9;
	TextView textView13 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_number_9);
	if (textView13 != null) {
		id = com.dradabex.R.id.text_phone_dial_plus;
	TextView textView14 = (TextView) ViewBindings.findChildViewById(view, com.dradabex.R.id.text_phone_dial_plus);
	if (textView14 != null) {
		// Reached only when every lookup above returned non-null, so binding is never left half
		// filled; on any failure it keeps its previous value.
		this.binding = new DialerViews(root, frame, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, frame10, frame11, frame12, frame13, frame14, frame15, frame16, frame17, recyclerView, textView,
                        textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);

	
	// Returning from inside the innermost block is the only normal exit; every other path ends at
	// the throw below.
	return root;
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	}
	// Example: if frame_key_3 is missing, id still holds frame_key_3 and getResourceName turns it
	// into the package:type/entry name shown in the message.
	throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}


    @Override
    public final void onDestroy() {
        boolean flag1 = true;
        super.onDestroy();
        // Cancelling the Job itself means any later launch in this scope starts already cancelled,
        // which is acceptable since the fragment is finished.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onDestroyView() {
        boolean flag1 = true;

        // The scope's jobs are cancelled before the views are released, so coroutine work stops
        // before the binding becomes null; the scope itself ends in onDestroy.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);

        // The binding may already be gone; a failed removal is ignored.
        try {
            // Reads the binding before it is cleared below; the removal has to happen while the
            // field still points at the old view.
            DialerViews current = this.binding;
            current.dialNumberEdit.removeTextChangedListener(this.textWatcher);
        } catch (Exception ignored) {
        }

        // Dropped so the manager does not keep the destroyed RecyclerView alive; onViewCreated
        // makes a new one for the next view.
        this.layoutManager = null;
        DialerViews remaining = this.binding;
        if (remaining != null) {
            RecyclerView recyclerView = (RecyclerView) remaining.relatedRecycler;
            // Detaching the adapter breaks the link between whatever adapter was set and the
            // destroyed RecyclerView.
            recyclerView.setAdapter(null);
        }

        // Cleared before super.onDestroyView so nothing reaches the old views after the view
        // lifecycle ends.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        FragmentActivity host = getActivity();

        MainActivity mainActivity = (MainActivity) host;
        // Runs on every view creation, so returning to this screen from the back stack reapplies
        // true.
        mainActivity.setBarsVisible(true);
        FragmentActivity host2 = getActivity();

        MainActivity mainActivity2 = (MainActivity) host2;

        // 1 is LinearLayoutManager.VERTICAL and false means items are not reversed, so the list
        // scrolls top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);

        LinearLayoutManager manager = layoutManager;
        this.layoutManager = manager;

        DialerViews recyclerViews = this.binding;

        RecyclerView recyclerView = (RecyclerView) recyclerViews.relatedRecycler;

        // Needs binding to be set, which holds because onViewCreated always follows a successful
        // onCreateView.
        recyclerView.setLayoutManager(this.layoutManager);
        FragmentActivity host3 = getActivity();


        Activity fragmentActivity = (MainActivity) host3;
        DialerViews decorationViews = this.binding;

        recyclerView = (RecyclerView) decorationViews.relatedRecycler;
        Resources resources = fragmentActivity.getResources();
        // The dimension is converted to whole pixels for the current screen; at a density of 3.0,
        // 2dp becomes 6px.
        int magicPadding = resources.getDimensionPixelSize(com.dradabex.R.dimen.common_2dp);
        // Added once per view; since each view creation builds a new RecyclerView, decorations do
        // not pile up.
        recyclerView.addItemDecoration(new SpacingItemDecoration(magicPadding, false));
        DialerViews scrollViews = this.binding;

        recyclerView = (RecyclerView) scrollViews.relatedRecycler;

        // With nested scrolling off, the list does not pass its scroll gestures to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        DialerViews key0Views = this.binding;

        // Each DialpadClickListener gets this fragment and an integer code; the codes 0 to 16 are
        // all different, one per view, and the code is what tells the listener which view was
        // pressed.
        key0Views.frameKey0.setOnClickListener(new DialpadClickListener(this, 0));
        DialerViews watcherViews = this.binding;

        TextView dialNumberText = watcherViews.dialNumberEdit;
        // Paired with the removal in onDestroyView; both use the one textWatcher field.
        dialNumberText.addTextChangedListener(this.textWatcher);
        DialerViews callViews = this.binding;

        // Codes 15 and 16 go to the call button and the plus key, outside the 0 to 9 digit range.
        callViews.fabPhoneCall.setOnClickListener(new DialpadClickListener(this, 15));
        DialerViews plusViews = this.binding;

        TextView textView25 = (TextView) plusViews.textKeyPlus;
        textView25.setOnClickListener(new DialpadClickListener(this, 16));
        DialerViews key1Views = this.binding;

        TextView textView26 = (TextView) key1Views.textKey1;
        textView26.setOnClickListener(new DialpadClickListener(this, 1));
        DialerViews key2Views = this.binding;

        TextView textView27 = (TextView) key2Views.textKey2;
        textView27.setOnClickListener(new DialpadClickListener(this, 2));
        DialerViews key3Views = this.binding;

        TextView textView28 = (TextView) key3Views.textKey3;
        textView28.setOnClickListener(new DialpadClickListener(this, 3));
        DialerViews key4Views = this.binding;

        TextView textView29 = (TextView) key4Views.textKey4;
        textView29.setOnClickListener(new DialpadClickListener(this, 4));
        DialerViews key5Views = this.binding;

        TextView textView30 = (TextView) key5Views.textKey5;
        textView30.setOnClickListener(new DialpadClickListener(this, 5));
        DialerViews key6Views = this.binding;

        TextView textView31 = (TextView) key6Views.textKey6;
        textView31.setOnClickListener(new DialpadClickListener(this, 6));
        DialerViews key7Views = this.binding;

        TextView textView32 = (TextView) key7Views.textKey7;
        textView32.setOnClickListener(new DialpadClickListener(this, 7));
        DialerViews key8Views = this.binding;

        // Digits 8 and 9, like 0, are wired to their frames, while digits 1 to 7 are wired to
        // their text views, so the clickable area differs between keys.
        key8Views.frameKey8.setOnClickListener(new DialpadClickListener(this, 8));
        DialerViews key9Views = this.binding;

        key9Views.frameKey9.setOnClickListener(new DialpadClickListener(this, 9));
        DialerViews backspaceViews = this.binding;

        backspaceViews.frameBackspace.setOnClickListener(
                new DialpadClickListener(this, 10));
        DialerViews starViews = this.binding;

        TextView textView33 = (TextView) starViews.textKeyStar;
        textView33.setOnClickListener(new DialpadClickListener(this, 11));
        DialerViews moreViews = this.binding;

        ((FrameLayout) moreViews.frameKeyMore).setOnClickListener(new DialpadClickListener(this, 12));
        DialerViews backViews = this.binding;

        ((FrameLayout) backViews.framePhoneBack).setOnClickListener(
                new DialpadClickListener(this, 13));
        DialerViews phoneBackspaceViews = this.binding;

        ((FrameLayout) phoneBackspaceViews.framePhoneBackspace).setOnClickListener(
                new DialpadClickListener(this, 14));

    }

    /**
     * Extends the number text by appending to what the field already shows; the binding must exist
     * when this is called.
     */
    public final void appendDigit(String digit) {
        DialerViews currentViews = this.binding;
        TextView numberText = currentViews.dialNumberEdit;
        CharSequence text = numberText.getText();
        DialerViews updatedViews = this.binding;
        // Example: text "55" and digit "1" give "551". setText also fires the attached
        // textWatcher, so every appended digit reaches it.
        updatedViews.dialNumberEdit.setText(text + digit);
    }
}
