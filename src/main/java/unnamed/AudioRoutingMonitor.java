/*
 * Watches an AudioTrack for output-device changes and, when a routed device is reported, posts a
 * task with that device to a Handler created here. The two constructors give the two Object fields
 * opposite roles: the ModeBinder one keeps the callback in observer and registers an
 * AudioRoutingListener held in listener, while the SwitchTaskTarget one keeps the callback in
 * listener and registers a RoutingChangeListener held in observer. Each release method undoes only
 * one of these registrations, so it must be paired with the matching constructor.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;

public final class AudioRoutingMonitor {
    public final AudioTrack track;
    public Object observer;
    public final Handler handler;
    public Object listener;

    public AudioRoutingMonitor(AudioTrack track, ModeBinder callback) {
        this.track = track;
        this.observer = callback;
        Handler handler2 = HandlerFactory.create();
        this.handler = handler2;
        AudioRoutingListener routingListener = new AudioRoutingListener(this);
        this.listener = routingListener;
        track.addOnRoutingChangedListener(routingListener, handler2);
    }

    /**
     * Routing events with no routed device are dropped, so no task is posted for them.
     */
    public static void handleRoutingChange(AudioRoutingMonitor monitor, AudioRouting routing) {
        AudioDeviceInfo routedDevice = routing.getRoutedDevice();
        if (routedDevice != null) {
            monitor.handler.post(new PostedTask(13, monitor, routedDevice));
        }
    }

    /**
     * Pairs only with the SwitchTaskTarget constructor, where observer holds the registered
     * listener; a second call finds observer null and the getClass check throws.
     */
    public static void releaseRoutingListener(AudioRoutingMonitor monitor) {
        AudioTrack audioTrack = monitor.track;
        RoutingChangeListener routingChangeListener = (RoutingChangeListener) monitor.observer;
        routingChangeListener.getClass();
        audioTrack.removeOnRoutingChangedListener(routingChangeListener);
        monitor.observer = null;
    }

    /**
     * Pairs only with the ModeBinder constructor, where listener holds the AudioRoutingListener;
     * after the first call the field is null, so a repeat call throws.
     */
    public final void releaseListener() {
        AudioTrack audioTrack = this.track;
        AudioRoutingListener routingListener = (AudioRoutingListener) this.listener;
        routingListener.getClass();
        audioTrack.removeOnRoutingChangedListener(routingListener);
        this.listener = null;
    }

    public final void onRoutingChanged(AudioRouting routing) {
        AudioDeviceInfo routedDevice = routing.getRoutedDevice();
        if (routedDevice != null) {
            this.handler.post(new DeferredTask(16, this, routedDevice));
        }
    }

    public AudioRoutingMonitor(AudioTrack track, SwitchTaskTarget callback) {
        this.track = track;
        this.listener = callback;
        Handler handler2 = AudioUtil.createHandler(null);
        this.handler = handler2;
        RoutingChangeListener routingChangeListener = new RoutingChangeListener(this);
        this.observer = routingChangeListener;
        track.addOnRoutingChangedListener(routingChangeListener, handler2);
    }
}
