/*
 * Long-click handler for the fragment's audio list. Mode 0 scrolls the RecyclerView to its first
 * item. Any other mode asks the layout manager for the item count and scrolls to the last item.
 * Both paths return true, so the long click counts as handled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class FragmentLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final MediaAudioFragment this$0;

    public FragmentLongClickListener(MediaAudioFragment this$0, int mode) {
        this.mode = mode;
        this.this$0 = this$0;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.mode;
        MediaAudioFragment mediaAudioFragment = this.this$0;
        switch (i) {
            case 0:
                mediaAudioFragment.binding.recyclerMediaAudio.scrollToPosition(0);
                return true;
            default:
                RecyclerView.LayoutManager layoutManager = mediaAudioFragment.binding.recyclerMediaAudio.getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                // The last item sits at itemCount minus 1: 10 items give position 9, and an empty
                // list gives -1.
                mediaAudioFragment.binding.recyclerMediaAudio.scrollToPosition(itemCount - 1);
                return true;
        }
    }
}
