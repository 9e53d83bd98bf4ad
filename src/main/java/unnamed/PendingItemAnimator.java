/*
 * Item animator for view holders that queues move and change requests and later ends them all at
 * once. animateMove and animateChange offset the views by translation and record a MoveInfo or
 * ChangeInfo in the pending lists. runPendingAnimations snaps every pending and grouped entry to
 * its final state and dispatches finished for each holder; it then cancels the view animators of
 * the running lists and notifies the finished listeners. endAnimation does the same for one holder
 * across every list, then notifies the listeners if nothing remains. isRunning is true while any
 * of the eleven lists holds an entry.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class PendingItemAnimator extends BaseItemAnimator {
    /**
     * Shared by every instance and set lazily in prepareAnimation to the interpolator of a fresh
     * ValueAnimator.
     */
    public static TimeInterpolator interpolator;

    /**
     * Requests recorded by the animate calls and not yet run; runPendingAnimations empties all
     * four.
     */
    public ArrayList pendingRemovals = new ArrayList();
    public ArrayList pendingAdditions = new ArrayList();
    public ArrayList pendingMoves = new ArrayList();
    public ArrayList pendingChanges = new ArrayList();

    /**
     * Holders counted as running. cancelAll cancels their view animators, and endAnimation removes
     * a holder from each of these lists.
     */
    public ArrayList addAnimations = new ArrayList();
    public ArrayList moveAnimations = new ArrayList();
    public ArrayList changeAnimations = new ArrayList();

    /**
     * Outer lists whose elements are inner lists of moves, additions or changes; an inner list is
     * dropped from its outer list once it becomes empty.
     */
    public ArrayList movesList = new ArrayList();
    public ArrayList additionsList = new ArrayList();
    public ArrayList changesList = new ArrayList();

    public boolean dispatching = false;

    public ArrayList removeAnimations = new ArrayList();

    /**
     * Walks from the end and cancels each holder's view animator; the list itself is left
     * unchanged.
     */
    public static void cancelAll(ArrayList viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            ((ViewHolderBase) viewHolders.get(i)).itemView.animate().cancel();
        }
    }

    @Override
    public final boolean animateChange(ViewHolderBase oldHolder, ViewHolderBase newHolder, QueueFileElement preInfo, QueueFileElement postInfo) {
        // The change starts at preInfo's position and ends at postInfo's. When the new holder is
        // ignored, it ends at preInfo's position instead, so from and to are equal.
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        int toTop;
        int toLeft;
        if (newHolder.shouldIgnore()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }
        // When the same holder is reused, the change is handled as a move of that holder.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        View oldView = oldHolder.itemView;
        // prepareAnimation calls endAnimation, which can reset translation and alpha, so the old
        // view's current values are saved first and restored afterwards.
        float translationX = oldView.getTranslationX();
        float translationY = oldView.getTranslationY();
        float alpha = oldView.getAlpha();
        prepareAnimation(oldHolder);
        oldView.setTranslationX(translationX);
        oldView.setTranslationY(translationY);
        oldView.setAlpha(alpha);
        View newView = newHolder.itemView;
        prepareAnimation(newHolder);
        // The new view is offset back toward the start and made transparent. For example, from 10
        // to 50 with translationX 5 gives -(40 - 5) = -35.
        newView.setTranslationX(-((int) ((toLeft - fromLeft) - translationX)));
        newView.setTranslationY(-((int) ((toTop - fromTop) - translationY)));
        newView.setAlpha(0.0f);
        ArrayList changes = this.pendingChanges;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromLeft;
        changeInfo.fromY = fromTop;
        changeInfo.toX = toLeft;
        changeInfo.toY = toTop;
        changes.add(changeInfo);
        return true;
    }

    @Override
    public final void endAnimation(ViewHolderBase viewHolderBase) {
        ArrayList additions = this.additionsList;
        ArrayList moves = this.movesList;
        ArrayList changes = this.changesList;
        // Cancels the view animator first, then removes the holder from every pending, grouped and
        // running list. For each entry found, it resets translation or alpha and dispatches
        // finished.
        View view = viewHolderBase.itemView;
        view.animate().cancel();
        ArrayList pendingMoveList = this.pendingMoves;
        // Walks backward so that removing an entry does not shift the indexes still to be visited.
        for (int index = pendingMoveList.size() - 1; index >= 0; index--) {
            if (((MoveInfo) pendingMoveList.get(index)).holder == viewHolderBase) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(viewHolderBase);
                pendingMoveList.remove(index);
            }
        }
        // A ChangeInfo leaves pendingChanges only after both of its sides have been ended.
        endAnimationInList(this.pendingChanges, viewHolderBase);
        if (this.pendingRemovals.remove(viewHolderBase)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(viewHolderBase);
        }
        if (this.pendingAdditions.remove(viewHolderBase)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(viewHolderBase);
        }
        // Inner change groups that endAnimationInList leaves empty are dropped from changesList.
        for (int index = changes.size() - 1; index >= 0; index--) {
            ArrayList changeGroup = (ArrayList) changes.get(index);
            endAnimationInList(changeGroup, viewHolderBase);
            if (changeGroup.isEmpty()) {
                changes.remove(index);
            }
        }
        // Within each move group only the first match from the end is ended, then the inner loop
        // stops.
        for (int index = moves.size() - 1; index >= 0; index--) {
            ArrayList moveGroup = (ArrayList) moves.get(index);
            int moveIndex = moveGroup.size() - 1;
            while (moveIndex >= 0) {
                if (((MoveInfo) moveGroup.get(moveIndex)).holder != viewHolderBase) {
                    moveIndex--;
                    continue;
                }
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(viewHolderBase);
                moveGroup.remove(moveIndex);
                if (moveGroup.isEmpty()) {
                    moves.remove(index);
                }
                break;
            }
        }
        for (int index = additions.size() - 1; index >= 0; index--) {
            ArrayList additionGroup = (ArrayList) additions.get(index);
            if (additionGroup.remove(viewHolderBase)) {
                view.setAlpha(1.0f);
                dispatchAnimationFinished(viewHolderBase);
                if (additionGroup.isEmpty()) {
                    additions.remove(index);
                }
            }
        }
        // Finally the holder leaves the running lists, and the listeners are notified if that left
        // nothing running.
        this.removeAnimations.remove(viewHolderBase);
        this.addAnimations.remove(viewHolderBase);
        this.changeAnimations.remove(viewHolderBase);
        this.moveAnimations.remove(viewHolderBase);
        dispatchFinishedWhenDone();
    }

    @Override
    public final void runPendingAnimations() {
        ArrayList changes = this.pendingChanges;
        ArrayList changeGroups = this.changesList;
        ArrayList additionGroups = this.additionsList;
        ArrayList moveGroups = this.movesList;
        ArrayList additions = this.pendingAdditions;
        ArrayList removals = this.pendingRemovals;
        ArrayList moves = this.pendingMoves;
        // Pending moves are not animated. Each view's translation is reset to 0 so it sits at its
        // final place, and finished is dispatched right away.
        for (int index = moves.size() - 1; index >= 0; index--) {
            MoveInfo moveInfo = (MoveInfo) moves.get(index);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            dispatchAnimationFinished(moveInfo.holder);
            moves.remove(index);
        }
        for (int index = removals.size() - 1; index >= 0; index--) {
            dispatchAnimationFinished((ViewHolderBase) removals.get(index));
            removals.remove(index);
        }
        for (int index = additions.size() - 1; index >= 0; index--) {
            ViewHolderBase viewHolderBase = (ViewHolderBase) additions.get(index);
            viewHolderBase.itemView.setAlpha(1.0f);
            dispatchAnimationFinished(viewHolderBase);
            additions.remove(index);
        }
        // Each change is ended on both its old and new holder, which resets alpha to 1 and
        // translation to 0, before the whole list is cleared.
        for (int index = changes.size() - 1; index >= 0; index--) {
            ChangeInfo changeInfo = (ChangeInfo) changes.get(index);
            ViewHolderBase oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimation(changeInfo, oldHolder);
            }
            ViewHolderBase newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimation(changeInfo, newHolder);
            }
        }
        changes.clear();
        // With the pending lists now empty, the method returns here unless grouped or running
        // lists still hold entries. The cancelling and the listener call below happen only in that
        // case.
        if (!isRunning()) {
            return;
        }
        // Grouped entries are finished in the same way, and an inner list is removed from its
        // outer list as soon as it empties.
        for (int index = moveGroups.size() - 1; index >= 0; index--) {
            ArrayList moveGroup = (ArrayList) moveGroups.get(index);
            for (int moveIndex = moveGroup.size() - 1; moveIndex >= 0; moveIndex--) {
                MoveInfo moveInfo = (MoveInfo) moveGroup.get(moveIndex);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(moveInfo.holder);
                moveGroup.remove(moveIndex);
                if (moveGroup.isEmpty()) {
                    moveGroups.remove(moveGroup);
                }
            }
        }
        for (int index = additionGroups.size() - 1; index >= 0; index--) {
            ArrayList additionGroup = (ArrayList) additionGroups.get(index);
            for (int additionIndex = additionGroup.size() - 1; additionIndex >= 0; additionIndex--) {
                ViewHolderBase viewHolderBase = (ViewHolderBase) additionGroup.get(additionIndex);
                viewHolderBase.itemView.setAlpha(1.0f);
                dispatchAnimationFinished(viewHolderBase);
                additionGroup.remove(additionIndex);
                if (additionGroup.isEmpty()) {
                    additionGroups.remove(additionGroup);
                }
            }
        }
        for (int index = changeGroups.size() - 1; index >= 0; index--) {
            ArrayList changeGroup = (ArrayList) changeGroups.get(index);
            for (int changeIndex = changeGroup.size() - 1; changeIndex >= 0; changeIndex--) {
                ChangeInfo changeInfo = (ChangeInfo) changeGroup.get(changeIndex);
                ViewHolderBase oldHolder = changeInfo.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimation(changeInfo, oldHolder);
                }
                ViewHolderBase newHolder = changeInfo.newHolder;
                if (newHolder != null) {
                    endChangeAnimation(changeInfo, newHolder);
                }
                if (changeGroup.isEmpty()) {
                    changeGroups.remove(changeGroup);
                }
            }
        }
        // The view animators of running holders are cancelled, but the running lists keep their
        // holders.
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.addAnimations);
        cancelAll(this.changeAnimations);
        ArrayList listeners = this.finishedListeners;
        // Each registered finish listener is called once, then the list is emptied.
        for (int index = 0; index < listeners.size(); index++) {
            ((ItemAnimatorFinishedListener) listeners.get(index)).onAnimationsFinished();
        }
        listeners.clear();
    }

    @Override
    public final boolean isRunning() {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesList.isEmpty() || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
    }

    /**
     * The start position includes the view's current translation, so a move that begins mid-flight
     * starts from where the view is drawn. For example, fromX 100 with translation 20 and toX 150
     * gives startX 120 and deltaX 30, so translationX becomes -30.
     */
    public final boolean animateMove(ViewHolderBase viewHolderBase, int fromX, int fromY, int toX, int toY) {
        View view = viewHolderBase.itemView;
        int startX = fromX + ((int) view.getTranslationX());
        int startY = fromY + ((int) viewHolderBase.itemView.getTranslationY());
        prepareAnimation(viewHolderBase);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        // With no distance to travel, the move ends at once and false is returned, so nothing is
        // queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(viewHolderBase);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        ArrayList moves = this.pendingMoves;
        MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = viewHolderBase;
        moveInfo.fromX = startX;
        moveInfo.fromY = startY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        moves.add(moveInfo);
        return true;
    }

    /**
     * Listeners are notified only once every list is empty, and the list is cleared so each
     * registration is called once.
     */
    public final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            ArrayList listeners = this.finishedListeners;
            for (int index = 0; index < listeners.size(); index++) {
                ((ItemAnimatorFinishedListener) listeners.get(index)).onAnimationsFinished();
            }
            listeners.clear();
            return;
        }
    }

    /**
     * A ChangeInfo leaves the list only when this call ended one of its sides and both sides are
     * now null.
     */
    public final void endAnimationInList(ArrayList changeInfos, ViewHolderBase viewHolderBase) {
        for (int index = changeInfos.size() - 1; index >= 0; index--) {
            ChangeInfo changeInfo = (ChangeInfo) changeInfos.get(index);
            if (endChangeAnimation(changeInfo, viewHolderBase) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                changeInfos.remove(changeInfo);
            }
        }
    }

    /**
     * Returns true when the holder is the new or old side of the change: that side is cleared, its
     * alpha and translation are reset and finished is dispatched. Returns false for an unrelated
     * holder. The new side is checked first, so a holder that is both sides clears only newHolder.
     */
    public final boolean endChangeAnimation(ChangeInfo changeInfo, ViewHolderBase viewHolderBase) {
        if (changeInfo.newHolder == viewHolderBase) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder != viewHolderBase) {
            return false;
        } else {
            changeInfo.oldHolder = null;
        }
        View view = viewHolderBase.itemView;
        View view2 = viewHolderBase.itemView;
        view.setAlpha(1.0f);
        view2.setTranslationX(0.0f);
        view2.setTranslationY(0.0f);
        dispatchAnimationFinished(viewHolderBase);
        return true;
    }

    /**
     * Ending any earlier animation of the holder keeps it from sitting in two entries at once. It
     * also resets translation, which is why animateChange saves and restores the old view's values
     * around this call.
     */
    public final void prepareAnimation(ViewHolderBase viewHolderBase) {
        if (interpolator == null) {
            interpolator = new ValueAnimator().getInterpolator();
        }
        viewHolderBase.itemView.animate().setInterpolator(interpolator);
        endAnimation(viewHolderBase);
    }
}
