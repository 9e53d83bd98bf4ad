/*
 * Stateless static helpers. A channel factory maps a capacity and an overflow policy to a channel
 * object. Two builders create version components, and a logger splits long messages into chunks. A
 * last helper wraps a Play services task in a future by registering a listener on it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public abstract class ChannelUtils2
{
    // Bit 1 of flags selects the default capacity, bit 2 the default overflow policy.
    public static RouteRepository createChannel(int capacity, int flags, BufferOverflow onBufferOverflow)
    {
        if ((flags & 1) != 0)
        {
            capacity = 0;
        }
        if ((flags & 2) != 0)
        {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        // With SUSPEND, -2 uses the configured buffer capacity and 0 gives a zero-capacity
        // channel. With SUSPEND, -1 becomes a one-slot channel that drops the oldest item, and
        // with any other policy it fails. Integer.MAX_VALUE ignores the policy.
        switch (capacity)
        {
        // As with 0, a non-suspending policy gets a one-slot overflow channel that uses that
        // policy.
        case -2: 
            if (onBufferOverflow == BufferOverflow.SUSPEND)
            {
                Object empty = RouteRepository.EMPTY;
                AppConstants.DEFAULT_SETTINGS.getClass();
                return new RouteRepository(Constants.bufferCapacity);
            } else
            {
                return new OverflowChannel(1, onBufferOverflow);
            }

        case -1: 
            if (onBufferOverflow == BufferOverflow.SUSPEND)
            {
                return new OverflowChannel(1, BufferOverflow.DROP_OLDEST);
            } else
            {
                // fail reports the invalid combination; null is returned only if fail returns
                // normally.
                Preconditions3.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                return null;
            }

        case 0: // '\0'
            if (onBufferOverflow == BufferOverflow.SUSPEND)
            {
                return new RouteRepository(0);
            } else
            {
                return new OverflowChannel(1, onBufferOverflow);
            }

        case Integer.MAX_VALUE: 
            return new RouteRepository(Integer.MAX_VALUE);

        // For example, capacity 64 with DROP_OLDEST gives a 64-slot overflow channel, and with
        // SUSPEND a plain 64-slot channel.
        default:
            if (onBufferOverflow == BufferOverflow.SUSPEND)
            {
                return new RouteRepository(capacity);
            } else
            {
                return new OverflowChannel(capacity, onBufferOverflow);
            }
        }
    }

    /**
     * Builds the version entry right away and gives the type-1 component a factory that holds that
     * one entry.
     */
    public static ComponentBuilder createComponent(String id, String value)
    {
        VersionEntry entry = new VersionEntry(id, value);
        ComponentDescriptor builder = ComponentBuilder.builder(VersionEntry.class);
        builder.type = 1;
        builder.factory = new ConstantSupplier(entry, 0);
        return builder.build();
    }

    /**
     * Unlike createComponent, no entry is built here. The component declares a required Context
     * dependency, and the factory receives the id and the provider.
     */
    public static ComponentBuilder createContextComponent(String id, ContextProvider value)
    {
        ComponentDescriptor builder = ComponentBuilder.builder(VersionEntry.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new ActionDispatcher(8, id, value);
        return builder.build();
    }

    public static final ChannelSegment EMPTY_SEGMENT = new ChannelSegment(0, new long[0], new Object[0]);


    // Longer messages are logged in numbered chunks of 2000 characters.
    public static final void logLongMessage(String tag, String message)
    {
        if (message.length() <= 2000)
        {
            Log.i(tag, message);
            return;
        }
        // Ceiling division: a 4500-character message gives (4500 + 1999) / 2000 = 3 chunks.
        int chunkCount = (message.length() + 2000) - 1;
        chunkCount /= 2000;
        int chunkIndex = 1;
        int start = 0;
        while (start < message.length()) 
        {
            int length = message.length();
            int end = length;
            // The last chunk ends at the message length, so 4500 characters split into 0–2000,
            // 2000–4000 and 4000–4500.
            if (length >= start + 2000)
            {
                end = start + 2000;
            }
            String chunk = message.substring(start, end);
            Log.i(tag, StringBuilders.of(chunkIndex, chunkCount, "[chunk ", "/", "] ").append(chunk).toString());
            chunkIndex++;
            start += 2000;
        }
    }

    /**
     * Returns before the task finishes. The future keeps the task, and the listener built around
     * the future is registered on it.
     */
    public static TaskFuture asFuture(Task task)
    {
        TaskFuture taskfuture = new TaskFuture();
        taskfuture.task = task;
        MarginBinder listener = new MarginBinder(taskfuture, 14);
        task.addOnCompleteListener(ImmediateExecutor.INSTANCE, listener);
        return taskfuture;
    }
}
