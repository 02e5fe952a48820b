/*
 * Empty marker interface that gives event types a shared base.
 */
package com.galsalin.initsdk.inmeetingfunction.customizedmeetingui;

public interface BaseEvent {
}
