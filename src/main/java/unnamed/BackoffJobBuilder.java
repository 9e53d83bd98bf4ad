/*
 * Builds a BackoffJob from the inherited name, job info and extras, refusing when both the builder
 * and the job info's mode are marked idle.
 */
package unnamed;

public final class BackoffJobBuilder extends JobBuilder {

    @Override
    public final JobBuilder getThisObject() {
        return this;
    }

    @Override
    public final JobSpec buildInternal() {
        if (!this.idleMode || !this.jobInfo.mode.idle) {
            return new BackoffJob(this.name, this.jobInfo, this.extras);
        }
        Preconditions3.fail("Cannot set backoff criteria on an idle mode job");
        return null;
    }

    public BackoffJobBuilder(Class cls) {
        super(cls);
    }
}
