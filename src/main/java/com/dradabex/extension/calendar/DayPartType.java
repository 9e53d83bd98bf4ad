/*
 * Eight day parts; declaration order sets ordinals, DAWN 0 through MIDNIGHT 7.
 */
package com.dradabex.extension.calendar;

public enum DayPartType {
	DAWN, MORNING, NOON, AFTERNOON, DUSK, EVENING, NIGHT, MIDNIGHT;
}
