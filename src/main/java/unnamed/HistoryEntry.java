package unnamed;

import java.util.List;

/** One opened level of the command board (PlaybackQueue.history): the entry opened and the entries it shows. */
public final class HistoryEntry {
    public final BaseCategory source;
    public final List displayed;

    public HistoryEntry(BaseCategory source, List displayed) {
        this.source = source;
        this.displayed = displayed;
    }
}
