package com.android.customization.model.color;

/**
 * The kind of colour apply that changes every list of colour options at once (a new colour for
 * the whole picker); while one is the section's activeEvent, an update refreshes every registered
 * list, not only the one tapped.
 */
public final class CalendarEvent {
}
