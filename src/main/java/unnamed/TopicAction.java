package unnamed;

/** A scored item with its id; SortComparator kinds 18 and 19 order by score, 20 by id. */
public class TopicAction {
    public final long id;
    public final int score;

    public TopicAction(long id, int score) {
        this.id = id;
        this.score = score;
    }
}
