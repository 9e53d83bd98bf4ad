/*
 * Declares a binder-style interface for an analytics service; it extends IInterface. Most calls
 * take a SessionContext listener alongside their arguments; logEvent, getUserProperties,
 * getUserPropertiesByOrigin and fetchPayload do not. Each method that returns a value declares
 * RemoteException, while every void method declares no checked exception, so callers need
 * try/catch only around the queries.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AnalyticsService extends IInterface {
    void resetSession(SessionContext listener);
    void startSession(SessionContext listener);
    void stopSession(SessionContext listener);
    void setFilter(SessionContext listener, EventFilter filter);
    void pingService(SessionContext listener);
    void logEvent(long startTime, String eventName, String appId, String actions);
    void resetData(SessionContext listener);
    void sendBundle(Bundle event, SessionContext listener);
    /**
     * Returns a raw List, so callers must cast each element themselves.
     */
    List searchEvents(String symbol, String eventName, boolean toRemove, SessionContext listener) throws RemoteException;
    ServiceStatus getStatus(SessionContext listener) throws RemoteException;
    List getUserProperties(String excluded, String appId, String keyName) throws RemoteException;
    List getConditionalUserProperties(String excluded, String appId, SessionContext listener) throws RemoteException;
    List getUserPropertiesByOrigin(String excluded, String appId, boolean searchString, String keyName) throws RemoteException;
    void fireTrigger(SessionContext listener, Bundle event, TriggerCallback trigger);
    void putConfig(ConfigEntry event, SessionContext listener);
    void registerListener(SessionContext listener, ListenerOptions round, ServerCallback server);
    void disableStatistics(SessionContext listener);
    void publishEvent(VersionInfo appVersion, SessionContext listener);
    String getAppInstanceId(SessionContext listener) throws RemoteException;
    /**
     * Unlike the other queries, returns raw bytes and takes no SessionContext.
     */
    byte[] fetchPayload(String excluded, EventBatch userLocation) throws RemoteException;
    void removeCallback(SessionContext listener);
    void uploadBatch(EventBatch batch, SessionContext listener);
}
