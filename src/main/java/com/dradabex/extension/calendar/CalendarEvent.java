package com.dradabex.extension.calendar;

import java.util.Date;

/**
 * One event read from the device calendar by CalendarHelper.readCalendar.
 */
public final class CalendarEvent {
    private final long id;
    private final String title;
    private final String description;
    private final String location;
    private final Date begin;
    private final Date end;
    private final boolean allDay;
    private final long calendarId;

    public CalendarEvent(long id, String title, String description, String location, Date begin, Date end, boolean allDay, long calendarId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.location = location;
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
        this.calendarId = calendarId;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public Date getBegin() {
        return begin;
    }

    public Date getEnd() {
        return end;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public long getCalendarId() {
        return calendarId;
    }

    /** Started and not yet ended; an event without both times is never ongoing. */
    public boolean isOngoing() {
        if (begin == null || end == null) return false;
        Date now = new Date();
        return !begin.after(now) && end.after(now);
    }

    /** Starts later than now. */
    public boolean isUpcoming() {
        return begin != null && begin.after(new Date());
    }

    /** End minus begin, or null when either is missing. */
    public Long getDurationInMillis() {
        if (begin == null || end == null) return null;
        return end.getTime() - begin.getTime();
    }
}
