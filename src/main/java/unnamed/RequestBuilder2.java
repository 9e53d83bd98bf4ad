/*
 * Builder for ReportRequest messages. Each setter calls copyOnWrite before changing this.instance,
 * and the status and events setters first build the nested builder they are given.
 */
package unnamed;

public final class RequestBuilder2 extends MessageBuilder {

    public final void setStatus(StatusBuilder value) {
        this.copyOnWrite();
        ReportRequest.setStatus((ReportRequest) this.instance, (StatusMessage) value.build());
    }

    public final void setEvents(EventsBuilder value) {
        this.copyOnWrite();
        ReportRequest.setEvents((ReportRequest) this.instance, (EventsMessage) value.build());
    }

    public final void setLevel(int value) {
        this.copyOnWrite();
        ReportRequest.setLevel((ReportRequest) this.instance, value);
    }

    public RequestBuilder2(MessageBase message) {
        super(message);
    }
}
