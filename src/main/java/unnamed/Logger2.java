/*
 * Gives DiffUtil an old and a new item list and decides identity and content equality for each
 * item class, as chosen by type. DiffUtil first calls areItemsTheSame to match positions and then
 * calls areContentsTheSame only for matched pairs, to decide whether a row needs rebinding. Both
 * size methods return plain list sizes whatever the type.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A list-diff callback whose item class is chosen by type.
 */
public final class Logger2 extends DiffUtil.Callback {

    public final ArrayList oldItems;
    public final List newItems;
    public final int type;

    /**
     * type 0 compares IncomingCandidate, 1 compares TransferSession, and any other value compares
     * InstalledRegion.
     */
    public Logger2(ArrayList arraylist, List list, int i) {
        this.type = i;
        oldItems = arraylist;
        newItems = list;
    }

    /**
     * Compares the fields that shape a row's display. Text fields use equals, so a null message or
     * name on the old item throws a NullPointerException, and the other fields use ==.
     */
    public final boolean areContentsTheSame(int i, int j) {
        List newItems = this.newItems;
        ArrayList oldItems = this.oldItems;
        switch(type) {
            case 0: {
                MapTransferRepository.IncomingCandidate oldItem = (MapTransferRepository.IncomingCandidate) oldItems.get(i);
                MapTransferRepository.IncomingCandidate newItem = (MapTransferRepository.IncomingCandidate) newItems.get(j);
                return oldItem.getVersion() == newItem.getVersion() && oldItem.getSizeBytes() == newItem.getSizeBytes() && oldItem.getLastModified() == newItem.getLastModified()
                        && oldItem.getMessage().equals(newItem.getMessage()) && oldItem.getStatus() == newItem.getStatus();
            }

            case 1: {
                MapTransferRepository.TransferSession oldSession = (MapTransferRepository.TransferSession) oldItems.get(i);
                MapTransferRepository.TransferSession newSession = (MapTransferRepository.TransferSession) newItems.get(j);
                // Region ids are compared with Kotlin's null-safe areEqual, so two null ids count
                // as equal.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldSession.getRegionId(), newSession.getRegionId()) && oldSession.getVersion() == newSession.getVersion()
                        && oldSession.getSizeBytes() == newSession.getSizeBytes() && oldSession.getBytesTransferred() == newSession.getBytesTransferred()
                        && oldSession.getState() == newSession.getState() && oldSession.getProgressPercent() == newSession.getProgressPercent();
            }

            default: {
                InstalledRegion oldRegion = (InstalledRegion) oldItems.get(i);
                // This branch casts newItems to ArrayList, so for installed regions the new list
                // must be an ArrayList or a ClassCastException follows.
                InstalledRegion newRegion = (InstalledRegion) ((ArrayList) newItems).get(j);
                return oldRegion.size == newRegion.size && oldRegion.version == newRegion.version
                        && oldRegion.installedAt == newRegion.installedAt && oldRegion.name.equals(newRegion.name);
            }
        }
    }

    /**
     * Decides whether two positions hold the same logical item: incoming candidates match on
     * regionId and sessions match on sessionId.
     */
    public final boolean areItemsTheSame(int i, int j) {
        List list = newItems;
        ArrayList arraylist = oldItems;
        switch(type) {
            case 0:
                return kotlin.jvm.internal.Intrinsics.areEqual(((MapTransferRepository.IncomingCandidate) arraylist.get(i)).getRegionId(), ((MapTransferRepository.IncomingCandidate) list.get(j)).getRegionId());

            case 1:
                return kotlin.jvm.internal.Intrinsics.areEqual(((MapTransferRepository.TransferSession) arraylist.get(i)).getSessionId(), ((MapTransferRepository.TransferSession) list.get(j)).getSessionId());

            default: {
                InstalledRegion oldRegion = (InstalledRegion) arraylist.get(i);
                InstalledRegion newRegion = (InstalledRegion) ((ArrayList) list).get(j);
                // Version is part of an installed region's identity, so a region going from
                // version 3 to 4 is not the same item, and DiffUtil reports a removal plus an
                // insertion instead of a change.
                return oldRegion.id.equals(newRegion.id) && oldRegion.version == newRegion.version;
            }
        }
    }

    /**
     * Every branch returns oldItems.size(), so the switch does not affect the result.
     */
    public final int getOldListSize() {
        switch (type) {
            default :
                return oldItems.size();

            case 0:
                return oldItems.size();

            case 2:
                return ((ArrayList) (oldItems)).size();

            case 1:
                return oldItems.size();
        }
    }

    /**
     * As with the old size, every branch returns newItems.size().
     */
    public final int getNewListSize() {
        switch (type) {
            default:
                return newItems.size();

            case 0:
                return newItems.size();

            case 2:
                return newItems.size();

            case 1:
                return newItems.size();
        }
    }
}
