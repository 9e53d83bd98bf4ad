/*
 * Reference to a path in a remote data repository. child2 builds child references after validating
 * the segment. setValue validates and converts a value, then schedules the write on the repo.
 * toString renders the full URL that equals and hashCode rely on.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class RemoteReference extends Query {
    @Override
    public boolean equals(Object obj) {
        // Two references are equal exactly when their rendered URLs match, so both repo and path
        // count.
        return obj instanceof RemoteReference && this.toString().equals(obj.toString());
    }

    public RemoteReference child2(String str) {
        if (str != null) {
            LambdaScope path = this.path;
            // A first segment under the root is checked with the root-path rule; deeper segments
            // use the child-path rule.
            if (path.isEmpty()) {
                PathChecks.checkRootPath(str);
            } else {
                PathChecks.checkChildPath(str);
            }
            LambdaScope childPath = path.child(new LambdaScope(str));
            return new RemoteReference(this.repo, childPath);
        } else {
            // A null argument is reported through ErrorReporter.fail; if that call returns, the
            // caller gets null.
            ErrorReporter.fail("Can't pass null for argument 'pathString' in child()");
            return null;
        }
    }

    public String getKey() {
        LambdaScope path = this.path;
        // The root path has no key, so it yields null.
        return path.isEmpty() ? null : path.back().name;
    }

    public final Task setValue(Object obj, ValueNode priority, WriteCallback callback) {
        final LambdaScope path = this.path;
        PathChecks.checkWritablePath(path);
        new PathValidator(path).validate(obj);
        Object plainValue = ValueMapper.toPlainValue(obj);
        PathChecks.checkWritableValue(plainValue);
        final ValueNode node = NodeParser.parseNode(plainValue, priority);
        final TaskListenerPair pair;
        // Without a callback, a callback backed by a TaskCompletionSource is created and its Task
        // is returned. With a callback, the pair holds no task and setValue returns null.
        if (callback == null) {
            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            final TaskCompletionCallback completionCallback = new TaskCompletionCallback(taskCompletionSource);
            pair = new TaskListenerPair(taskCompletionSource.getTask(), completionCallback);
        } else {
            pair = new TaskListenerPair(null, callback);
        }
        DispatchTask4 task = new DispatchTask4(1, this, node, pair, false);
        this.repo.scheduleNow(task);
        return (Task) pair.task;
    }

    @Override
    public final int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public final String toString() {
        final Repo repository = this.repo;
        RemoteReference reference = null;
        // Builds the URL recursively: the root renders as the repo info, and each deeper level
        // appends its encoded key to the parent's URL.
        LambdaScope parent = this.path.getParent();
        if (parent != null) {
            reference = new RemoteReference(repository, parent);
        }
        if (reference == null) {
            return repository.repoInfo.toString();
        }
        try {
            String encodedKey = URLEncoder.encode(getKey(), "UTF-8");
            // URLEncoder turns spaces into '+', which is rewritten as %20, while a literal '+' is
            // already encoded as %2B. For example, the key "a b" becomes .../a%20b.
            return reference.toString() + "/" + encodedKey.replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new ReferenceException("Failed to URLEncode key: " + getKey(), e);
        }
    }

    public RemoteReference(Repo repository, LambdaScope lambdaScope) {
        super(repository,lambdaScope);
    }
}
