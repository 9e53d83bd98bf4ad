/*
 * Coroutine-scoped contract exposing a marker and a channel, a resolve call taking a Continuation,
 * event processing and a read-write timestamp.
 */
package unnamed;

public interface MediaPeriod extends CoroutineScope {

   Marker2 getMarker();

   ChannelHandle getChannel();

   Object resolve(RequestParams params, Continuation continuation);

   Object process(EventData event);

   long getTimestamp();

   void setTimestamp(long timestamp);
}
