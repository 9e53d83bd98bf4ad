/*
 * Runs a stack of nested entry lists as coroutine-backed state and publishes it through a
 * StateFlow of GridState. history holds one HistoryEntry per level, pairing the entry that opened
 * the level with the list displayed for it. Each push or pop writes the rebuilt chain of sources
 * and the new displayed list into the state. seekBy moves the cursor with wrap-around, and
 * resolveCurrent acts on the entry under the cursor: it goes back, opens a category, starts a
 * load, or hands out an item or action and stops. Three jobs are tracked: rollJob for the cursor
 * timer, skipJob for a load guarded by generation, and resetJob, which scheduleUpdate restarts
 * after each change.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackQueue {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final CallbackDispatcher listener;
    public final Category rules;
    public final BackEntry transition;
    public final NoticeEntry timeoutPolicy;
    public final NoticeEntry forwardPolicy;
    public final NoticeEntry backwardPolicy;
    public final long startDelay;
    public final long timeout;
    public final long resetDelay;
    public final kotlin.coroutines.CoroutineContext clock;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public final kotlinx.coroutines.flow.StateFlow state;
    /**
     * The last element is the level on screen. The sources of all elements, in order, form the
     * chain written to the state.
     */
    public final ArrayList history;
    /**
     * Incremented by cancelPending and by each load in resolveCurrent, which captures the new
     * value as its seq.
     */
    public int generation;
    /**
     * Timer job started by seekBy. cancelTimer cancels it, and so does the next seekBy.
     */
    public Job rollJob;
    /**
     * Load job launched for a LoadingCategory; cancelPending cancels it and clears the field.
     */
    public Job skipJob;
    /**
     * Job launched by scheduleUpdate. Each call cancels the previous one, and stop cancels it too.
     */
    public Job resetJob;

    public PlaybackQueue(
        kotlinx.coroutines.CoroutineScope scope,
        CallbackDispatcher listener,
        Category rules
    ) {
        BackEntry transition = BackEntry.INSTANCE;
        NoticeEntry timeoutPolicy = NoticeEntry.LOADING;
        NoticeEntry forwardPolicy = NoticeEntry.EMPTY;
        NoticeEntry backwardPolicy = NoticeEntry.FAILED;
        kotlinx.coroutines.CoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlin.coroutines.CoroutineContext clock = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        this.scope = scope;
        this.listener = listener;
        this.rules = rules;
        this.transition = transition;
        this.timeoutPolicy = timeoutPolicy;
        this.forwardPolicy = forwardPolicy;
        this.backwardPolicy = backwardPolicy;
        // Delays in milliseconds. The initial GridState is given the same 3000 as startDelay.
        this.startDelay = 3000L;
        this.timeout = 8000L;
        this.resetDelay = 5000L;
        this.clock = clock;
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new GridState(null, null, 0, 3000L, 191));
        // Read-only view of stateFlow for observers.
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.stateFlow);
        this.history = new ArrayList();
    }

    /**
     * Pops the top history level and returns to the one below it, placing the cursor on the entry
     * that opened the popped level. With one level or none left, it stops instead. It does nothing
     * while inactive.
     */
    public final void skipToNext() {
        kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = stateFlow;
        GridState current = (GridState) stateFlow2.getValue();
        if (!current.isActive) {
            return;
        }
        // The roll timer and any pending load are cancelled before the stack changes, so neither
        // keeps running for the level being left.
        cancelTimer();
        cancelPending();

        if (history.size() <= 1) {
            stop();
            return;
        }

        // Remove current (last) entry
        HistoryEntry lastEntry = (HistoryEntry) history.remove(kotlin.collections.CollectionsKt.getLastIndex(history));
        BaseCategory removedItem = lastEntry.source;

        // Rebuild chain from remaining history
        HistoryEntry topEntry = (HistoryEntry) kotlin.collections.CollectionsKt.last(history);
        ArrayList visitedChain = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(history, 10));
        for (int i = 0; i < history.size(); i++) {
            visitedChain.add(((HistoryEntry) history.get(i)).source);
        }
        ArrayList chain = visitedChain;
        List newDisplayed = topEntry.displayed;

        // For example, if the root shows [back, X, A, Y] and level A is popped, the cursor lands
        // on 2. It falls back to 0 when the popped source is not in that list.
        int removedIndex = newDisplayed.indexOf(removedItem);
        if (removedIndex < 0) {
            removedIndex = 0;
        }

        // The chain is rebuilt from the remaining levels, so it ends with the source of the new
        // top level.
        stateFlow2.setValue(GridState.copy(current, chain, newDisplayed, removedIndex, false, 0, false, 97));
        scheduleUpdate();
    }

    /**
     * Bumping generation means a seq captured by an earlier load no longer equals the current
     * value. The load job itself is also cancelled and forgotten.
     */
    public final void cancelPending() {
        generation++;
        kotlinx.coroutines.Job pendingSkipJob = skipJob;
        if (pendingSkipJob != null) {
            pendingSkipJob.cancel(null);
        }
        skipJob = null;
    }

    /**
     * Cancels all three jobs even when inactive. The state is rewritten only while active, so a
     * second stop in a row writes nothing.
     */
    public final void stop() {
        cancelTimer();
        cancelPending();
        kotlinx.coroutines.Job resetTimeoutJob = resetJob;
        if (resetTimeoutJob != null) {
            resetTimeoutJob.cancel(null);
        }
        resetJob = null;
        if (!isPlaying()) {
            return;
        }
        kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = stateFlow;
        GridState current = (GridState) stateFlow2.getValue();
        stateFlow2.setValue(GridState.copy(current, null, null, 0, false, 0, false, 110));
    }

    /**
     * Acts on the entry under the cursor, choosing the action by its type. It does nothing while
     * inactive or paused, or when currentIndex is outside the displayed list, since getOrNull then
     * gives null.
     */
    public final void resolveCurrent() {
        kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = stateFlow;
        GridState current = (GridState) stateFlow2.getValue();
        if (!current.isActive || current.isPaused) {
            return;
        }

        cancelTimer();

        List selectedFromCategories = current.selectedFromCategories;
        int index = current.currentIndex;
        BaseCategory selectedItem = (BaseCategory) kotlin.collections.CollectionsKt.getOrNull(selectedFromCategories, index);
        if (selectedItem == null) {
            return;
        }

        // A back entry goes up one level.
        if ((selectedItem instanceof BackEntry)) {
            skipToNext();
            return;
        }

        // A category opens a new level listing its own items.
        if ((selectedItem instanceof Category)) {
            Category expandItem = (Category) selectedItem;
            appendItem(selectedItem, expandItem.items);
            return;
        }

        // Pushes a level whose only displayed entry is timeoutPolicy. It then launches
        // CacheLoadCoroutine with the new seq, the pushed entry and the handler, storing its job
        // in skipJob.
        if ((selectedItem instanceof LoadingCategory)) {
            LoadingCategory handler = (LoadingCategory) selectedItem;

            List timeoutList = kotlin.collections.CollectionsKt.listOf(timeoutPolicy);
            HistoryEntry entry = new HistoryEntry(handler, timeoutList);
            history.add(entry);

            // seq is taken after the push, so it matches generation only until the next
            // cancelPending or load.
            int seq = ++generation;

            GridState state = (GridState) stateFlow2.getValue();
            ArrayList chain = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(history, 10));

            ArrayList entries = history;
            for (int i = 0; i < entries.size(); i++) {
                chain.add(((HistoryEntry) entries.get(i)).source);
            }

            stateFlow2.setValue(GridState.copy(state, chain, entry.displayed, 0, false, 0, true, 97));

            scheduleUpdate();

            kotlin.jvm.functions.Function2 action = (kotlin.jvm.functions.Function2) new CacheLoadCoroutine(this, seq, entry, handler, 1);
            skipJob = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
            return;
        }

        // Items and actions run stop first, so all jobs are cancelled before the listener or
        // action is invoked.
        if ((selectedItem instanceof ItemEntry)) {
            stop();
            ItemEntry listItem = (ItemEntry) selectedItem;
            Object itemData = listItem.item;
            listener.invoke(itemData);
            return;
        }

        if ((selectedItem instanceof ActionEntry)) {
            stop();
            ActionEntry callbackItem = (ActionEntry) selectedItem;
            callbackItem.action.invoke();
            return;
        }

        // A notice starts nothing; only the update job is restarted.
        if ((selectedItem instanceof NoticeEntry)) {
            scheduleUpdate();
            return;
        }

        // Reached only for a BaseCategory type not matched by any branch above.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final boolean isPlaying() {
        return ((GridState) stateFlow.getValue()).isActive;
    }

    /**
     * Moves the cursor by delta. It does nothing while inactive, paused or when the displayed list
     * is empty, so the modulo below never divides by zero.
     */
    public final void seekBy(int delta) {
        kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = stateFlow;
        GridState current = (GridState) stateFlow2.getValue();
        if (!current.isActive || current.isPaused) {
            return;
        }
        List selectedFromCategories = current.selectedFromCategories;
        if (selectedFromCategories.isEmpty()) {
            return;
        }

        int size = selectedFromCategories.size();
        // Wraps around in both directions.
        int newIndex = ((current.currentIndex + delta) % size + size) % size;

        stateFlow2.setValue(GridState.copy(current, null, null, newIndex, false, 0, false, 247));

        // The running roll timer is cancelled here and restarted below only when the new entry is
        // selectable.
        kotlinx.coroutines.Job job2 = rollJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        rollJob = null;

        GridState updated = (GridState) stateFlow2.getValue();
        List displayed = updated.selectedFromCategories;
        int currentIdx = updated.currentIndex;
        BaseCategory selectedItem = (BaseCategory) kotlin.collections.CollectionsKt.getOrNull(displayed, currentIdx);
        // Landing on a notice or on no entry ends any active roll instead of starting a new one.
        if (selectedItem == null || (selectedItem instanceof NoticeEntry)) {
            if (updated.rollActive) {
                stateFlow2.setValue(GridState.copy(updated, null, null, 0, false, 0, false, 239));
            }
        } else {
            // Writes a copy with rollRotation advanced by one and launches a QueueTimerCoroutine
            // of kind 0 as the new rollJob.
            stateFlow2.setValue(GridState.copy(updated, null, null, 0, true, updated.rollRotation + 1, false, 207));
            kotlin.jvm.functions.Function2 rollAction = (kotlin.jvm.functions.Function2) new QueueTimerCoroutine(this, null, 0);
            rollJob = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, rollAction);
        }

        scheduleUpdate();
    }

    /**
     * Pushes a level whose list starts with the transition back entry, followed by items without
     * any BackEntry, so each level has exactly one back entry, at index 0. For example, items [A,
     * back, B] display [back, A, B] with the cursor on A at index 1. Empty items display only the
     * back entry, with the cursor at 0.
     */
    public final void appendItem(BaseCategory source, List items) {
        List transitionList = kotlin.collections.CollectionsKt.listOf(transition);
        ArrayList processedList = new ArrayList();
        for (Object selectItem : items) {
            if (!(selectItem instanceof BackEntry)) {
                processedList.add(selectItem);
            }
        }
        List combinedList = kotlin.collections.CollectionsKt.plus(transitionList, processedList);

        HistoryEntry entry = new HistoryEntry(source, combinedList);
        history.add(entry);

        kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = stateFlow;
        GridState current = (GridState) stateFlow2.getValue();
        ArrayList chain = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(history, 10));
        for (int i = 0; i < history.size(); i++) {
            chain.add(((HistoryEntry) history.get(i)).source);
        }

        stateFlow2.setValue(GridState.copy(current, chain, combinedList, combinedList.size() > 1 ? 1 : 0, false, 0, false, 97));

        scheduleUpdate();
    }

    /**
     * Cancels the roll timer. The state is rewritten only when it shows a roll as active, so an
     * idle state is left as is.
     */
    public final void cancelTimer() {
        kotlinx.coroutines.Job rollJob2 = rollJob;
        if (rollJob2 != null) {
            rollJob2.cancel(null);
        }
        rollJob = null;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = stateFlow;
        GridState current = (GridState) stateFlow2.getValue();
        if (current.rollActive) {
            stateFlow2.setValue(GridState.copy(current, null, null, 0, false, 0, false, 239));
        }
    }

    /**
     * Relaunches a QueueTimerCoroutine of kind 1 as resetJob after cancelling the previous one, so
     * only the job from the most recent change remains.
     */
    public final void scheduleUpdate() {
        kotlinx.coroutines.Job resetJob2 = resetJob;
        if (resetJob2 != null) {
            resetJob2.cancel(null);
        }
        kotlin.jvm.functions.Function2 resetTimeoutJob = (kotlin.jvm.functions.Function2) new QueueTimerCoroutine(this, null, 1);
        resetJob = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, resetTimeoutJob);
    }
}
