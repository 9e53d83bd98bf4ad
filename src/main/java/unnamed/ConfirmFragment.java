/*
 * Dialog fragment that puts a confirm row inside the option dialog's frame, with an optional
 * custom message, and passes clicks to an ActionClickListener3. Static helpers measure and delete
 * files under the app's offline_maps_temp folder and return the freed bytes and the count of
 * deleted entries as an ActionSize. formatSize scales a byte count for display. sendMenuUpdate
 * broadcasts a menu-update intent through the host MainActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.Arrays;

public class ConfirmFragment extends OptionDialogFragment
{
	public final ConfirmAction option;
	public final String message;

	public ConfirmFragment(final ConfirmAction action, final int defaults) {
		// When bit 0 of defaults is set, the given action is replaced with NONE, and the message
		// is always empty here.
		this(((defaults & 0x1) != 0x0) ? ConfirmAction.NONE : action, "");
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		// These getClass calls only force an early NullPointerException when a view is missing.
		view.getClass();
		super.onViewCreated(view, savedInstanceState);
		final View viewById = view.findViewById(R.id.frame_option_content);
		viewById.getClass();
		final FrameLayout frameLayout = (FrameLayout)viewById;
		frameLayout.addView(inflateView(this, R.layout.include_option_confirm, frameLayout));
		final View viewById2 = frameLayout.findViewById(R.id.option_confirm_action);
		viewById2.getClass();
		final LinearLayout linearLayout = (LinearLayout)viewById2;
		final View viewById3 = frameLayout.findViewById(R.id.text_option_confirm);
		viewById3.getClass();
		final TextView textView = (TextView)viewById3;
		// An empty message leaves the layout's own text in place.
		if (this.message.length() > 0) {
			textView.setText((CharSequence)this.message);
		}
		linearLayout.setOnClickListener((View.OnClickListener)new ActionClickListener3(this, 11));
	}
	
	public final void sendMenuUpdate() {
		final Intent intent = new Intent("com.dradabex.menu.MENU_UPDATE");
		HostActivity interfaceHostActivity = this.getHostActivity();
		// The host must be a MainActivity, or the cast below throws.
		interfaceHostActivity.getClass();
		((MainActivity)interfaceHostActivity).sendBroadcast(intent);
	}

	public ConfirmFragment(final ConfirmAction option, final String s) {
		this.option = option;
		this.message = s;
	}
	
	public ConfirmFragment() {
		// The value 3 has bit 0 set, so a fragment built this way has option NONE.
		this(null, 3);
	}

	public static final ActionSize clearOfflineMapsTemp(final ConfirmFragment fragment) {
		try {
			// requireContext throws when the fragment is not attached, and the catch turns that
			// into null. So null means failure, while an ActionSize of zero means there was
			// nothing to clear.
			final File file = new File(fragment.requireContext().getFilesDir(), "offline_maps_temp");
			if (file.exists()) {
				// Non-recursive, so each subdirectory is deleted whole and counted as one entry.
				return clearDirectory(file, false);
			}
			return new ActionSize(0L, 0);
		}
		catch (final Exception ex) {
			Log.w("ConfirmFragment", "Error clearing offline maps temp files", (Throwable)ex);
			return null;
		}
	}

	public static final String formatSize(final ConfirmFragment fragment, final long bytes) {
		final String[] units = {
				"", "", "", "", ""
		};
		double size = (double)bytes;
		int i;
		// Divides by 1024 at most four times, so the index stays within the five labels. For 1536
		// bytes the loop stops at i = 1 with size 1.5.
		for (i = 0; size >= 1024.0 && i < 4; ++i, size /= 1024.0) {}
		// Values below 1024, negative counts included, are printed as a whole number with no
		// scaling.
		if (i == 0) {
			return (int)size + " " + units[i];
		}
		final String pattern = "";
		final Object[] args = new Object[2];
		args[0] = size;
		args[1] = units[i];
		return String.format(pattern, Arrays.copyOf(args, 2));
	}

	public static long directorySize(final File file) {
		long length = 0L;
		// A missing path or a plain file gives 0, and a folder whose listing fails adds nothing.
		if (file.exists() && file.isDirectory()) {
			final File[] listFiles = file.listFiles();
			if (listFiles != null) {
				for (File child : listFiles) {
					if (child.isDirectory()) {
						length += directorySize(child);
					}
					else {
						length += child.length();
					}
				}
			}
		}
		return length;
	}

	// Deletes the directory's contents and returns the freed bytes and the number of deleted entries.
	public static ActionSize clearDirectory(final File file, final boolean recursive) {
		if (file.exists() && file.isDirectory()) {
			long freedBytes = 0L;
			int deletedCount = 0;
			// If a failure happens partway, the totals gathered so far are kept and still
			// returned.
			try {
				final File[] listFiles = file.listFiles();
				if (listFiles != null) {
					for (final File child : listFiles) {
						if (child.isDirectory()) {
							if (recursive) {
								// Recursive mode empties a subdirectory but keeps it, and adds
								// only the entries deleted inside it.
								final ActionSize result = clearDirectory(child, true);
								freedBytes += ((Number)result.first).longValue();
								deletedCount += ((Number)result.second).intValue();
							}
							else {
								// Measured before deletion because the files are gone afterward.
								// The size counts only if the whole delete succeeds.
								final long directorySize = directorySize(child);
								if (FileUtil.deleteRecursively(child)) {
									freedBytes += directorySize;
									deletedCount++;
								}
							}
						}
						else {
							final long length = child.length();
							if (child.delete()) {
								freedBytes += length;
								deletedCount++;
							}
						}
					}
				}
			}
			catch (final Exception ex) {
				Log.w("ConfirmFragment", "Error clearing directory: " + file.getPath(), (Throwable)ex);
			}
			return new ActionSize(freedBytes, deletedCount);
		}
		return new ActionSize(0L, 0);
	}
}
