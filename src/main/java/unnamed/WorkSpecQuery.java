/*
 * Supplies SQL text by kind: 0 deletes all worktag rows of one work spec, and every other kind
 * adds one to that work spec's run_attempt_count. Each statement takes the id as its single
 * parameter.
 */
package unnamed;

public final class WorkSpecQuery extends SqlStatement
{
    public final int kind;
    
    public WorkSpecQuery(final SqlDatabase database, final int kind) {
        this.kind = kind;
        super(database);
    }
    
    @Override
    public final String createQuery() {
        switch (this.kind) {
            default: {
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            }
            case 0: {
                return "DELETE FROM worktag WHERE work_spec_id=?";
            }
        }
    }
}
