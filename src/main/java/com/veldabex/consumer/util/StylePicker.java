package com.veldabex.consumer.util;

/**
 * Named only as a field type by the accessories detail screens, which pick a kind with TypeDialog
 * instead.
 */
public class StylePicker {
}
