package com.synoLio.Series63.service.event;

/**
 * Posted by the drawer's Restore Purchases row; MainActivity queries the store again.
 */
public class RestorePurchaseEvent {
}
