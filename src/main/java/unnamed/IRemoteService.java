/*
 * Binder-style interface (it extends IInterface) for driving a remote object. It accepts a size,
 * options, info and many listener or callback objects, is loaded from a RequestParcel with or
 * without a LoadListener, and is moved through show, pause, resume, stop, halt, reset and destroy.
 * Getters report the size, the timestamp, the loading, ready and active flags, and identifiers
 * such as the adapter name, response id and ad unit id.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IRemoteService extends IInterface {
    void setSize(SizeParcel size);

    void setEventCallback(EventCallback callback);

    void setIdentifier(String identifier);

    ManagerListener getManagerListener();

    long getTimestamp();

    void setStateListener(StateListener listener);

    void stop();

    void setWrapper(ObjectWrapper wrapper);

    void setClientCallback(ClientCallback callback);

    void setLoadCallback(LoadCallback callback);

    void setManagerListener(ManagerListener listener);

    void destroy();

    void pause();

    SizeParcel getSize();

    void resume();

    void setContentCallback(ContentCallback callback);

    String getAdapterName();

    void setOptions(OptionsParcel options);

    INativeAd getNativeAd();

    void setInfo(InfoParcel info);

    void setImpressionListener(ImpressionListener listener);

    boolean isLoading();

    void show();

    void loadWithListener(RequestParcel request, LoadListener listener);

    boolean isReady();

    void setMetadataListener(MetadataListener listener);

    void setEnabled(boolean enabled);

    ControllerHandle getControllerHandle();

    void setValueListener(ValueListener listener);

    boolean load(RequestParcel request);

    void setDelay(long delay);

    void setVisible(boolean visible);

    ObjectWrapper getWrapper();

    boolean isActive();

    void halt();

    void refresh();

    Bundle getMetadata();

    void reset();

    void recordClick();

    InfoParcel getInfo();

    void recordImpression();

    String getResponseId();

    String getAdUnitId();
}
