package com.synoLio.Series63.service.event;

/**
 * Posted when the daily question notification has been shown, so a running MainActivity shows
 * the badge.
 */
public class NotificationEvent {
}
