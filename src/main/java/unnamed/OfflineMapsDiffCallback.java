package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.dradabex.offlinemaps.transfer.MapTransferRepository.IncomingCandidate;
import com.dradabex.offlinemaps.transfer.MapTransferRepository.TransferSession;

import java.util.ArrayList;
import java.util.List;

/**
 * List-diff callback of the offline maps settings lists (the app role of the merged Logger2,
 * moved here). type 0 compares IncomingCandidate, 1 compares TransferSession, and any other value compares
 * InstalledRegion.
 */
public final class OfflineMapsDiffCallback extends DiffUtil.Callback {

    public final ArrayList oldItems;
    public final List newItems;
    public final int type;

    public OfflineMapsDiffCallback(ArrayList arraylist, List list, int i) {
        this.type = i;
        oldItems = arraylist;
        newItems = list;
    }

    /**
     * i indexes oldItems and j indexes newItems, and each type compares its own fields.
     */
    @Override
    public final boolean areContentsTheSame(int i, int j) {
        List newItems = this.newItems;
        ArrayList oldItems = this.oldItems;
        switch(type) {
            case 0: {
                IncomingCandidate oldItem = (IncomingCandidate) oldItems.get(i);
                IncomingCandidate newItem = (IncomingCandidate) newItems.get(j);
                return oldItem.getVersion() == newItem.getVersion() && oldItem.getSizeBytes() == newItem.getSizeBytes() && oldItem.getLastModified() == newItem.getLastModified()
                        && oldItem.getMessage().equals(newItem.getMessage()) && oldItem.getStatus() == newItem.getStatus();
            }

            case 1: {
                TransferSession oldSession = (TransferSession) oldItems.get(i);
                TransferSession newSession = (TransferSession) newItems.get(j);
                return kotlin.jvm.internal.Intrinsics.areEqual(oldSession.getRegionId(), newSession.getRegionId()) && oldSession.getVersion() == newSession.getVersion()
                        && oldSession.getSizeBytes() == newSession.getSizeBytes() && oldSession.getBytesTransferred() == newSession.getBytesTransferred()
                        && oldSession.getState() == newSession.getState() && oldSession.getProgressPercent() == newSession.getProgressPercent();
            }

            default: {
                InstalledRegion oldRegion = (InstalledRegion) oldItems.get(i);
                // For types other than 0 and 1, newItems must be an ArrayList or this cast throws.
                InstalledRegion newRegion = (InstalledRegion) ((ArrayList) newItems).get(j);
                return oldRegion.size == newRegion.size && oldRegion.version == newRegion.version
                        && oldRegion.installedAt == newRegion.installedAt && kotlin.jvm.internal.Intrinsics.areEqual(oldRegion.name, newRegion.name);
            }
        }
    }

    /**
     * Identity is the id. InstalledRegion also needs an equal version, so a new version counts as
     * a different item.
     */
    @Override
    public final boolean areItemsTheSame(int i, int j) {
        List list = newItems;
        ArrayList arraylist = oldItems;
        switch(type) {
            case 0:
                return kotlin.jvm.internal.Intrinsics.areEqual(((IncomingCandidate) arraylist.get(i)).getRegionId(), ((IncomingCandidate) list.get(j)).getRegionId());

            case 1:
                return kotlin.jvm.internal.Intrinsics.areEqual(((TransferSession) arraylist.get(i)).getSessionId(), ((TransferSession) list.get(j)).getSessionId());

            default: {
                InstalledRegion oldRegion = (InstalledRegion) arraylist.get(i);
                InstalledRegion newRegion = (InstalledRegion) ((ArrayList) list).get(j);
                return oldRegion.id.equals(newRegion.id) && oldRegion.version == newRegion.version;
            }
        }
    }

    // The old list is the first constructor argument and the new list the second, the lists that
    // areItemsTheSame and areContentsTheSame index with i and j.
    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }
}
